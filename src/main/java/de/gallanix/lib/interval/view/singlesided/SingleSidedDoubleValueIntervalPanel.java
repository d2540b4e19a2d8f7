/*
 * Single-sided interval editor whose value is typed into a double field. Typing notifies change
 * listeners and Enter notifies action listeners. On request, the selected operator and the field's
 * number are combined into a SingleSidedDoubleValueInterval.
 */
package de.gallanix.lib.interval.view.singlesided;

import de.gallanix.lib.interval.model.IValueInterval;
import de.gallanix.lib.interval.model.singlesided.SingleSidedDoubleValueInterval;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.gallanix.commons.swing.textfield.DoubleField;

public class SingleSidedDoubleValueIntervalPanel extends SingleSidedValueIntervalPanel {

  /**
   * Has no initializer: it is assigned in createValueComponent during the superclass constructor,
   * and an initializer here would run afterwards and overwrite it.
   */
  private DoubleField textField;

  protected JComponent createValueComponent() {
    textField = new DoubleField(7, 0.0d);
    textField.getDocument().addDocumentListener(new DocumentListener() {
      public void insertUpdate(final DocumentEvent e) {
        fireChangeEvent();
      }

      public void removeUpdate(final DocumentEvent e) {
        fireChangeEvent();
      }

      // Only attribute changes arrive here; every text edit comes through insertUpdate or
      // removeUpdate.
      public void changedUpdate(final DocumentEvent e) {
        //Nothing to do
      }
    });
    textField.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        fireActionEvent();
      }
    });
    return textField;
  }

  @Override
  public IValueInterval getSelectedInterval() {
    return new SingleSidedDoubleValueInterval(getSelectedSingleValueIntervalOperator(), textField.getValue());
  }

  @Override
  protected void setSelectedValue(final Object value) {
    textField.setText(value.toString());
  }
}
