/*
 * Keeps an ordered list of table result items. After each add or remove, it notifies the
 * registered listeners, passing them a single event whose source is this tray.
 */
package de.gallanix.cadenza.core.resulttray;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.util.Ensure;

public class ResultTray implements IResultTray {

  private final List<ITableResultItem> items = new ArrayList<>();

  private final List<IResultTrayChangeListener> listeners = new ArrayList<>();

  @Override
  public void addResultItem(ITableResultItem item) {
    // Null items are rejected before the list changes, so no event fires for them.
    Ensure.ensureArgumentNotNull(item);
    items.add(item);
    fireResultTrayChangedEvent();
  }

  @Override
  public void removeResultItem(ITableResultItem item) {
    // Listeners are notified even when the item was not in the list and nothing was removed.
    items.remove(item);
    fireResultTrayChangedEvent();
  }

  @Override
  public int getResultItemCount() {
    return items.size();
  }

  @Override
  public ITableResultItem getResultItem(int index) {
    return items.get(index);
  }

  @Override
  public synchronized void addResultTrayChangeListener(IResultTrayChangeListener listener) {
    listeners.add(listener);
  }

  @Override
  public synchronized void removeResultTrayChangeListener(IResultTrayChangeListener listener) {
    listeners.remove(listener);
  }

  /**
   * Holds the tray's lock, the same lock that guards listener registration, so other threads wait
   * to add or remove listeners until every listener has been called.
   */
  private synchronized void fireResultTrayChangedEvent() {
    ResultTrayChangedEvent event = new ResultTrayChangedEvent(this);
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).resultTrayChanged(event);
    }
  }
}
