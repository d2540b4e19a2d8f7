/*
 * Single-sided interval editor for free text: a 14-column text field whose edits become change
 * events and whose Enter key becomes an action event. The typed text is taken as the interval
 * value.
 */
package de.gallanix.lib.interval.view.singlesided;

import de.gallanix.lib.interval.model.IValueInterval;
import de.gallanix.lib.interval.model.singlesided.SingleSidedStringValueInterval;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class SingleSidedStringValueIntervalPanel extends SingleSidedValueIntervalPanel {

  /**
   * Must stay without an initializer: createValueComponent assigns it during the superclass
   * constructor, before this class's initializers run.
   */
  private JTextField textField;

  protected JComponent createValueComponent() {
    textField = new JTextField(14);
    textField.getDocument().addDocumentListener(new DocumentListener() {
      public void insertUpdate(final DocumentEvent e) {
        fireChangeEvent();
      }

      public void removeUpdate(final DocumentEvent e) {
        fireChangeEvent();
      }

      public void changedUpdate(final DocumentEvent e) {
        //Nothing to do
      }
    });
    textField.addActionListener(new ActionListener() {
      public void actionPerformed(final ActionEvent e) {
        fireActionEvent();
      }
    });
    return textField;
  }

  @Override
  public IValueInterval getSelectedInterval() {
    try {
      // getText does not throw, so null comes back only when the interval constructor rejects the
      // operator and text with an IllegalArgumentException.
      return new SingleSidedStringValueInterval(getSelectedSingleValueIntervalOperator(), textField.getText());
    }
    catch (final IllegalArgumentException e) {
      return null;
    }
  }

  @Override
  protected void setSelectedValue(final Object value) {
    textField.setText(value.toString());
  }
}
