// Stand-in for JClass Chart 3D (com.klg.jclass.chart3d.JCValueLabel): a text shown at a value of a 3D axis.
package com.klg.jclass.chart3d;

public class JCValueLabel {

  final double value;
  final String text;

  public JCValueLabel(double value, String text) {
    this.value = value;
    this.text = text;
  }
}
