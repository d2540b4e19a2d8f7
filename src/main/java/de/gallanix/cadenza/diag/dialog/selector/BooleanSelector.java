/*
 * Wraps a check box for a boolean choice and forwards its action events as selector change events.
 * A separate label with the same text is also offered for layouts that place captions apart from
 * the control.
 */
package de.gallanix.cadenza.diag.dialog.selector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

public class BooleanSelector extends Selector {

  private final JCheckBox checkBox;
  private final JLabel label;

  public BooleanSelector(String labelText) {
    // Starts unchecked.
    this(labelText, false);
  }

  public BooleanSelector(String labelText, boolean value) {
    this.checkBox = new JCheckBox(labelText, value);
    this.label = new JLabel(labelText);
    checkBox.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent event) {
        fireSelectorChangedEvent();
      }
    });
  }

  public boolean getValue() {
    return checkBox.isSelected();
  }

  public JCheckBox getSelectionComponent() {
    return checkBox;
  }

  public JLabel getLabel() {
    return label;
  }

  /**
   * setSelected does not fire an ActionEvent, so setting the value from code does not notify
   * selector listeners; only user clicks do.
   */
  public void setBoolean(boolean value) {
    checkBox.setSelected(value);
    checkBox.invalidate();
  }
}
