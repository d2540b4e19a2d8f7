/*
 * Adapts the library's Logger to a Log4j 1.x logger of the same category. Every message method
 * funnels into log, which maps the level with toLog4j and passes the caller class name to Log4j as
 * the fully qualified name of the logging wrapper. Log4j then reports the location of the call
 * made just above that class. Level checks and level setting map the level the same way.
 */
package de.gallanix.lib.logging.log4j;

import de.gallanix.lib.logging.Level;
import de.gallanix.lib.logging.Logger;

/**
 * Logs through a Log4j logger; the caller class name (the adapter itself when null) lets Log4j find
 * the location of the logging call.
 */
public class Log4jLoggerAdapter extends Logger {

  private final org.apache.log4j.Logger logger;
  private final String callerClassName;

  public Log4jLoggerAdapter(String categoryName, String callerClassName) {
    this.logger = org.apache.log4j.Logger.getLogger(categoryName);
    // With null, Log4j skips frames up to this adapter, so the reported location is the code that
    // called the adapter.
    this.callerClassName = callerClassName == null ? Log4jLoggerAdapter.class.getName() : callerClassName;
  }

  private static org.apache.log4j.Level toLog4j(Level level) {
    switch (level) {
      case DEBUG:
        return org.apache.log4j.Level.DEBUG;
      case INFO:
        return org.apache.log4j.Level.INFO;
      case WARN:
        return org.apache.log4j.Level.WARN;
      case ERROR:
        return org.apache.log4j.Level.ERROR;
      // Only FATAL is left at this point; a null level throws before any case is chosen.
      default:
        return org.apache.log4j.Level.FATAL;
    }
  }

  private void log(Level level, String message, Throwable throwable) {
    logger.log(callerClassName, toLog4j(level), message, throwable);
  }

  @Override
  public void debug(String message) {
    log(Level.DEBUG, message, null);
  }

  @Override
  public void debug(String message, Throwable throwable) {
    log(Level.DEBUG, message, throwable);
  }

  @Override
  public void info(String message) {
    log(Level.INFO, message, null);
  }

  @Override
  public void info(String message, Throwable throwable) {
    log(Level.INFO, message, throwable);
  }

  @Override
  public void warn(String message) {
    log(Level.WARN, message, null);
  }

  @Override
  public void warn(String message, Throwable throwable) {
    log(Level.WARN, message, throwable);
  }

  @Override
  public void error(String message) {
    log(Level.ERROR, message, null);
  }

  @Override
  public void error(String message, Throwable throwable) {
    log(Level.ERROR, message, throwable);
  }

  @Override
  public void fatal(String message) {
    log(Level.FATAL, message, null);
  }

  @Override
  public void fatal(String message, Throwable throwable) {
    log(Level.FATAL, message, throwable);
  }

  @Override
  public boolean isEnabled(Level level) {
    // Uses the effective level, which is inherited from parent categories when none is set on this
    // one, and also the repository threshold.
    return logger.isEnabledFor(toLog4j(level));
  }

  @Override
  public void setLevel(Level level) {
    logger.setLevel(toLog4j(level));
  }

  @Override
  public String getName() {
    return logger.getName();
  }
}
