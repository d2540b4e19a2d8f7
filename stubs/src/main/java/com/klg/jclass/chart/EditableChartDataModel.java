// Stand-in for JClass Chart (com.klg.jclass.chart.EditableChartDataModel): a model whose points the user may change.
package com.klg.jclass.chart;

public interface EditableChartDataModel {

  /** Returns whether the model took the new y value of point {@code point} in series {@code series}. */
  boolean setDataItem(int series, int point, double value);
}
