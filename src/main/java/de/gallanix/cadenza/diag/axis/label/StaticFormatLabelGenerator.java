/*
 * Formats every value with one fixed DecimalFormat and ignores the digit count the chart passes
 * in.
 */
package de.gallanix.cadenza.diag.axis.label;

import com.klg.jclass.chart.JCLabelGenerator;

import java.text.DecimalFormat;

public class StaticFormatLabelGenerator implements JCLabelGenerator {
  private final DecimalFormat format;

  public StaticFormatLabelGenerator(DecimalFormat format) {
    this.format = format;
  }

  @Override
  public Object makeLabel(double value, int digits) {
    return format.format(value);
  }
}
