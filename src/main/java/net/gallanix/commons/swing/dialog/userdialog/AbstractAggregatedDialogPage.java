/*
 * Combines the pages that getPages returns into one IDialogPage. Its message is the
 * highest-priority message that any page reports apart from its own default message, or
 * getCurrentDefaultMessage when there is none. OK stops at the first page that refuses, while
 * cancel asks every page. Validity and finish-request listeners are handed on to the pages, so a
 * page's change reaches the dialog directly. Subclasses supply the pages and the default message,
 * and call fireInputValidityChanged when that default changes.
 */
package net.gallanix.commons.swing.dialog.userdialog;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.input.IRequestFinishListener;

/**
 * A page made of several pages: it shows the most severe message of its pages, or its current
 * default message; OK and cancel go to every page.
 */
public abstract class AbstractAggregatedDialogPage implements IDialogPage {

  private final String title;
  /**
   * Kept here only for fireInputValidityChanged; each page also holds its own reference.
   */
  private final List<IChangeListener> listeners = new ArrayList<IChangeListener>();

  public AbstractAggregatedDialogPage(String title) {
    Ensure.ensureArgumentNotNull(title);
    this.title = title;
  }

  protected abstract IBasicDialogPage[] getPages();

  /** @return the message shown while no page has anything to say */
  protected abstract IBasicMessage getCurrentDefaultMessage();

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getDescription() {
    return null;
  }

  @Override
  public IBasicMessage createCurrentMessage() {
    IBasicMessage result = null;
    for (IBasicDialogPage page : getPages()) {
      IBasicMessage message = page.createCurrentMessage();
      // a page showing just its default message has nothing to say here
      boolean pageDefault = page instanceof IDialogPage && message == ((IDialogPage) page).getDefaultMessage();
      // The comparison is strict, so on a tie the earlier page wins; for example, warnings of
      // equal priority from pages 0 and 1 give page 0's warning.
      if (message != null && !pageDefault
          && (result == null || message.getType().getPriority() > result.getType().getPriority())) {
        result = message;
      }
    }
    return result != null ? result : getCurrentDefaultMessage();
  }

  @Override
  public boolean canFinish() {
    for (IBasicDialogPage page : getPages()) {
      if (page instanceof IDialogPage && !((IDialogPage) page).canFinish()) {
        return false;
      }
    }
    // Even when every page can finish, an error from any page blocks OK, and so does an error
    // returned by getCurrentDefaultMessage.
    return !createCurrentMessage().isErrorMessage();
  }

  @Override
  public boolean performOk() {
    for (IBasicDialogPage page : getPages()) {
      if (page instanceof IDialogPage && !((IDialogPage) page).performOk()) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean performCancel() {
    // Every page is asked, even after one has refused, and a single refusal keeps the dialog open.
    boolean result = true;
    for (IBasicDialogPage page : getPages()) {
      if (page instanceof IDialogPage) {
        result &= ((IDialogPage) page).performCancel();
      }
    }
    return result;
  }

  @Override
  public void requestFocus() {
    IBasicDialogPage[] pages = getPages();
    if (pages.length > 0) {
      pages[0].requestFocus();
    }
  }

  @Override
  public void addInputValidityListener(IChangeListener listener) {
    Ensure.ensureArgumentNotNull(listener);
    listeners.add(listener);
    // A page reports to the dialog directly. The stored copy serves changes that the aggregate
    // fires itself, such as a tab switch.
    for (IBasicDialogPage page : getPages()) {
      page.addInputValidityListener(listener);
    }
  }

  /** Tells the dialog that the current message may have changed. */
  protected void fireInputValidityChanged() {
    for (IChangeListener listener : new ArrayList<IChangeListener>(listeners)) {
      listener.stateChanged();
    }
  }

  @Override
  public void addRequestFinishListener(IRequestFinishListener listener) {
    // Pages that are only IBasicDialogPage cannot request a finish and are skipped; this listener
    // is not stored here.
    for (IBasicDialogPage page : getPages()) {
      if (page instanceof IDialogPage) {
        ((IDialogPage) page).addRequestFinishListener(listener);
      }
    }
  }
}
