/*
 * Pairs a group index with the series indices that belong to it within that group, kept in
 * insertion order.
 */
package de.gallanix.cadenza.diag.util;

import de.gallanix.lib.collection.IntVector;

/**
 * Unified storage class concerning DataSeries within groups.
 */
public class DGroupSeriesCollection {
  
  protected int groupIndex;
  protected IntVector seriesIndices;

  public DGroupSeriesCollection(int groupIndex) {
    this.groupIndex = groupIndex;
    this.seriesIndices = new IntVector();
  }

  public void setGroupIndex(int groupIndex) {
    this.groupIndex = groupIndex;
  }

  public int getGroupIndex() {
    return groupIndex;
  }

  public void setSeriesIndices(int[] seriesIndices) {
    // Appends each given index after those already held; existing indices are not cleared.
    for (int i = 0; i < seriesIndices.length; i++) {
      this.seriesIndices.addElement(seriesIndices[i]);
    }
  }

  public void addSeriesIndex(int seriesIndex) {
    seriesIndices.addElement(seriesIndex);
  }

  public int getSeriesIndexCount() {
    return seriesIndices.size();
  }

  public int[] getSeriesIndices() {
    return seriesIndices.toArray();
  }

  @Override
  public String toString() {
    String s = "( Group " + groupIndex + ", SeriesIndices[";
    // Example: group 2 with series 0 and 3 prints "( Group 2, SeriesIndices[0,3]", with a comma
    // only between entries.
    for (int i = 0; i < seriesIndices.size(); i++) {
      s += seriesIndices.elementAt(i);
      if (seriesIndices.size() - 1 > i) {
        s += ",";
      }
    }
    s += "]";
    return s;
  }
}
