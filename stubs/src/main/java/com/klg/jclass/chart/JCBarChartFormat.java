// Stand-in for JClass Chart (com.klg.jclass.chart.JCBarChartFormat): bar width, overlap and 100% stacking of a data view.
package com.klg.jclass.chart;

public class JCBarChartFormat {

  int clusterWidth = 80;
  int clusterOverlap;
  boolean hundredPercent;

  /** Percentage of the space between two points that a cluster of bars takes. */
  public void setClusterWidth(int clusterWidth) {
    this.clusterWidth = clusterWidth;
  }

  public void setClusterOverlap(int clusterOverlap) {
    this.clusterOverlap = clusterOverlap;
  }

  public void set100Percent(boolean hundredPercent) {
    this.hundredPercent = hundredPercent;
  }
}
