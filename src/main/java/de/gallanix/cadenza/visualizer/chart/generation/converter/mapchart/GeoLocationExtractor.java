/*
 * Turns table rows into geo locations. Each row's east and north cells make a coordinate, and an
 * optional description column adds text. Rows missing either coordinate are skipped. Repeated
 * coordinate and description pairs are kept once, in order of first appearance.
 */
package de.gallanix.cadenza.visualizer.chart.generation.converter.mapchart;

import de.gallanix.cadenza.diag.datasource.DGeoCoordinate;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.table.TableModel;

public class GeoLocationExtractor {

  public static GeoLocation[] extractGeoCoordinates(TableModel table, int eastColumnIndex, int northColumnIndex, int descriptionColumnIndex) {
    // LinkedHashSet drops duplicates through GeoLocation.equals while keeping row order. For
    // example, rows P, Q and P give P and Q.
    final Set geoLocations = new LinkedHashSet();
    for (int rowIndex = 0; rowIndex < table.getRowCount(); rowIndex++) {
      GeoLocation geoLocation = getGeoCoordinate(table, rowIndex, eastColumnIndex, northColumnIndex, descriptionColumnIndex);
      if (geoLocation != null) {
        geoLocations.add(geoLocation);
      }
    }
    return (GeoLocation[])geoLocations.toArray(new GeoLocation[geoLocations.size()]);
  }

  public static GeoLocation getGeoCoordinate(TableModel table, int rowIndex, int eastColumnIndex, int northColumnIndex, int descriptionColumnIndex) {
    final Number eastValue = (Number)table.getValueAt(rowIndex, eastColumnIndex);
    final Number northValue = (Number)table.getValueAt(rowIndex, northColumnIndex);
    if (eastValue != null && northValue != null) {
      DGeoCoordinate coordinate = new DGeoCoordinate(eastValue, northValue);
      String description = null;
      // A column index of -1 means there is no description column. A null cell also gives a null
      // description, and any other cell value uses its toString.
      if (descriptionColumnIndex != -1) {
        Object descriptionValue = table.getValueAt(rowIndex, descriptionColumnIndex);
        description = descriptionValue == null ? null : descriptionValue.toString();
      }
      return new GeoLocation(coordinate, description);
    }
    return null;
  }
}
