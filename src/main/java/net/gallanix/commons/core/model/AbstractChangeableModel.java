package net.gallanix.commons.core.model;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.core.model.listener.ChangeListenerNotifyClosure;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.model.listener.ListenerList;
import net.gallanix.commons.core.util.IClosure;

/**
 * Base of changeable models: keeps the listeners; subclasses call {@link #fireChangeEvent()}. A clone
 * starts without listeners.
 */
public abstract class AbstractChangeableModel implements IChangeableModel, Cloneable {

  // transient: not part of the model's state (reflection equals, serialization)
  private transient ListenerList<IChangeListener> listeners;
  private transient ListenerList<ChangeListener> swingListeners;
  private transient Object mutex;

  @Override
  public void addChangeListener(IChangeListener listener) {
    getListeners().add(listener);
  }

  @Override
  public void removeChangeListener(IChangeListener listener) {
    getListeners().remove(listener);
  }

  @Override
  public void addChangeListener(ChangeListener listener) {
    getSwingListeners().add(listener);
  }

  public void clearListenerList() {
    getListeners().clear();
    getSwingListeners().clear();
  }

  /** Notifies all listeners, the Swing ones with a ChangeEvent from this model. */
  protected void fireChangeEvent() {
    // IChangeListeners are notified before Swing listeners, and all Swing listeners share one
    // event.
    getListeners().forAllDo(new ChangeListenerNotifyClosure());
    final ChangeEvent event = new ChangeEvent(this);
    getSwingListeners().forAllDo(new IClosure<ChangeListener>() {
      @Override
      public void execute(ChangeListener listener) {
        listener.stateChanged(event);
      }
    });
  }

  /** The lock that guards this model's state. */
  protected synchronized Object getMutex() {
    // Created lazily because the field is transient and reads as null after deserialization or
    // clone.
    if (mutex == null) {
      mutex = new Object();
    }
    return mutex;
  }

  // lazily created: fields are null after deserialization
  private synchronized ListenerList<IChangeListener> getListeners() {
    if (listeners == null) {
      listeners = new ListenerList<IChangeListener>();
    }
    return listeners;
  }

  private synchronized ListenerList<ChangeListener> getSwingListeners() {
    if (swingListeners == null) {
      swingListeners = new ListenerList<ChangeListener>();
    }
    return swingListeners;
  }

  @Override
  protected Object clone() {
    try {
      AbstractChangeableModel clone = (AbstractChangeableModel) super.clone();
      // super.clone copies fields shallowly. Without these resets the clone would share the
      // original's listener lists and its lock, so firing on one would notify the other's
      // listeners.
      clone.listeners = null;
      clone.swingListeners = null;
      clone.mutex = null;
      return clone;
    }
    catch (CloneNotSupportedException e) {
      // This class is Cloneable, so Object.clone does not throw here.
      throw new UnreachableCodeReachedException(e);
    }
  }
}
