/*
 * Wraps a logger for one category and forwards every logging, level and enablement call to it.
 * changeLogging can swap that logger for one taken from a new factory, so loggers fetched once
 * follow the change. The category name is stored here, so getName stays the same across swaps.
 */
package de.gallanix.lib.logging;

/**
 * Hands the calls on to the logger of the current factory, so loggers fetched once follow a change
 * of the factory.
 */
class LoggerProxy extends Logger {

  private final String categoryName;
  /**
   * Volatile, so a logger swapped in on one thread is seen by the threads that log through this
   * proxy.
   */
  private volatile Logger logger;

  LoggerProxy(Logger logger, String categoryName) {
    this.logger = logger;
    this.categoryName = categoryName;
  }

  void changeLogging(ILoggerFactory factory) {
    // Fetches the replacement by the stored category name; every later call goes to the new
    // logger.
    logger = factory.getLogger(categoryName);
  }

  @Override
  public void debug(String message) {
    logger.debug(message);
  }

  @Override
  public void debug(String message, Throwable throwable) {
    logger.debug(message, throwable);
  }

  @Override
  public void info(String message) {
    logger.info(message);
  }

  @Override
  public void info(String message, Throwable throwable) {
    logger.info(message, throwable);
  }

  @Override
  public void warn(String message) {
    logger.warn(message);
  }

  @Override
  public void warn(String message, Throwable throwable) {
    logger.warn(message, throwable);
  }

  @Override
  public void error(String message) {
    logger.error(message);
  }

  @Override
  public void error(String message, Throwable throwable) {
    logger.error(message, throwable);
  }

  @Override
  public void fatal(String message) {
    logger.fatal(message);
  }

  @Override
  public void fatal(String message, Throwable throwable) {
    logger.fatal(message, throwable);
  }

  @Override
  public boolean isEnabled(Level level) {
    return logger.isEnabled(level);
  }

  @Override
  public void setLevel(Level level) {
    logger.setLevel(level);
  }

  @Override
  public String getName() {
    return categoryName;
  }
}
