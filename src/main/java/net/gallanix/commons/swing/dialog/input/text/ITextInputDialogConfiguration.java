package net.gallanix.commons.swing.dialog.input.text;

import net.gallanix.commons.core.message.IBasicMessage;

/** Texts and input check of a text input dialog. */
public interface ITextInputDialogConfiguration {

  String getTitle();

  String getLabelText();

  String getDefaultMessageText();

  /** @return the message about the entered text, or null if it is fine */
  IBasicMessage createCurrentMessage(String text);
}
