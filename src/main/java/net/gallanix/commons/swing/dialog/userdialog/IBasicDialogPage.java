package net.gallanix.commons.swing.dialog.userdialog;

import javax.swing.JComponent;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.model.listener.IChangeListener;

/** A page of a dialog: title, content and the message about its current input. */
public interface IBasicDialogPage {

  String getTitle();

  /**
   * Called when the dialog's window is built; UserDialog builds its window only once.
   */
  JComponent createContent();

  /** @return the message about the current input, or null where the page has nothing to say */
  IBasicMessage createCurrentMessage();

  /**
   * Called when the dialog's window has opened.
   */
  void requestFocus();

  /** The listener is told whenever the input of the page may have changed its validity. */
  void addInputValidityListener(IChangeListener listener);
}
