package net.gallanix.commons.swing.dialog.input;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;

/** Base of the smart dialog panels: change and finish requests go to registered listeners. */
public abstract class AbstractSmartDialogPanel implements ISmartDialogPanel {

  private final List<ChangeListener> changeListeners = new ArrayList<ChangeListener>();
  private final List<IRequestFinishListener> requestFinishListeners = new ArrayList<IRequestFinishListener>();

  @Override
  public IBasicMessage createOptionalCurrentMessage() {
    // By default a panel has nothing to say.
    return null;
  }

  @Override
  public void addChangeListener(final IChangeListener listener) {
    Ensure.ensureArgumentNotNull(listener);
    // Wrapped into a Swing ChangeListener so both kinds share one list and one firing order. Each
    // call adds a new wrapper, so adding the same listener twice notifies it twice.
    addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        listener.stateChanged();
      }
    });
  }

  public void addChangeListener(ChangeListener listener) {
    Ensure.ensureArgumentNotNull(listener);
    changeListeners.add(listener);
  }

  /** Tells the change listeners that the input has changed. */
  protected void fireStateChanged() {
    ChangeEvent event = new ChangeEvent(this);
    // Iterates over a copy, so a listener may add listeners while it is being told; new ones are
    // first told on the next change.
    for (ChangeListener listener : new ArrayList<ChangeListener>(changeListeners)) {
      listener.stateChanged(event);
    }
  }

  @Override
  public void addRequestFinishListener(IRequestFinishListener listener) {
    Ensure.ensureArgumentNotNull(listener);
    requestFinishListeners.add(listener);
  }

  /** Asks the dialog to finish. */
  protected void fireRequestFinish() {
    // A copy for the same reason as in fireStateChanged.
    for (IRequestFinishListener listener : new ArrayList<IRequestFinishListener>(requestFinishListeners)) {
      listener.requestFinish();
    }
  }

  @Override
  public void requestFocus() {
    // panels without a preferred input field leave the focus to the dialog
  }
}
