package net.gallanix.commons.core.message;

/** Keeps the first message of the highest priority among those added; null messages are skipped. */
public class HighestPriorityMessageBuilder {

  private IBasicMessage message;

  public void addMessage(IBasicMessage newMessage) {
    // Strictly greater, so among equal priorities the first message stays. WARNING then ERROR
    // replaces; WARNING then WARNING keeps the first.
    if (newMessage != null
        && (message == null || newMessage.getType().getPriority() > message.getType().getPriority())) {
      message = newMessage;
    }
  }

  /** @return the message with the highest priority, null if none was added */
  public IBasicMessage getHighestPriorityMessage() {
    return message;
  }
}
