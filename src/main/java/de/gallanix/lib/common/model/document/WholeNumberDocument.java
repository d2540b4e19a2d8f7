/*
 * Swing document filtered to whole numbers. insertString accepts an insertion only if every
 * character is a digit, or a '-' at document offset 0 when negatives are allowed. getValue parses
 * the text with the given NumberFormat and returns -1 for empty text, a lone sign or text that
 * does not parse.
 */
package de.gallanix.lib.common.model.document;

import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A document that takes only the digits of a whole number (with a leading '-' unless positive
 * only); its value is -1 while it is empty.
 */
public class WholeNumberDocument extends PlainDocument {

  private final boolean positiveOnly;
  private final NumberFormat format;

  public WholeNumberDocument(boolean positiveOnly, NumberFormat format) {
    this.positiveOnly = positiveOnly;
    this.format = format;
  }

  @Override
  public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
    if (text == null) {
      return;
    }
    for (int i = 0; i < text.length(); i++) {
      final char c = text.charAt(i);
      // The sign test uses the position in the document, offset + i, so "-" is only accepted as
      // the very first character.
      final boolean sign = c == '-' && !positiveOnly && offset + i == 0;
      if (!Character.isDigit(c) && !sign) {
        // One bad character rejects the whole insertion: pasting "12a" inserts nothing.
        return;
      }
    }
    super.insertString(offset, text, attributes);
  }

  public int getValue() {
    try {
      final String text = getText(0, getLength());
      if (text.length() == 0 || "-".equals(text)) { //$NON-NLS-1$
        return -1;
      }
      // intValue truncates whatever Number the format returns.
      return format.parse(text).intValue();
    }
    catch (BadLocationException | ParseException e) {
      return -1;
    }
  }
}
