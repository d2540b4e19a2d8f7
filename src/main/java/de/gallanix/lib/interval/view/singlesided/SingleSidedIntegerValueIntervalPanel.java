/*
 * Single-sided interval editor for whole numbers, built on an integer field that reports edits as
 * change events and Enter as an action event. Reading the selection turns the operator and the
 * parsed integer into a SingleSidedIntegerValueInterval.
 */
package de.gallanix.lib.interval.view.singlesided;

import de.gallanix.lib.interval.model.IValueInterval;
import de.gallanix.lib.interval.model.singlesided.SingleSidedIntegerValueInterval;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.gallanix.commons.swing.textfield.IntegerField;

public class SingleSidedIntegerValueIntervalPanel extends SingleSidedValueIntervalPanel {

  /**
   * Assigned during the superclass constructor through createValueComponent, so it must stay
   * without an initializer, which would otherwise reset it afterwards.
   */
  private IntegerField textField;

  protected JComponent createValueComponent() {
    textField = new IntegerField(0, 7);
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

  public IValueInterval getSelectedInterval() {
    // An IllegalArgumentException from getInt or from the interval constructor yields null, so
    // callers must handle a missing interval.
    try {
      return new SingleSidedIntegerValueInterval(getSelectedSingleValueIntervalOperator(), textField.getInt());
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
