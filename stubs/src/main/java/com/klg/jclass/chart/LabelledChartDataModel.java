// Stand-in for JClass Chart (com.klg.jclass.chart.LabelledChartDataModel): names and labels of a data model.
package com.klg.jclass.chart;

public interface LabelledChartDataModel {

  String getDataSourceName();

  String[] getPointLabels();

  String[] getSeriesLabels();
}
