/*
 * Binds a check box and a text field to a SelectableAttribute. The text field shows the attribute
 * text and the check box its selected state. Both are loaded from the attribute on construction
 * and on setAttributes. Edits flow back only when updateActivableAttribute is called.
 */
package de.gallanix.cadenza.core.data.view;

import de.gallanix.cadenza.core.data.SelectableAttribute;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

public class SelectableAttributeView {

  private SelectableAttribute activable;
  private final JCheckBox checkBox;
  private final JTextField textField = new JTextField();

  public SelectableAttributeView(SelectableAttribute activable, String title) {
    this.activable = activable;
    this.checkBox = new JCheckBox(title);
    updateGuiComponents();
  }

  private void updateGuiComponents() {
    textField.setText(activable.getAttribute());
    checkBox.setSelected(activable.isSelected());
  }

  /**
   * Until this runs, edits in the components do not reach the attribute.
   */
  public void updateActivableAttribute() {
    activable.setAttribute(textField.getText());
    activable.setSelected(checkBox.isSelected());
  }

  /**
   * Any unsaved edits in the components are overwritten with the new attribute's values.
   */
  public void setAttributes(SelectableAttribute activableAttribute) {
    this.activable = activableAttribute;
    updateGuiComponents();
  }

  public JCheckBox getCheckBox() {
    return checkBox;
  }

  public JTextField getTextField() {
    return textField;
  }

  public void setComponentNames(String checkBoxName, String textFieldName) {
    getCheckBox().setName(checkBoxName);
    getTextField().setName(textFieldName);
  }

  /**
   * The text field is made non-editable rather than disabled, so its text still displays normally.
   */
  public void disable() {
    checkBox.setEnabled(false);
    textField.setEditable(false);
  }
}
