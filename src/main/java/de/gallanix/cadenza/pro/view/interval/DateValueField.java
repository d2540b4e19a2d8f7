/*
 * Wraps a Swing text field that shows and reads dates through a SimpleDateFormat pattern. getValue
 * and isValid both parse the current text, so text that does not parse yields null and false
 * respectively.
 */
package de.gallanix.cadenza.pro.view.interval;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.JTextField;

import net.gallanix.commons.core.util.Ensure;

public class DateValueField implements IValueField {

  private final JTextField textField;
  private final SimpleDateFormat format;

  public DateValueField(final String format, int columns, final boolean editable) {
    Ensure.ensureArgumentNotNull(format);
    // A column count of zero sizes the field to the pattern length; for example, "dd.MM.yyyy"
    // gives 10 columns.
    if (columns == 0) {
      columns = format.length();
    }
    textField = new JTextField(columns);
    textField.setEditable(editable);
    this.format = new SimpleDateFormat(format);
  }

  @Override
  public JTextField getContent() {
    return textField;
  }

  @Override
  public Comparable getValue() {
    try {
      return format.parse(textField.getText());
    }
    catch (ParseException e) {
      return null;
    }
  }

  @Override
  public void setValue(final Comparable value) {
    if (value == null) {
      textField.setText("");
    }
    else if (!value.equals(getValue())) {
      final String formattedValue = format.format(value);
      textField.setText(formattedValue);
    }
  }

  @Override
  public boolean isValid() {
    try {
      format.parse(textField.getText());
      return true;
    }
    catch (final ParseException e) {
      return false;
    }
  }
}
