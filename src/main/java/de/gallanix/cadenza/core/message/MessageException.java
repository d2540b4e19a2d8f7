/*
 * Subclass of the commons message exception that passes its message object straight to the parent.
 */
package de.gallanix.cadenza.core.message;

import net.gallanix.commons.core.message.IMessage;

public class MessageException extends net.gallanix.commons.core.exception.MessageException {

  public MessageException(IMessage message) {
    super(message);
  }

}
