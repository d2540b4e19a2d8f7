package net.gallanix.commons.core.exception;

import net.gallanix.commons.core.message.IMessage;

/** Carries a user message: its text becomes the exception message, its throwable the cause. */
public class MessageException extends Exception {

  public MessageException(IMessage message) {
    // The cause may be null when the message has no throwable.
    super(message.getText(), message.getThrowable());
  }
}
