/*
 * Writes a text snapshot of the mail queue to a file whenever the state model reports a change.
 * Each snapshot lists the active request, the filed requests, and the finished and failed counts,
 * followed by an empty line. It is appended through a log4j FileAppender with a date-stamped
 * layout, bypassing the logger hierarchy.
 */
package de.gallanix.cadenza.mail.workqueue;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.model.listener.IChangeListener;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Logger;
import org.apache.log4j.Priority;
import org.apache.log4j.TTCCLayout;
import org.apache.log4j.spi.LoggingEvent;

public class MailWorkQueueLoggerView implements IChangeListener {

  private static final String LINE_BREAK = System.getProperty("line.separator");

  private final FileAppender fileAppender = new FileAppender();
  private final Logger logger = Logger.getLogger(MailWorkQueueLoggerView.class);

  private final IMailWorkQueueStateModel stateModel;

  public MailWorkQueueLoggerView(IMailWorkQueueStateModel stateModel, String fileName) {
    // The view registers itself on construction, so every later transition of the model produces
    // one snapshot.
    stateModel.addChangeListener(this);
    this.stateModel = stateModel;
    fileAppender.setFile(fileName);
    final TTCCLayout layout = new TTCCLayout("DATE");
    fileAppender.setLayout(layout);
    // log4j opens the file only here, after the file name and layout have been set.
    fileAppender.activateOptions();
  }

  public void stateChanged() {
    final String message = createMessage();
    // The event is built by hand and passed straight to the appender, so logger levels and other
    // appenders play no part; the throwable is null.
    final LoggingEvent loggingEvent = new LoggingEvent(
        MailWorkQueueLoggerView.class.getName(),
        logger, Priority.INFO, message, null);
    fileAppender.append(loggingEvent);
  }

  private String createMessage() {
    final StringBuffer buffer = new StringBuffer();
    printActiveItem(stateModel, buffer);
    printFiledItems(stateModel, buffer);
    printFinishedItemsCount(stateModel, buffer);
    printFailedItemsCount(stateModel, buffer);
    buffer.append(LINE_BREAK);
    return buffer.toString();
  }

  private void printFiledItems(IMailWorkQueueStateModel stateModel, final StringBuffer buffer) {
    final List<IMailWorkQueueItem> filedItems;
    // Copied under the model's lock, which its state changes hold.
    synchronized (stateModel) {
      filedItems = new ArrayList<IMailWorkQueueItem>(stateModel.getFiledItems());
    }
    // With no filed items, a single empty-queue line replaces the header and item list.
    if (filedItems.isEmpty()) {
      buffer.append("Die Warteschlange ist leer.");
      buffer.append(LINE_BREAK);
      return;
    }
    buffer.append("Anfragen in der Warteschlange: ");
    buffer.append(LINE_BREAK);
    for (IMailWorkQueueItem item : filedItems) {
      printIndentedItem(buffer, item);
    }
  }

  private void printActiveItem(IMailWorkQueueStateModel stateModel, final StringBuffer buffer) {
    IMailWorkQueueItem activeItem = stateModel.getActiveItem();
    // A null active item means nothing is being sent at this moment, for example after one request
    // finished and before the next becomes active.
    if (activeItem == null) {
      buffer.append("Es ist keine E-Mail-Anfrage aktiv.");
      buffer.append(LINE_BREAK);
      return;
    }
    buffer.append("Aktive E-Mail-Anfrage: ");
    printItem(buffer, activeItem);
  }

  private void printIndentedItem(final StringBuffer buffer, final IMailWorkQueueItem item) {
    buffer.append("    ");
    printItem(buffer, item);
  }

  /**
   * Each item renders as the print name in single quotes, then " an " and the recipient, ending
   * with a line break.
   */
  private void printItem(final StringBuffer buffer, final IMailWorkQueueItem item) {
    buffer.append("'");
    buffer.append(item.getPrintName());
    buffer.append("' an ");
    buffer.append(item.getRecipient());
    buffer.append(LINE_BREAK);
  }

  private void printFinishedItemsCount(IMailWorkQueueStateModel stateModel, final StringBuffer buffer) {
    buffer.append("Anzahl der abgearbeiteten Anfragen: ");
    buffer.append(stateModel.getFinishedItemsCount());
    buffer.append(LINE_BREAK);
  }

  private void printFailedItemsCount(IMailWorkQueueStateModel stateModel, final StringBuffer buffer) {
    buffer.append("Anzahl der fehlgeschlagenen Anfragen: ");
    buffer.append(stateModel.getFailedItemsCount());
    buffer.append(LINE_BREAK);
  }
}
