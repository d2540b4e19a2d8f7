// Stand-in for JClass Chart (com.klg.jclass.chart.ChartDataModel): the data a ChartDataView shows.
package com.klg.jclass.chart;

public interface ChartDataModel {

  int getNumSeries();

  double[] getXSeries(int index);

  double[] getYSeries(int index);
}
