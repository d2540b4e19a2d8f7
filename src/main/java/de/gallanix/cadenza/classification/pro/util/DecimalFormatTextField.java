/*
 * A text field that holds a DecimalFormat pattern as plain text instead of a formatted number.
 * setDecimalFormat writes a format's pattern into the field, and getDecimalFormat builds a new
 * format from whatever text is there. getErrorMessage checks the current text by trying to build a
 * format from it. addCheckInputValidListener lets callers react to each edit, for example by
 * running that check again.
 */
package de.gallanix.cadenza.classification.pro.util;

import de.gallanix.cadenza.classification.pro.Messages;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.swing.events.ICheckInputValidListener;

public class DecimalFormatTextField extends JTextField {

  public DecimalFormatTextField() {
    // Starts empty and 8 columns wide, which getDecimalFormat treats as no format.
    super("", 8);
  }

  public DecimalFormatTextField(DecimalFormat decimalFormat) {
    super(decimalFormat.toPattern(), 8);
  }

  public void setDecimalFormat(DecimalFormat decimalFormat) {
    if (decimalFormat == null) {
      setText("");
    }
    else {
      setText(decimalFormat.toPattern());
    }
  }

  public DecimalFormat getDecimalFormat() {
    String text = getText();
    DecimalFormat decimalFormat = null;
    if (text.length() != 0) {
      // The pattern is read with English symbols, so '.' is the decimal point and ',' the grouping
      // separator whatever the default locale is. An invalid pattern throws
      // IllegalArgumentException here.
      decimalFormat = new DecimalFormat(text, new DecimalFormatSymbols(Locale.ENGLISH));
    }
    return decimalFormat;
  }

  public IBasicMessage getErrorMessage() {
    try {
      // An empty field counts as valid, matching the null that getDecimalFormat returns for it.
      if (getText().length() != 0) {
        new DecimalFormat(getText());
      }
      return null;
    }
    catch (IllegalArgumentException e) {
      return new BasicMessage(
          Messages.DecimalFormatTextField_InvalidNumberFormat,
          MessageType.ERROR);
    }
  }

  public void addCheckInputValidListener(ICheckInputValidListener listener) {
    // The listener is added to the document, so it is told of every insert, removal or change of
    // the text.
    getDocument().addDocumentListener(listener);
  }
}
