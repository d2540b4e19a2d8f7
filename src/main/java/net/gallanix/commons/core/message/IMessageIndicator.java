package net.gallanix.commons.core.message;

/** Shows messages to the user. */
public interface IMessageIndicator {

  void showMessage(IMessage message);

  /** Shows the message and then runs runAfterShowing (if not null). */
  void showMessage(IMessage message, Runnable runAfterShowing);
}
