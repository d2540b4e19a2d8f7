// Stand-in for JClass Chart (com.klg.jclass.chart.JCValueLabel): a text shown at a value of an axis.
package com.klg.jclass.chart;

public class JCValueLabel {

  private final double value;
  private final String text;

  public JCValueLabel(double value, String text) {
    this.value = value;
    this.text = text;
  }

  public double getValue() {
    return value;
  }

  public String getText() {
    return text;
  }
}
