package net.gallanix.commons.swing.dialog.userdialog;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.input.IRequestFinishListener;
import net.gallanix.commons.swing.events.CheckInputValidListener;

/**
 * Base of the dialog pages. Input components report their changes to
 * {@link #getCheckInputValidListener()}; the page then builds its current message anew and tells
 * its dialog, which shows the message and enables OK only without an error.
 */
public abstract class AbstractDialogPage implements IDialogPage {

  private final IBasicMessage defaultMessage;
  private final List<IChangeListener> inputValidityListeners = new ArrayList<IChangeListener>();
  private final List<IRequestFinishListener> requestFinishListeners = new ArrayList<IRequestFinishListener>();
  /**
   * One listener per page, so every input component it is added to ends in the same
   * checkInputValid.
   */
  private final CheckInputValidListener checkInputValidListener = new CheckInputValidListener(
      new IChangeListener() {
        @Override
        public void stateChanged() {
          checkInputValid();
        }
      });

  public AbstractDialogPage(IBasicMessage defaultMessage) {
    // Required, because UserDialog falls back to it when the current message is null.
    Ensure.ensureArgumentNotNull(defaultMessage);
    this.defaultMessage = defaultMessage;
  }

  public AbstractDialogPage(String defaultMessageText) {
    this(new BasicMessage(defaultMessageText));
  }

  @Override
  public IBasicMessage getDefaultMessage() {
    return defaultMessage;
  }

  /** The default page has nothing to object: it shows its default message. */
  @Override
  public IBasicMessage createCurrentMessage() {
    return getDefaultMessage();
  }

  @Override
  public String getDescription() {
    return null;
  }

  public CheckInputValidListener getCheckInputValidListener() {
    return checkInputValidListener;
  }

  /** Tells the dialog to show the current message and to check whether OK is possible. */
  protected void checkInputValid() {
    // A copy, so listeners may register others while they are being told.
    for (IChangeListener listener : new ArrayList<IChangeListener>(inputValidityListeners)) {
      listener.stateChanged();
    }
  }

  /** @return whether the current message is an error */
  public boolean isErrorMessage() {
    IBasicMessage message = createCurrentMessage();
    // A null current message counts as no error.
    return message != null && message.isErrorMessage();
  }

  @Override
  public boolean canFinish() {
    // OK is possible exactly while the current message is no error, so subclasses usually only
    // override createCurrentMessage.
    return !isErrorMessage();
  }

  @Override
  public boolean performOk() {
    return true;
  }

  @Override
  public boolean performCancel() {
    return true;
  }

  @Override
  public void requestFocus() {
    // the dialog's own focus order applies unless a page knows better
  }

  @Override
  public void addInputValidityListener(IChangeListener listener) {
    Ensure.ensureArgumentNotNull(listener);
    inputValidityListeners.add(listener);
  }

  @Override
  public void addRequestFinishListener(IRequestFinishListener listener) {
    Ensure.ensureArgumentNotNull(listener);
    requestFinishListeners.add(listener);
  }

  /** Asks the dialog to finish as if OK had been pressed. */
  protected void fireRequestFinish() {
    // A copy, for the same reason as in checkInputValid.
    for (IRequestFinishListener listener : new ArrayList<IRequestFinishListener>(requestFinishListeners)) {
      listener.requestFinish();
    }
  }
}
