/*
 * A message class for the Swing side that adds nothing to its core superclass; each constructor
 * passes the text, type and throwable straight through.
 */
package net.gallanix.commons.swing.message;

import net.gallanix.commons.core.message.MessageType;

/** A message as shown by the swing dialogs. */
public class Message extends net.gallanix.commons.core.message.Message {

  public Message(String text, MessageType type) {
    super(text, type);
  }

  public Message(String text, Throwable throwable) {
    super(text, throwable);
  }

  public Message(String text, MessageType type, Throwable throwable) {
    super(text, type, throwable);
  }
}
