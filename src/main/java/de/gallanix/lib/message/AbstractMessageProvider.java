/*
 * Keeps the change listeners of a message provider and notifies them all when a subclass calls
 * fireStateChanged. Adding, removing and firing all synchronize on the provider. Listeners
 * therefore run while its lock is held, and a change to the listener list from another thread
 * waits until the notification finishes.
 */
package de.gallanix.lib.message;

import java.util.ArrayList;
import java.util.Collection;

import net.gallanix.commons.core.message.IMessageProvider;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.CollectionUtilities;
import net.gallanix.commons.core.util.IClosure;

public abstract class AbstractMessageProvider implements IMessageProvider {

  private final Collection<IChangeListener> listeners = new ArrayList<IChangeListener>();

  @Override
  public synchronized void addChangeListener(IChangeListener listener) {
    listeners.add(listener);
  }

  public synchronized void removeChangeListener(IChangeListener listener) {
    listeners.remove(listener);
  }

  protected synchronized void fireStateChanged() {
    CollectionUtilities.forAllDo(listeners, new IClosure<IChangeListener>() {
      @Override
      public void execute(IChangeListener each) {
        each.stateChanged();

      }
    });
  }
}
