/*
 * Observable state of the mail queue: items are filed, then made active, then finished or failed,
 * with counts of completed and failed items and change notifications for listeners.
 */
package de.gallanix.cadenza.mail.workqueue;

import java.util.List;

import net.gallanix.commons.core.model.IChangeableModel;

public interface IMailWorkQueueStateModel extends IChangeableModel {

  public void setItemActive(IMailWorkQueueItem item);

  public IMailWorkQueueItem getActiveItem();

  public void setItemFinished(IMailWorkQueueItem item);

  public int getFinishedItemsCount();

  public List<IMailWorkQueueItem> getFiledItems();

  public void setItemFiled(IMailWorkQueueItem item);

  public int getFailedItemsCount();

  public void setItemFailed(IMailWorkQueueItem item);

}
