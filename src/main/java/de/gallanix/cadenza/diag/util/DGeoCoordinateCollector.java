/*
 * Groups the chart's geo-referenced data series by geo coordinate. For each distinct coordinate it
 * records which series of which groups map to it and the reference value they agree on. The
 * constructor does all the work: it handles each group in order and walks its rows or columns
 * depending on the geo reference type. Each series with a coordinate is filed into the matching
 * coordinate set, which is created on first sight. Conflicting reference values abort construction
 * with an IllegalArgumentException.
 */
package de.gallanix.cadenza.diag.util;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.datasource.DGeoCoordinate;
import de.gallanix.cadenza.diag.datasource.DGeoReference;
import de.gallanix.cadenza.diag.datasource.DReferenceValueGeoReference;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DGeoCoordinateCollector {

  /**
   * One set per distinct coordinate, kept in first-seen order.
   */
  private final List geoCoordinateSets;

  public DGeoCoordinateCollector(DChart chart) {
    geoCoordinateSets = new ArrayList();
    for (int groupIndex = 0; groupIndex < chart.getDataSeriesGroupCount(); groupIndex++) {
      handleDataSeriesGroup(chart.getDataSeriesGroup(groupIndex), groupIndex);
    }
  }

  private void handleDataSeriesGroup(DDataSeriesGroup group, int groupIndex) {
    if (!group.getDataManager().hasGeoReference()) {
      return;
    }
    // Reference types other than ROW and COLUMN add nothing.
    if (group.getDataManager().getGeoReferenceType() == DGeoReference.ROW) {
      handleGeoReferenceOnRows(group, groupIndex);
    }
    else if (group.getDataManager().getGeoReferenceType() == DGeoReference.COLUMN) {
      handleGeoReferenceOnColumns(group, groupIndex);
    }
  }

  private void handleGeoReferenceOnColumns(DDataSeriesGroup group, int groupIndex) {
    for (int seriesIndex = 0; seriesIndex < group.getDataManager().getDataColumnCount(); seriesIndex++) {
      // Series without a coordinate are skipped, so every stored set has a non-null coordinate.
      DGeoCoordinate geoCoordinate = group.getDataManager().getGeoCoordinate(seriesIndex);
      if (geoCoordinate != null) {
        double referenceValue = getReferenceValue(group.getDataManager().getGeoReference(),
            seriesIndex);

        addDataToGeoCoordinate(geoCoordinate, groupIndex, seriesIndex, referenceValue);
      }
    }
  }

  private void handleGeoReferenceOnRows(DDataSeriesGroup group, int groupIndex) {
    for (int seriesIndex = 0; seriesIndex < group.getDataManager().getDataRowCount(); seriesIndex++) {
      DGeoCoordinate geoCoordinate = group.getDataManager().getGeoCoordinate(seriesIndex);
      if (geoCoordinate != null) {
        double referenceValue = getReferenceValue(group.getDataManager().getGeoReference(),
            seriesIndex);

        addDataToGeoCoordinate(geoCoordinate, groupIndex, seriesIndex, referenceValue);

      }
    }
  }

  /**
   * Linear search comparing by equals, so each new series costs a pass over all sets. Returns null
   * when none matches.
   */
  public DGeoCoordinateSet getSetWithGeoCoordinate(DGeoCoordinate geocoordinate) {
    Iterator it = geoCoordinateSets.iterator();
    while (it.hasNext()) {
      DGeoCoordinateSet set = (DGeoCoordinateSet)it.next();
      if (set.getGeoCoordinate().equals(geocoordinate)) {
        return set;
      }
    }
    return null;
  }

  private void addDataToGeoCoordinate(DGeoCoordinate geo, int groupIndex, int seriesIndex,
      double referenceValue) {
    DGeoCoordinateSet set = getSetWithGeoCoordinate(geo);
    if (set == null) {
      set = new DGeoCoordinateSet(geo, referenceValue);
      geoCoordinateSets.add(set);
    }
    // Example: a set created with NaN accepts 5.0 and adopts it. A later 5.0 is also accepted, but
    // 7.0 throws.
    if (isNonAmbiguousReferenceValueDefinition(set.getReferenceValue(), referenceValue)) {
      set.add(groupIndex, seriesIndex);
      if (mustUpdateReferenceValue(set.getReferenceValue(), referenceValue)) {
        set.setReferenceValue(referenceValue);
      }
    }
    else {
      throw new IllegalArgumentException("Reference values for geo coordinate " + geo
          + " must not be defined ambiguous.");
    }
  }

  private boolean isNonAmbiguousReferenceValueDefinition(double oldReferenceValue,
      double newReferenceValue) {
    // NaN on either side counts as undefined and never conflicts. NaN must be tested with isNaN
    // because NaN == NaN is false.
    return Double.isNaN(newReferenceValue) || Double.isNaN(oldReferenceValue)
        || newReferenceValue == oldReferenceValue;
  }

  private boolean mustUpdateReferenceValue(double oldReferenceValue, double newReferenceValue) {
    // Only a defined value replaces an undefined one; a defined value is never overwritten.
    return Double.isNaN(oldReferenceValue) && !Double.isNaN(newReferenceValue);
  }

  private double getReferenceValue(DGeoReference reference, int seriesIndex) {
    // References that carry no reference values give NaN, meaning undefined.
    if (!(reference instanceof DReferenceValueGeoReference)) {
      return Double.NaN;
    }
    return ((DReferenceValueGeoReference)reference).getReferenceValue(seriesIndex);
  }

  public Iterator iterator() {

    return geoCoordinateSets.iterator();
  }

  public int getGeoCoordinateCount() {
    return geoCoordinateSets.size();
  }

  @Override
  public String toString() {
    String s = "";
    for (int i = 0; i < geoCoordinateSets.size(); i++) {
      s += geoCoordinateSets.get(i) + "\n";
    }
    return s;
  }

}
