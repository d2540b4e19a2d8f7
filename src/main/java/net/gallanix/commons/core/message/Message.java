/*
 * Adds an optional title and throwable to BasicMessage. Every constructor chains into the
 * four-argument one, and the superclass still refuses a null text or type.
 */
package net.gallanix.commons.core.message;

/** A message with optional title and cause; a message built from a cause alone is an error. */
public class Message extends BasicMessage implements IMessage {

  private final String title;
  private final Throwable throwable;

  public Message(String text, MessageType type) {
    this(null, text, type, null);
  }

  public Message(String text, Throwable throwable) {
    // A text given with a throwable always makes an ERROR message.
    this(null, text, MessageType.ERROR, throwable);
  }

  public Message(String text, MessageType type, Throwable throwable) {
    this(null, text, type, throwable);
  }

  public Message(String title, String text, MessageType type) {
    this(title, text, type, null);
  }

  public Message(String title, String text, MessageType type, Throwable throwable) {
    super(text, type);
    this.title = title;
    this.throwable = throwable;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public Throwable getThrowable() {
    return throwable;
  }

  @Override
  public String getDetailedText() {
    // A cause that has no message adds nothing. With text "Save failed" and a cause whose message
    // is "Disk full", the result is "Save failed\nDisk full".
    if (throwable == null || throwable.getMessage() == null) {
      return getText();
    }
    return getText() + "\n" + throwable.getMessage();
  }
}
