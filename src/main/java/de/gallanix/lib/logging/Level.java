package de.gallanix.lib.logging;

/**
 * Log levels, from the most detailed to the most severe.
 */
public enum Level {
  DEBUG, INFO, WARN, ERROR, FATAL;

  /** Whether a logger set to this level writes messages of the given level. */
  public boolean includes(Level messageLevel) {
    // Uses declaration order; e.g. WARN includes ERROR and FATAL but not INFO.
    return messageLevel.compareTo(this) >= 0;
  }
}
