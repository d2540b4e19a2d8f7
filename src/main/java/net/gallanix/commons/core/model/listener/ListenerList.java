package net.gallanix.commons.core.model.listener;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.IClosure;

/**
 * Thread-safe list of listeners. Notification works on a copy, so listeners may add or remove
 * listeners while being notified.
 */
public class ListenerList<L> {

  /**
   * Duplicates are allowed: a listener added twice is notified twice, and remove takes out only
   * the first occurrence.
   */
  private final List<L> listeners = new ArrayList<L>();

  public synchronized void add(L listener) {
    Ensure.ensureArgumentNotNull(listener);
    listeners.add(listener);
  }

  public synchronized void remove(L listener) {
    listeners.remove(listener);
  }

  public synchronized boolean contains(L listener) {
    return listeners.contains(listener);
  }

  public synchronized void clear() {
    listeners.clear();
  }

  /**
   * Copied under the lock; the closures then run unlocked, so listeners added or removed meanwhile
   * affect only the next notification.
   */
  private synchronized List<L> getCopy() {
    return new ArrayList<L>(listeners);
  }

  /** Runs the closure on every listener in the order they were added. */
  public void forAllDo(IClosure<? super L> closure) {
    for (L listener : getCopy()) {
      closure.execute(listener);
    }
  }

  /** Runs the closure on every listener, the last added first. */
  public void forAllDoLastListenerFirst(IClosure<? super L> closure) {
    List<L> copy = getCopy();
    for (int i = copy.size() - 1; i >= 0; i--) {
      closure.execute(copy.get(i));
    }
  }
}
