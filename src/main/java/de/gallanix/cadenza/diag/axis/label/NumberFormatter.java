/*
 * Formats axis numbers from axis properties. A format counts as defined only when axis labels are
 * visible and a decimal pattern is set. Values are then formatted with that pattern and the
 * locale's symbols.
 */
package de.gallanix.cadenza.diag.axis.label;

import de.gallanix.cadenza.diag.DAxisProperties;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import net.gallanix.commons.core.util.Ensure;

public class NumberFormatter implements INumberFormatter {

  private final DAxisProperties axisProperties;
  private final Locale locale;

  public NumberFormatter(DAxisProperties axisProperties) {
    // Uses the JVM default locale as read at construction time.
    this(axisProperties, Locale.getDefault());
  }

  public NumberFormatter(DAxisProperties axisProperties, Locale locale) {
    Ensure.ensureArgumentNotNull(axisProperties);
    Ensure.ensureArgumentNotNull(locale);
    this.axisProperties = axisProperties;
    this.locale = locale;
  }
  
  @Override
  public boolean isFormatDefined() {
    return axisProperties.isAxisLabelsVisible() && axisProperties.getDecimalFormatPattern() != null;
  }

  @Override
  public String format(double value) {
    String decimalFormatPattern = axisProperties.getDecimalFormatPattern();
    // Built on every call, so a changed pattern in the properties shows on the next label. For
    // example, pattern "0.00" with a German locale turns 3.14159 into "3,14".
    DecimalFormat decimalFormat = new DecimalFormat(decimalFormatPattern);
    decimalFormat.setDecimalFormatSymbols(new DecimalFormatSymbols(locale));
    return decimalFormat.format(value);
  }

}
