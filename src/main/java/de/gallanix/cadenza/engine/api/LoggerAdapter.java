/*
 * Adapts a platform Logger to the ILogger interface. Each level forwards to the same-named Logger
 * method, and message objects are converted with String.valueOf. Throwable-only overloads pass the
 * Throwable through untouched.
 */
package de.gallanix.cadenza.engine.api;

import de.gallanix.cadenza.api.ILogger;
import de.gallanix.lib.logging.Logger;

import net.gallanix.commons.core.util.Ensure;

/**
 * Offers a platform logger to API users (e.g. scripts) as an ILogger; messages are logged as their
 * string form.
 */
public class LoggerAdapter implements ILogger {

  private final Logger logger;

  public LoggerAdapter(Logger logger) {
    // Rejects a null logger at construction, so the forwarding methods never have to check.
    Ensure.ensureArgumentNotNull(logger);
    this.logger = logger;
  }

  @Override
  public void debug(Object message) {
    // String.valueOf turns a null message into the text "null", so the logger never receives a
    // null message.
    logger.debug(String.valueOf(message));
  }

  @Override
  public void debug(Throwable t) {
    // The Throwable is passed on unchanged, without string conversion.
    logger.debug(t);
  }

  @Override
  public void debug(Object message, Throwable t) {
    // The message is converted to a string, while the Throwable is passed on as given.
    logger.debug(String.valueOf(message), t);
  }

  @Override
  public void info(Object message) {
    logger.info(String.valueOf(message));
  }

  @Override
  public void info(Throwable t) {
    logger.info(t);
  }

  @Override
  public void info(Object message, Throwable t) {
    logger.info(String.valueOf(message), t);
  }

  @Override
  public void warn(Object message) {
    logger.warn(String.valueOf(message));
  }

  @Override
  public void warn(Throwable t) {
    logger.warn(t);
  }

  @Override
  public void warn(Object message, Throwable t) {
    logger.warn(String.valueOf(message), t);
  }

  @Override
  public void error(Object message) {
    logger.error(String.valueOf(message));
  }

  @Override
  public void error(Throwable t) {
    logger.error(t);
  }

  @Override
  public void error(Object message, Throwable t) {
    logger.error(String.valueOf(message), t);
  }

  @Override
  public void fatal(Object message) {
    logger.fatal(String.valueOf(message));
  }

  @Override
  public void fatal(Throwable t) {
    logger.fatal(t);
  }

  @Override
  public void fatal(Object message, Throwable t) {
    logger.fatal(String.valueOf(message), t);
  }
}
