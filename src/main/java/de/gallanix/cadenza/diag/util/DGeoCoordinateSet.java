/*
 * Holds one geo coordinate with its reference value and the group series collections that refer to
 * it. add keeps at most one collection per group index by finding or creating it before appending
 * the series index. addCollection appends without that check.
 */
package de.gallanix.cadenza.diag.util;

import de.gallanix.cadenza.diag.datasource.DGeoCoordinate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DGeoCoordinateSet {

  private DGeoCoordinate geoCoordinate;

  private final List collections;

  private double referenceValue;

  public DGeoCoordinateSet() {
    this.collections = new ArrayList();
    // NaN marks the reference value as undefined until a series supplies one.
    referenceValue = Double.NaN;
  }

  public DGeoCoordinateSet(DGeoCoordinate geo, double referenceValue) {
    this();
    geoCoordinate = geo;
    this.referenceValue = referenceValue;
  }

  public double getReferenceValue() {
    return referenceValue;
  }

  public void setReferenceValue(double referenceValue) {
    this.referenceValue = referenceValue;
  }

  public DGeoCoordinate getGeoCoordinate() {
    return geoCoordinate;
  }

  public void addCollection(DGroupSeriesCollection collection) {
    collections.add(collection);
  }

  public int getCollectionCount() {
    return collections.size();
  }

  public DGroupSeriesCollection getCollection(int index) {
    return (DGroupSeriesCollection)collections.get(index);
  }

  public void add(int groupIndex, int seriesIndex) {
    // Example: add(1, 4) then add(1, 6) leaves one collection for group 1 holding 4 and 6.
    DGroupSeriesCollection collection = getCollectionWithGroupIndex(groupIndex);
    if (collection == null) {
      collection = new DGroupSeriesCollection(groupIndex);
      collections.add(collection);
    }
    collection.addSeriesIndex(seriesIndex);
  }

  protected DGroupSeriesCollection getCollectionWithGroupIndex(int groupIndex) {
    // Linear search that returns the first collection with this group index, or null.
    Iterator it = collections.iterator();
    while (it.hasNext()) {
      DGroupSeriesCollection collection = (DGroupSeriesCollection)it.next();
      if (collection.getGroupIndex() == groupIndex) {
        return collection;
      }
    }
    return null;
  }

  @Override
  public String toString() {
    String s = "DGeoCoordinateSet at " + geoCoordinate + "\n";
    for (int i = 0; i < collections.size(); i++) {
      s += "\t" + collections.get(i) + "\n";
    }
    return s;
  }

}
