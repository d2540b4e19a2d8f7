// Stand-in for JClass Chart (com.klg.jclass.chart.HoleValueChartDataModel): a model whose hole value marks missing points.
package com.klg.jclass.chart;

public interface HoleValueChartDataModel {

  double getHoleValue();
}
