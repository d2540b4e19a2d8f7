// Stand-in for JClass Chart (com.klg.jclass.chart.JCChartLabelManager): the chart labels of a chart.
package com.klg.jclass.chart;

import java.util.ArrayList;
import java.util.List;

public class JCChartLabelManager {

  final List<JCChartLabel> labels = new ArrayList<JCChartLabel>();

  public void addChartLabel(JCChartLabel label) {
    labels.add(label);
  }

  public void removeChartLabel(JCChartLabel label) {
    labels.remove(label);
  }

  public void removeAllChartLabels() {
    labels.clear();
  }

  public int getNumChartLabels() {
    return labels.size();
  }
}
