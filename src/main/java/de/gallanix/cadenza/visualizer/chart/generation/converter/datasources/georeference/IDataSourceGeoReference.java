package de.gallanix.cadenza.visualizer.chart.generation.converter.datasources.georeference;

import de.gallanix.cadenza.diag.datasource.DGeoCoordinate;

/**
 * Type 0 means no coordinates, 1 one fixed coordinate, and 2 one coordinate per table row.
 */
public interface IDataSourceGeoReference {

  int getType();

  DGeoCoordinate getGeoCoordinate(int index);

  int getCoordinateCount();

  boolean hasGeoReference();
}
