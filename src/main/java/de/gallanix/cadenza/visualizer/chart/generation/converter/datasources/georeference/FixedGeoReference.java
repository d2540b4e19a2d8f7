/*
 * Supplies one geo coordinate, fixed in the constructor, as a GLOBAL geo reference. It always
 * reports that a reference exists and a coordinate count of one.
 */
package de.gallanix.cadenza.visualizer.chart.generation.converter.datasources.georeference;

import de.gallanix.cadenza.diag.datasource.DGeoCoordinate;
import de.gallanix.cadenza.diag.datasource.DGeoReference;

import net.gallanix.commons.core.util.Ensure;

public class FixedGeoReference implements IDataSourceGeoReference {

  private final DGeoCoordinate coordinate;

  public FixedGeoReference(DGeoCoordinate coordinate) {
    Ensure.ensureArgumentNotNull(coordinate);
    this.coordinate = coordinate;
  }

  @Override
  public DGeoCoordinate getGeoCoordinate(int index) {
    // The index is ignored, so every row maps to this same coordinate.
    return coordinate;
  }

  @Override
  public boolean hasGeoReference() {
    return true;
  }

  @Override
  public int getType() {
    return DGeoReference.GLOBAL;
  }

  @Override
  public int getCoordinateCount() {
    return 1;
  }
}
