/*
 * Editable combo box whose editor is a text field supplied by the caller, so the box shows and
 * edits that field's text. setText writes the field and selects the matching item, adding texts
 * that are not yet in the list at the top.
 */
package de.gallanix.lib.gui.component;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxEditor;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import net.gallanix.commons.core.util.StringUtilities;

public class EditableComboBox extends JComboBox {

  /**
   * Sends every call to the shared text field; items become text through toString and are read
   * back as plain strings.
   */
  protected class MyComboBoxEditor implements ComboBoxEditor {

    public MyComboBoxEditor() {
    }

    public void addActionListener(ActionListener l) {
      textField.addActionListener(l);
    }

    public void removeActionListener(ActionListener l) {
      textField.removeActionListener(l);
    }

    public Component getEditorComponent() {
      return textField;
    }

    public void selectAll() {
      textField.selectAll();
      textField.requestFocus();
    }

    public Object getItem() {
      return textField.getText();
    }

    public void setItem(Object anObject) {
      if (anObject != null)
        textField.setText(anObject.toString());
      else
        textField.setText("");
    }
  }

  private final JTextField textField;

  public EditableComboBox(String[] items, JTextField textField) {
    super(items);
    this.textField = textField;
    setEditable(true);
    setEditor(new MyComboBoxEditor());
    setFont(textField.getFont().deriveFont(Font.PLAIN));
    // The height comes from a fresh default text field so the box lines up with plain text fields,
    // while the width keeps the combo box minimum.
    Dimension d = getMinimumSize();
    JTextField tf = new JTextField();
    Dimension tfDim = tf.getPreferredSize();
    setPreferredSize(new Dimension(new Double(d.getWidth()).intValue(), new Double(tfDim.getHeight()).intValue()));
  }

  public String getText() {
    return textField.getText();
  }

  public void setText(String text) {
    textField.setText(text);
    if (StringUtilities.isNullOrEmpty(text)) {
      // A null or empty text leaves no item selected.
      setSelectedItem(null);
    }
    else {
      int index = findItem(text);
      // Unknown text is inserted at index 0 and selected. For example, items {"a","b"} and
      // setText("c") give {"c","a","b"} with index 0 selected, and a second setText("c") finds the
      // item instead of adding it again.
      if (index == -1) {
        insertItemAt(text, 0);
        setSelectedIndex(0);
      }
      else
        setSelectedIndex(index);
    }
  }

  private int findItem(String item) {
    for (int i = 0; i < getItemCount(); i++) {
      // Every item must be a String, otherwise this cast fails.
      if (((String) getItemAt(i)).equals(item)) {
        return i;
      }
    }
    return -1;
  }
}
