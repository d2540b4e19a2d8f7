/*
 * Appends each text result it receives to the end of the current content of one fixed Swing text
 * component.
 */
package de.gallanix.cadenza.pro.view.textvariables;

import javax.swing.text.JTextComponent;

import net.gallanix.commons.core.util.Ensure;

public class TextComponentTextResultConsumer implements
    ITextResultConsumer {

  private final JTextComponent textComponent;

  public TextComponentTextResultConsumer(
      JTextComponent textComponent) {
    Ensure.ensureArgumentNotNull(textComponent);
    this.textComponent = textComponent;
  }

  @Override
  public void consumeTextResult(String text) {
    // Appends rather than replaces, regardless of caret position: content "ab" plus result "c"
    // gives "abc".
    this.textComponent.setText(this.textComponent.getText() + text);
  }
}
