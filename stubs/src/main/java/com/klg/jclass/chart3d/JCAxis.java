// Stand-in for JClass Chart 3D (com.klg.jclass.chart3d.JCAxis): range, annotation and title of a 3D chart axis.
package com.klg.jclass.chart3d;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class JCAxis {

  private double min = Double.NaN;
  private double max = Double.NaN;
  private int annotationMethod;
  private final List<JCValueLabel> valueLabels = new ArrayList<JCValueLabel>();
  private String title;

  public void setMin(double min) {
    this.min = min;
  }

  public void setMax(double max) {
    this.max = max;
  }

  /** The set minimum, or the given data minimum if none was set. */
  double min(double dataMin) {
    return Double.isNaN(min) ? dataMin : min;
  }

  double max(double dataMax) {
    return Double.isNaN(max) ? dataMax : max;
  }

  public void setAnnotationMethod(int annotationMethod) {
    this.annotationMethod = annotationMethod;
  }

  public void addValueLabel(JCValueLabel label) {
    valueLabels.add(label);
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /** The value label at a value, else the value as number. */
  String label(double value) {
    for (JCValueLabel label : valueLabels) {
      if (label.value == value) {
        return label.text;
      }
    }
    return new DecimalFormat("#,##0.##").format(value);
  }
}
