package net.gallanix.commons.core.message;

/** A message text of a given type. */
public interface IBasicMessage {

  String getText();

  MessageType getType();

  boolean isErrorMessage();
}
