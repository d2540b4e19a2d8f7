package de.gallanix.cadenza.visualizer.chart.generation.converter.datasources.georeference;

import de.gallanix.cadenza.diag.datasource.DGeoCoordinate;
import de.gallanix.cadenza.diag.datasource.DGeoReference;

/**
 * The type is a {@link DGeoReference} type: NONE for no coordinates, GLOBAL for one fixed
 * coordinate, and ROW for one coordinate per table row.
 */
public interface IDataSourceGeoReference {

  int getType();

  DGeoCoordinate getGeoCoordinate(int index);

  int getCoordinateCount();

  boolean hasGeoReference();
}
