package net.gallanix.commons.swing.label;

import java.awt.Component;

import javax.swing.JLabel;

/**
 * A label for an input component; an '&' in its text marks the mnemonic that moves the focus to
 * the component ("&Name:").
 */
public class SmartLabel extends JLabel {

  public SmartLabel(String text, Component labeledComponent) {
    int index = text.indexOf('&');
    // Only the first '&' counts; a trailing '&' has no letter to mark, so the text is then shown
    // as given, '&' included.
    if (index >= 0 && index < text.length() - 1) {
      setText(text.substring(0, index) + text.substring(index + 1));
      setDisplayedMnemonic(text.charAt(index + 1));
      setDisplayedMnemonicIndex(index);
    }
    else {
      setText(text);
    }
    setLabelFor(labeledComponent);
  }
}
