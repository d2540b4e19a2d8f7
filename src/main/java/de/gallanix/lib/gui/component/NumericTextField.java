/*
 * Right-aligned text field backed by a NumericDocument. getValue reads the number from the
 * document, and setValue writes it as text in the given DecimalFormat.
 */
package de.gallanix.lib.gui.component;

import de.gallanix.lib.common.model.document.NumericDocument;

import java.text.DecimalFormat;

import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * TextField wich support just numerical input. Including fractionDigits.
 * 
 */
@Deprecated
public class NumericTextField extends JTextField {

  private final DecimalFormat format;

  public NumericTextField(int cols) {
    this(cols, new DecimalFormat());
  }

  public NumericTextField(int cols, DecimalFormat format){
    super(cols);
    this.setHorizontalAlignment(RIGHT);
    this.format = format;
  }

  /**
   * Create the model.
   */
  @Override
  protected Document createDefaultModel() {
    // Called from the JTextField constructor before format is assigned, so this method must not
    // use format.
    return new NumericDocument();
  }

  /**
   * @return Value in Textfield
   */
  public double getValue() {
    // Works only while the document is still a NumericDocument; a replaced document makes this
    // cast fail.
    return ((NumericDocument) getDocument()).getDoubleValue();
  }

  /**
   * Shows value
   */
  public void setValue(double value) {
    this.setText(format.format(value));
  }

}
