/*
 * Writes log messages as plain text to a print stream, standard error by default, without any
 * logging framework. The level and output stream are static, so setLevel or setOutputChannel on
 * any instance changes every MinimalLogger. Every level method funnels into the three-argument
 * log, which prints only messages that the current level includes.
 */
package de.gallanix.lib.logging.minimal;

import de.gallanix.lib.logging.Level;
import de.gallanix.lib.logging.Logger;

import java.io.PrintStream;

public class MinimalLogger extends Logger {

  private static Level level = Level.DEBUG;
  private static PrintStream outputChannel = System.err;

  public static void setOutputChannel(PrintStream outputChannel) {
    MinimalLogger.outputChannel = outputChannel;
  }

  @Override
  public void debug(String message) {
    log(message, Level.DEBUG);
  }

  @Override
  public void debug(String message, Throwable throwable) {
    log(message, throwable, Level.DEBUG);
  }

  @Override
  public void error(String message) {
    log(message, Level.ERROR);
  }

  @Override
  public void error(String message, Throwable throwable) {
    log(message, throwable, Level.ERROR);
  }

  @Override
  public void fatal(String message) {
    log(message, Level.FATAL);
  }

  @Override
  public void fatal(String message, Throwable throwable) {
    log(message, throwable, Level.FATAL);
  }

  @Override
  public void info(String message) {
    log(message, Level.INFO);
  }

  @Override
  public void info(String message, Throwable throwable) {
    log(message, throwable, Level.INFO);
  }

  @Override
  public boolean isEnabled(Level logLevel) {
    return level.includes(logLevel);
  }

  @Override
  public void setLevel(Level level) {
    MinimalLogger.level = level;
  }

  private void log(Object message, Level messageLevel) {
    log(message, null, messageLevel);
  }

  private void log(Object message, Throwable throwable, Level messageLevel) {
    if (level.includes(messageLevel)) {
      // Each line is a space, the level's string form, a tab and the message; when a throwable is
      // given, its stack trace follows on the same stream.
      outputChannel.println(" " + messageLevel + "\t" + message);
      if (throwable != null) {
        throwable.printStackTrace(outputChannel);
      }
    }
  }

  @Override
  public void warn(String message) {
    log(message, Level.WARN);
  }

  @Override
  public void warn(String message, Throwable throwable) {
    log(message, throwable, Level.WARN);
  }

  @Override
  public String getName() {
    // All instances report an empty name, since no category is kept.
    return "";
  }

  @Override
  public boolean isDebugEnabled() {
    return isEnabled(Level.DEBUG);
  }

}
