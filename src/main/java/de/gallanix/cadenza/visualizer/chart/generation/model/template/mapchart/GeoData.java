/*
 * Holds the names of the east, north and optional description attributes that place data on a map,
 * and turns them into one composite precondition. That precondition requires each named attribute
 * to exist under the root key of the table result. East and north must be non-null; a null
 * description is allowed and simply adds no check. equals compares all three names, and getClone
 * returns a shallow field copy.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.mapchart;

import de.gallanix.cadenza.core.template.TableResultMap;
import de.gallanix.cadenza.core.template.precondition.AttributeExistsPrecondition;
import de.gallanix.cadenza.core.template.precondition.CompositePrecondition;
import de.gallanix.cadenza.core.template.precondition.ITemplatePrecondition;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public final class GeoData implements Cloneable {

  private final String geoEastAttributeName;
  private final String geoNorthAttributeName;
  /**
   * May be null; getPrecondition then adds no existence check for it.
   */
  private String geoDescriptionAttributeName;

  public GeoData(String eastAttributeName, String northAttributeName, String geoDescriptionAttributeName) {
    Ensure.ensureArgumentNotNull(eastAttributeName);
    Ensure.ensureArgumentNotNull(northAttributeName);
    geoEastAttributeName = eastAttributeName;
    geoNorthAttributeName = northAttributeName;
    this.geoDescriptionAttributeName = geoDescriptionAttributeName;
  }

  public String getDescriptionAttributeName() {
    return geoDescriptionAttributeName;
  }

  public String getEastAttributeName() {
    return geoEastAttributeName;
  }

  public String getNorthAttributeName() {
    return geoNorthAttributeName;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof GeoData)) {
      return false;
    }
    final GeoData other = (GeoData) obj;
    // All three names must match, so two instances differing only in the description are not
    // equal.
    return ObjectUtilities.equals(geoEastAttributeName, other.geoEastAttributeName)
        && ObjectUtilities.equals(geoNorthAttributeName, other.geoNorthAttributeName)
        && ObjectUtilities.equals(geoDescriptionAttributeName, other.geoDescriptionAttributeName);
  }

  public GeoData getClone() {
    return (GeoData) clone();
  }

  @Override
  public Object clone() {
    try {
      // Object.clone copies the fields as they are, so the clone shares the same name strings.
      return super.clone();
    }
    catch (CloneNotSupportedException e) {
      // Cannot happen, because the class implements Cloneable; the checked exception is only
      // rewrapped as unchecked.
      throw new RuntimeException(e);
    }
  }

  public ITemplatePrecondition getPrecondition() {
    final CompositePrecondition precondition = new CompositePrecondition();
    // Only the description check is optional; east and north checks are added on every call.
    if (geoDescriptionAttributeName != null) {
      precondition.add(new AttributeExistsPrecondition(TableResultMap.ROOT_KEY, geoDescriptionAttributeName));
    }
    precondition.add(new AttributeExistsPrecondition(TableResultMap.ROOT_KEY, geoEastAttributeName));
    precondition.add(new AttributeExistsPrecondition(TableResultMap.ROOT_KEY, geoNorthAttributeName));
    return precondition;
  }
}
