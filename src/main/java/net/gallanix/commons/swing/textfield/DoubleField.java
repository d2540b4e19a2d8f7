package net.gallanix.commons.swing.textfield;

import java.text.DecimalFormat;
import java.text.ParsePosition;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.events.ICheckInputValidListener;

/** A text field for a decimal number in the given format; it takes only text of that format. */
public class DoubleField extends FilteredTextField {

  private final DecimalFormat format;

  public DoubleField(int columns) {
    this(columns, 0.0);
  }

  public DoubleField(int columns, double value) {
    this(columns, value, new DecimalFormat("0.##########")); //$NON-NLS-1$
  }

  public DoubleField(int columns, double value, final DecimalFormat format) {
    super(text -> isPartialNumber(format, text), columns);
    Ensure.ensureArgumentNotNull(format);
    this.format = format;
    // setText passes the filter, which parses with this format, so the format is checked before.
    setText(format.format(value));
  }

  /** Accepts the empty text, a lone sign and every text the format reads completely. */
  private static boolean isPartialNumber(DecimalFormat format, String text) {
    String trimmed = text.trim();
    if (trimmed.isEmpty() || trimmed.equals("-")) { //$NON-NLS-1$
      return true;
    }
    ParsePosition position = new ParsePosition(0);
    format.parse(trimmed, position);
    // a trailing separator is still being typed
    char separator = format.getDecimalFormatSymbols().getDecimalSeparator();
    // With '.' as separator, "12." is judged as "12", so a number can be typed digit by digit.
    // "12a" stops at index 2 of 3 and is refused.
    String complete = trimmed.charAt(trimmed.length() - 1) == separator
        ? trimmed.substring(0, trimmed.length() - 1)
        : trimmed;
    return position.getIndex() >= complete.length() && position.getErrorIndex() < 0;
  }

  /** @return the entered number; 0 while no number has been entered */
  public double getValue() {
    String text = getText().trim();
    if (text.isEmpty() || text.equals("-")) { //$NON-NLS-1$
      return 0.0;
    }
    // A text that does not parse also gives 0, not an exception.
    Number number = format.parse(text, new ParsePosition(0));
    return number == null ? 0.0 : number.doubleValue();
  }

  public double getDoubleValue() {
    return getValue();
  }

  /** A text that reads as the value already (also one still being typed) stays as it is. */
  public void setValue(double value) {
    // Comparing with the parsed text keeps the caret and a half-typed "12." in place when the
    // value is unchanged.
    if (value != getValue()) {
      setText(format.format(value));
    }
  }

  /** The listener is told of every change of the text. */
  public void addCheckInputValidListener(ICheckInputValidListener listener) {
    getDocument().addDocumentListener(listener);
  }
}
