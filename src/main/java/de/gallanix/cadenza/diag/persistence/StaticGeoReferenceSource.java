/*
 * Wraps an existing DGeoReference as a DGeoReferenceSource whose geo type is GEO_REFERENCE_TYPE;
 * createGeoReference returns the instance given to the constructor on every call, and nothing here
 * throws the declared SourceException.
 */
package de.gallanix.cadenza.diag.persistence;

import de.gallanix.cadenza.diag.datasource.DGeoReference;
import de.gallanix.lib.io.SourceException;

public class StaticGeoReferenceSource implements DGeoReferenceSource {

  public static final String GEO_REFERENCE_TYPE = "disyStaticGeoReferenceType";

  private DGeoReference reference;

  public StaticGeoReferenceSource(final DGeoReference reference) {
    this.reference = reference;
  }

  @Override
  public String getGeoType() {
    return GEO_REFERENCE_TYPE;
  }

  @Override
  public DGeoReference createGeoReference() throws SourceException {
    return reference;
  }
}
