/*
 * Passes messages on to an optional delegate indicator, which can be set at construction or
 * swapped later with setMessageIndicator. While no delegate is set, messages are dropped without
 * any error.
 */
package de.gallanix.cadenza.core.message;

import net.gallanix.commons.core.message.IMessage;
import net.gallanix.commons.core.message.IMessageIndicator;

public class ProxyMessageIndicator implements IProxyMessageIndicator {

  private IMessageIndicator messageIndicator;

  public ProxyMessageIndicator() {
    this(null);
  }

  public ProxyMessageIndicator(IMessageIndicator indicator) {
    this.messageIndicator = indicator;
  }

  @Override
  public void showMessage(IMessage message) {
    if (messageIndicator != null) {
      messageIndicator.showMessage(message);
    }
  }

  @Override
  public void showMessage(IMessage message, Runnable runAfterShowing) {
    // When there is no delegate, runAfterShowing is not run either, so callers must not depend on
    // it being run.
    if (messageIndicator != null) {
      messageIndicator.showMessage(message, runAfterShowing);
    }
  }

  @Override
  public void setMessageIndicator(IMessageIndicator messageIndicator) {
    this.messageIndicator = messageIndicator;
  }

  public IMessageIndicator getMessageIndicator() {
    return messageIndicator;
  }

}
