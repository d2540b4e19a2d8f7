/*
 * Adapts a DoubleField to IValueField for numeric boundaries. A null pattern keeps the field's own
 * formatting; otherwise the pattern is passed in as a DecimalFormat.
 */
package de.gallanix.cadenza.pro.view.interval;

import java.text.DecimalFormat;

import javax.swing.JTextField;

import net.gallanix.commons.swing.textfield.DoubleField;

public class DoubleValueField implements IValueField {

  private DoubleField textField;

  public DoubleValueField(final String format, final int columns) {
    if (format == null) {
      textField = new DoubleField(columns);
    }
    else {
      textField = new DoubleField(columns, 0.0, new DecimalFormat(format));
    }
  }

  @Override
  public JTextField getContent() {
    return textField;
  }

  @Override
  public Comparable getValue() {
    return Double.valueOf(textField.getValue());
  }

  @Override
  public void setValue(final Comparable value) {
    // A null value leaves the text as it is, whereas DateValueField clears it; a non-null value
    // must be a Number or the cast fails.
    if (value != null) {
      textField.setValue(((Number) value).doubleValue());
    }
  }

  @Override
  public boolean isValid() {
    // Because this always returns true, IntervalBoundaryPanel.updateModel always pushes getValue
    // to the model.
    return true;
  }
}
