/*
 * Stands for a data source without a geo reference: type NONE, zero coordinates, and null for any
 * index, so callers can use it where no reference exists instead of passing null.
 */
package de.gallanix.cadenza.visualizer.chart.generation.converter.datasources.georeference;

import de.gallanix.cadenza.diag.datasource.DGeoCoordinate;
import de.gallanix.cadenza.diag.datasource.DGeoReference;

public class NullGeoReference implements IDataSourceGeoReference {

  @Override
  public int getType() {
    return DGeoReference.NONE;
  }

  @Override
  public DGeoCoordinate getGeoCoordinate(int index) {
    return null;
  }

  @Override
  public int getCoordinateCount() {
    return 0;
  }

  @Override
  public boolean hasGeoReference() {
    return false;
  }
}
