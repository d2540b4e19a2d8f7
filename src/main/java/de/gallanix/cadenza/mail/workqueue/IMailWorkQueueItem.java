/*
 * Describes one queued mail request: its message source, recipient and display name.
 */
package de.gallanix.cadenza.mail.workqueue;

import de.gallanix.cadenza.mail.IMailMessageSource;

public interface IMailWorkQueueItem {

  public IMailMessageSource getMessageSource();

  public String getRecipient();

  public String getPrintName();
}
