// Stand-in for JClass Chart (com.klg.jclass.chart.JCLabelGenerator): makes axis annotation labels.
package com.klg.jclass.chart;

public interface JCLabelGenerator {

  Object makeLabel(double value, int precision);
}
