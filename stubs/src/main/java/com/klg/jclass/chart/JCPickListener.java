// Stand-in for JClass Chart (com.klg.jclass.chart.JCPickListener): told which data point a mouse pick hit.
package com.klg.jclass.chart;

public interface JCPickListener {

  void pick(JCPickEvent event);
}
