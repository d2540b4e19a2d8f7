/*
 * Pairs a non-null geo coordinate with an optional description as a value object. Equality covers
 * both parts, so a set keeps identical coordinate and description pairs only once.
 */
package de.gallanix.cadenza.visualizer.chart.generation.converter.mapchart;

import de.gallanix.cadenza.diag.datasource.DGeoCoordinate;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public class GeoLocation {

  private final DGeoCoordinate coordinate;
  private final String description;

  public GeoLocation(DGeoCoordinate coordinate, String description) {
    Ensure.ensureArgumentNotNull(coordinate);
    this.coordinate = coordinate;
    this.description = description;
  }

  @Override
  public int hashCode() {
    // Hashes the coordinate alone. Locations that share a coordinate but not a description get the
    // same hash and are told apart by equals.
    return coordinate.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof GeoLocation)) {
      return false;
    }
    final GeoLocation other = (GeoLocation)obj;
    return coordinate.equals(other.coordinate) && ObjectUtilities.equals(description, other.description);
  }

  public DGeoCoordinate getCoordinate() {
    return coordinate;
  }

  public String getDescription() {
    return description;
  }
}
