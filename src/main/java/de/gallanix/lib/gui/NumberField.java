/*
 * A text field whose document is a NumberDocument sized by the column count, read and written as
 * an int.
 */
package de.gallanix.lib.gui;

import de.gallanix.lib.common.model.document.NumberDocument;

import javax.swing.JTextField;
import javax.swing.text.Document;

@Deprecated
public class NumberField extends JTextField {
  public NumberField() {
    super();
  }

  public NumberField(final int columns) {
    super(columns);
  }

  public void setNumber(final int number) {
    this.setText(new Integer(number).toString());
  }

  public int getNumber() {
    final String text = this.getText();
    // An empty field or a lone minus sign reads as 0. Any other text goes to Integer.parseInt.
    if (text.equals("") == false && text.equals("-") == false) {
      return Integer.parseInt(text);
    }
    else
      return 0;
  }

  @Override
  protected Document createDefaultModel() {
    return new NumberDocument(getColumns());
  }

}
