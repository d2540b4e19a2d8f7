/*
 * Text field whose document filter turns every insert, remove and replace into a single replace
 * check: it builds the text the edit would produce and applies the edit only if the current filter
 * accepts that text, else it beeps. The filter can be swapped at any time through setFilter.
 */
package net.gallanix.commons.swing.textfield;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

import net.gallanix.commons.core.string.StringFilter;
import net.gallanix.commons.core.util.Ensure;

/** A text field that takes only edits whose resulting text its filter accepts. */
public class FilteredTextField extends JTextField {

  /**
   * Not final, because setFilter may swap it; it is read on every edit, so a new filter applies
   * from the next edit on.
   */
  private StringFilter filter;

  public FilteredTextField(StringFilter filter) {
    this(filter, 0);
  }

  protected FilteredTextField(StringFilter filter, int columns) {
    super(columns);
    // The filter is set before the document filter is installed; setFilter rejects null.
    setFilter(filter);
    ((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter() {
      @Override
      public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr)
          throws BadLocationException {
        // An insert is a replace of zero characters, so every kind of edit meets the same check.
        replace(fb, offset, 0, text, attr);
      }

      @Override
      public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
        // A removal is a replace with empty text; removing 2 characters at offset 1 from "abcd"
        // checks "ad".
        replace(fb, offset, length, "", null);
      }

      @Override
      public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
          throws BadLocationException {
        // The whole current text is read because the filter judges the complete result, not just
        // the typed piece.
        String current = fb.getDocument().getText(0, fb.getDocument().getLength());
        // Null text counts as empty; current "12" with offset 1, length 0 and text "5" gives
        // "152".
        String result = current.substring(0, offset) + (text == null ? "" : text)
            + current.substring(offset + length);
        if (FilteredTextField.this.filter.acceptFilterText(result)) {
          // The bypass applies the edit without passing through this filter again.
          fb.replace(offset, length, text, attrs);
        }
        else {
          getToolkit().beep();
        }
      }
    });
  }

  public void setFilter(StringFilter filter) {
    Ensure.ensureArgumentNotNull(filter);
    this.filter = filter;
  }
}
