package de.gallanix.lib.gui.component;

import de.gallanix.lib.common.model.document.WholeNumberDocument;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.NumberFormat;

import javax.swing.JTextField;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.StringUtilities;

public class WholeNumberField extends JTextField implements FocusListener {

  /**
   * Grouping is off so that values written by setValue stay parseable by the edit document, e.g.
   * 12345 is written as "12345", not "12,345".
   */
  private static final NumberFormat format;

  static {
    format = NumberFormat.getNumberInstance();
    format.setGroupingUsed(false);
    format.setParseIntegerOnly(true);
  }

  /**
   * Document holding the edited value. Use setText/setValue to modify it.
   * 
   * @see #setText(String)
   */
  private WholeNumberDocument editDocument;

  private NumberFormat unfocussedFormat;

  public WholeNumberField(int columns) {
    super(columns);
    this.setHorizontalAlignment(RIGHT);
    addFocusListener(this);
  }

  public WholeNumberField(int columns, int value) {
    this(columns);
    setValue(value);
  }

  /**
   * @param unfocussedFormat format used to display the value while the field is not focussed
   */
  public WholeNumberField(int columns, NumberFormat unfocussedFormat) {
    // In this mode two documents are used: editDocument holds the value while focused, and a plain
    // document shows the formatted value otherwise.
    this(columns);
    Ensure.ensureArgumentNotNull(unfocussedFormat);

    // while unfocussed, a plain document shows the formatted value
    this.setDocument(new PlainDocument());
    this.unfocussedFormat = unfocussedFormat;
  }

  /**
   * @return Value of TextField. <code>-1</code> for no Value.
   */
  public int getValue() {
    // Always reads editDocument, so the value is current even while the formatted plain document
    // is shown.
    return editDocument.getValue();
  }

  /**
   * This method makes sure that the attribute <code>editDocument</code> doesn't lose its connection.
   * 
   * @see #editDocument
   */
  @Override
  public void setText(String text) {
    // Writing into the plain display document would lose the value, so text is always routed into
    // editDocument first.
    if (this.getDocument() == editDocument) {
      super.setText(text);
    }
    else {
      // write the text into editDocument, then show it formatted in the current document
      Document oldDocument = this.getDocument();
      this.setDocument(editDocument);
      super.setText(text);
      this.setDocument(oldDocument);
      // Only reached when unfocussedFormat is set, because only then is another document
      // installed.
      setTextToFormattedValue();
    }
  }

  /**
   * Shows value
   */
  public void setValue(int value) {
    this.setText(format.format(value));
  }

  /**
   * Creates the model.
   */
  @Override
  protected Document createDefaultModel() {
    // NOTE : can be called before our instance is realy created (super-constructor)
    // therefore unfocussedFormat can still be null

    editDocument = new WholeNumberDocument(true, WholeNumberField.format);
    // The field is assigned here because this runs during the super constructor, before field
    // initializers would be able to set it.
    return editDocument;
  }

  public boolean isEmpty() {
    return StringUtilities.isNullOrEmpty(getText());
  }

  public void focusGained(FocusEvent e) {
    // Without an unfocussed format editDocument is always installed and nothing needs to be
    // swapped.
    if (unfocussedFormat != null) {
      // re-use the textual value of this field
      this.setDocument(editDocument);
    }
  }

  public void focusLost(FocusEvent e) {
    if (unfocussedFormat != null) {
      // show the current value of editDocument in unfocussedFormat
      this.setDocument(new PlainDocument());
      setTextToFormattedValue();
    }
  }

  private void setTextToFormattedValue() {
    int value = editDocument.getValue();
    // An empty value (-1) is shown as empty text rather than formatted.
    super.setText(value == -1 ? "" : unfocussedFormat.format(value));
  }

}
