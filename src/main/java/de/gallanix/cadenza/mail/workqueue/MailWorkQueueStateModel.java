/*
 * Keeps the mail queue's lifecycle state: a list of filed items in filing order, at most one
 * active item, and two counters. Transition methods check that the item is in the expected stage
 * and throw IllegalStateException otherwise.
 */
package de.gallanix.cadenza.mail.workqueue;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.model.AbstractChangeableModel;

/**
 * Items move filed -> active -> finished or failed; each transition fires a change event. State
 * changes synchronize on this model, since the mail worker thread calls the transition methods.
 */
public class MailWorkQueueStateModel extends AbstractChangeableModel implements IMailWorkQueueStateModel {
  private final List<IMailWorkQueueItem> filedItems = new ArrayList<IMailWorkQueueItem>();

  private IMailWorkQueueItem activeItem;
  private int finishedItemsCount = 0;
  private int failedItemsCount = 0;

  public void setItemActive(IMailWorkQueueItem item) {
    synchronized (this) {
      // remove uses equals, so the item must have been filed first; an item filed twice is removed
      // once per activation.
      if (!filedItems.remove(item)) {
        throw new IllegalStateException("Cannot set item active that is not in the work queue.");
      }
      activeItem = item;
    }
    // Change events fire after the lock is released, so listeners reading the model run outside
    // this block.
    fireChangeEvent();
  }

  public synchronized IMailWorkQueueItem getActiveItem() {
    return activeItem;
  }

  public void setItemFinished(IMailWorkQueueItem item) {
    synchronized (this) {
      // Identity comparison: only the exact object made active can finish, and afterwards no item
      // is active until the next setItemActive.
      if (item != activeItem) {
        throw new IllegalStateException("Cannot finish item that is not active.");
      }
      activeItem = null;
      finishedItemsCount++;
    }
    fireChangeEvent();
  }

  public synchronized int getFinishedItemsCount() {
    return finishedItemsCount;
  }

  public List<IMailWorkQueueItem> getFiledItems() {
    return filedItems;
  }

  public void setItemFiled(IMailWorkQueueItem item) {
    synchronized (this) {
      filedItems.add(item);
    }
    fireChangeEvent();
  }

  public synchronized int getFailedItemsCount() {
    return failedItemsCount;
  }

  public void setItemFailed(IMailWorkQueueItem item) {
    synchronized (this) {
      if (item != activeItem) {
        throw new IllegalStateException("Cannot set item failed that is not active.");
      }
      activeItem = null;
      failedItemsCount++;
    }
    fireChangeEvent();
  }
}
