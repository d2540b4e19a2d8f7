package net.gallanix.commons.swing.dialog.userdialog;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.dialog.input.IRequestFinishListener;

/** A page shown by a {@link UserDialog}. */
public interface IDialogPage extends IBasicDialogPage {

  /**
   * Shown while the page has no current message; AbstractDialogPage never lets it be null.
   */
  IBasicMessage getDefaultMessage();

  /** @return the text in the dialog's header, or null for the title */
  String getDescription();

  /** @return whether the dialog may be finished with OK */
  boolean canFinish();

  /** Called on OK; false keeps the dialog open. */
  boolean performOk();

  /** Called on cancel; false keeps the dialog open. */
  boolean performCancel();

  /**
   * The listener finishes the dialog as OK would, if canFinish allows.
   */
  void addRequestFinishListener(IRequestFinishListener listener);
}
