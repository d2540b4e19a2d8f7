/*
 * Wraps another label generator. When the formatter reports a defined format, it labels each value
 * itself and ignores the digit count. Otherwise it passes the value and the digit count on to the
 * wrapped generator.
 */
package de.gallanix.cadenza.diag.axis.label;

import com.klg.jclass.chart.JCLabelGenerator;

import net.gallanix.commons.core.util.Ensure;

public class FormattingNumberAxisLabelGenerator implements JCLabelGenerator {

  private final JCLabelGenerator generator;
  private final INumberFormatter formatter;

  public FormattingNumberAxisLabelGenerator(JCLabelGenerator delegate, INumberFormatter formatter) {
    Ensure.ensureArgumentNotNull(delegate);
    generator = delegate;
    this.formatter = formatter;
  }

  @Override
  public Object makeLabel(double value, int digits) {
    if (formatter.isFormatDefined()) {
      return formatter.format(value);
    }
    return generator.makeLabel(value, digits);
  }
}
