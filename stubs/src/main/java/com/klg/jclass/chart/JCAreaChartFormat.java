// Stand-in for JClass Chart (com.klg.jclass.chart.JCAreaChartFormat): 100% stacking of an area data view.
package com.klg.jclass.chart;

public class JCAreaChartFormat {

  boolean hundredPercent;

  public void set100Percent(boolean hundredPercent) {
    this.hundredPercent = hundredPercent;
  }
}
