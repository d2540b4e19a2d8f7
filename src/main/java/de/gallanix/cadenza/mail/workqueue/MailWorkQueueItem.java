/*
 * Adapts a message source to a queue item; recipient and print name are read from the source on
 * each call, not stored.
 */
package de.gallanix.cadenza.mail.workqueue;

import de.gallanix.cadenza.mail.IMailMessageSource;

public class MailWorkQueueItem implements IMailWorkQueueItem {

  final IMailMessageSource messageSource;

  public MailWorkQueueItem(IMailMessageSource messageSouce) {
    this.messageSource = messageSouce;
  }

  public IMailMessageSource getMessageSource() {
    return messageSource;
  }

  public String getRecipient() {
    return messageSource.getRecipient();
  }

  public String getPrintName() {
    return messageSource.getPrintName();
  }
}
