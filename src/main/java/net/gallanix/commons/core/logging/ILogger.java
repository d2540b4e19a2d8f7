/*
 * Logs at debug, info and error levels; debug and error can also take a throwable.
 */
package net.gallanix.commons.core.logging;

/** Logging facade (implemented by de.gallanix.lib.logging.Logger). */
public interface ILogger {

  void debug(String message);

  void debug(String message, Throwable throwable);

  void info(String message);

  void error(String message);

  void error(String message, Throwable throwable);
}
