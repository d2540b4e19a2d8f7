package net.gallanix.commons.core.message;

/** Kind of a message; a higher priority wins where several messages compete. */
public enum MessageType {
  /**
   * Priorities rise in declaration order; HighestPriorityMessageBuilder compares them.
   */
  INFORMATION(0), QUESTION(1), WARNING(2), ERROR(3);

  private final int priority;

  private MessageType(int priority) {
    this.priority = priority;
  }

  public int getPriority() {
    return priority;
  }
}
