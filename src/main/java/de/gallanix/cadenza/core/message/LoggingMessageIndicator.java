/*
 * Logs each message at info level, with this indicator's title and the message's throwable, and
 * then forwards it to the wrapped indicator through ProxyMessageIndicator. Only the one-argument
 * showMessage logs. The overload that takes a Runnable is inherited and forwards without logging.
 */
package de.gallanix.cadenza.core.message;

import de.gallanix.lib.logging.Logging;

import net.gallanix.commons.core.message.IMessage;
import net.gallanix.commons.core.message.IMessageIndicator;

public class LoggingMessageIndicator extends ProxyMessageIndicator {

  private final String title;

  public LoggingMessageIndicator(String title) {
    this.title = title;
  }

  public LoggingMessageIndicator(String title, IMessageIndicator indicator) {
    this(title);
    setMessageIndicator(indicator);
  }

  @Override
  public void showMessage(IMessage message) {
    // Logging runs before delegation, so the message is recorded even when no delegate is set.
    Logging.getLogger(getClass()).info(getLogText(message), message.getThrowable());
    super.showMessage(message);
  }

  private String getLogText(IMessage message) {
    return "Message{" + message.getType() + "}: " + title + " - " + message.getDetailedText();
  }

}
