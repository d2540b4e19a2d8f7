package net.gallanix.commons.swing.dialog.input.text;

/** The outcome of a text input dialog. */
public interface ITextInputDialogResult {

  /**
   * True when the dialog was left without OK; getText then returns null.
   */
  boolean isCanceled();

  /** @return the entered text, or null if canceled */
  String getText();
}
