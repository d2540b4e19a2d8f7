/*
 * Holds the text and type of a message and never changes them. The shorter constructors chain to
 * the two-argument one, which refuses a null text or type, so equals and hashCode can use both
 * fields directly.
 */
package net.gallanix.commons.core.message;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public class BasicMessage implements IBasicMessage {

  private final String text;
  private final MessageType type;

  /** Creates an empty information message. */
  public BasicMessage() {
    this("");
  }

  /** Creates an information message. */
  public BasicMessage(String text) {
    this(text, MessageType.INFORMATION);
  }

  public BasicMessage(String text, MessageType type) {
    Ensure.ensureArgumentNotNull(text);
    Ensure.ensureArgumentNotNull(type);
    this.text = text;
    this.type = type;
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public MessageType getType() {
    return type;
  }

  @Override
  public boolean isErrorMessage() {
    return type == MessageType.ERROR;
  }

  @Override
  public boolean equals(Object obj) {
    // Comparing exact classes means a Message never equals a BasicMessage. Message adds no equals
    // of its own, so two Messages with the same text and type are equal whatever their titles.
    if (obj == null || obj.getClass() != getClass()) {
      return false;
    }
    BasicMessage other = (BasicMessage) obj;
    return text.equals(other.text) && type == other.type;
  }

  @Override
  public int hashCode() {
    // Multiplying by 31 keeps the text and type hashes apart.
    return text.hashCode() * 31 + ObjectUtilities.getHashCode(type);
  }

  @Override
  public String toString() {
    // For example, "ERROR: Disk full".
    return type + ": " + text;
  }
}
