/*
 * Abstract logger with five levels from debug to fatal. Subclasses implement the message forms and
 * the level checks. The throwable-only form of each level reuses the throwable's message and
 * passes the throwable along.
 */
package de.gallanix.lib.logging;

import net.gallanix.commons.core.logging.ILogger;

/**
 * A facade for a logger. 
 */
public abstract class Logger implements ILogger {

  public abstract void debug(String message);

  public void debug(Throwable throwable) {
    // Uses the throwable's own message as the log text, which is null when the throwable has no
    // message.
    debug(throwable.getMessage(), throwable);
  }

  public abstract void debug(String message, Throwable throwable);

  public abstract void info(String message);

  public void info(Throwable throwable) {
    info(throwable.getMessage(), throwable);
  }

  public abstract void info(String message, Throwable throwable);

  public abstract void warn(String message);

  public void warn(Throwable throwable) {
    warn(throwable.getMessage(), throwable);
  }

  public abstract void warn(String message, Throwable throwable);

  public abstract void error(String message);

  public void error(Throwable throwable) {
    error(throwable.getMessage(), throwable);
  }

  public abstract void error(String message, Throwable throwable);

  public abstract void fatal(String message);

  public void fatal(Throwable throwable) {
    fatal(throwable.getMessage(), throwable);
  }

  public abstract void fatal(String message, Throwable throwable);

  public abstract boolean isEnabled(Level level);

  /**
   * Shorthand for the general check, so subclasses only implement isEnabled.
   */
  public boolean isDebugEnabled() {
    return isEnabled(Level.DEBUG);
  }

  public abstract void setLevel(Level level);

  public abstract String getName();
}
