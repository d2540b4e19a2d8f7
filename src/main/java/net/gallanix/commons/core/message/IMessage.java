package net.gallanix.commons.core.message;

/** A message with title and optional cause, as shown to the user. */
public interface IMessage extends IBasicMessage {

  /**
   * May be null; the constructors without a title leave it null.
   */
  String getTitle();

  Throwable getThrowable();

  /** @return the text, followed by the cause's message if there is a cause */
  String getDetailedText();
}
