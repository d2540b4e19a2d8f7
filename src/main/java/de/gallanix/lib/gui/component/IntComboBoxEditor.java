/*
 * Combo box editor that edits whole numbers in a WholeNumberField, which shows the value in the
 * given number format while the field is not focused. Items go in as text through toString and
 * come back as an Integer, or as null when the field holds no value.
 */
package de.gallanix.lib.gui.component;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.text.NumberFormat;

import javax.swing.ComboBoxEditor;

public class IntComboBoxEditor implements ComboBoxEditor {

  private final WholeNumberField wholeNumberTextField;

  public IntComboBoxEditor(int columns, NumberFormat numberFormat) {
    wholeNumberTextField = new WholeNumberField(columns, numberFormat);
  }

  public void addActionListener(ActionListener l) {
    wholeNumberTextField.addActionListener(l);
  }

  public void removeActionListener(ActionListener l) {
    wholeNumberTextField.removeActionListener(l);

  }

  public Component getEditorComponent() {
    return wholeNumberTextField;
  }

  public void selectAll() {
    wholeNumberTextField.selectAll();
    wholeNumberTextField.requestFocus();
  }

  public Object getItem() {
    int value = wholeNumberTextField.getValue();
    // The field reports -1 when it holds no number, and returning null tells the combo box there
    // is no item.
    if (value == -1) {
      return null;
    }
    return new Integer(value);
  }

  public void setItem(Object anObject) {
    if (anObject != null)
      wholeNumberTextField.setText(anObject.toString());
    else
      wholeNumberTextField.setText("");
  }
}
