/*
 * Immutable pair of attribute names that identify a table's east and north coordinate columns. The
 * constructor requires both to be non-null, and the names cannot be changed afterwards.
 */
package de.gallanix.cadenza.core.result;

import net.gallanix.commons.core.util.Ensure;

public class GeoReference {

  private final String eastAttributeName;
  private final String northAttributeName;

  public GeoReference(String eastAttributeName, String northAttributeName) {
    Ensure.ensureArgumentNotNull(northAttributeName);
    Ensure.ensureArgumentNotNull(eastAttributeName);
    this.eastAttributeName = eastAttributeName;
    this.northAttributeName = northAttributeName;
  }

  public String getEastAttributeName() {
    return eastAttributeName;
  }

  public String getNorthAttributeName() {
    return northAttributeName;
  }
}
