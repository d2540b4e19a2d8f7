/*
 * Routes log4j events by level to two inner appenders: everything at DEBUG or above goes to a
 * daily rolling file, and ERROR or above also goes to the console. Layout, file name and date
 * pattern are forwarded to the inner appenders, so those setters must be called before
 * activateOptions, which activates both; close closes both.
 */
package de.gallanix.lib.logging.log4j;

import net.gallanix.commons.core.util.Ensure;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.DailyRollingFileAppender;
import org.apache.log4j.Layout;
import org.apache.log4j.Level;
import org.apache.log4j.spi.LoggingEvent;

public class LevelDelegatingAppender extends AppenderSkeleton {

  private final ConsoleAppender consoleAppender = new ConsoleAppender();
  private final DailyRollingFileAppender fileAppender = new DailyRollingFileAppender();

  @Override
  protected void append(LoggingEvent event) {
    Level level = event.getLevel();
    // The inner appenders' append is called directly, which skips their own threshold and filters,
    // so only this appender's settings filter events. Example: WARN reaches the file only, while
    // ERROR and FATAL reach both.
    if (level.isGreaterOrEqual(Level.DEBUG)) {
      fileAppender.append(event);
    }
    if (level.isGreaterOrEqual(Level.ERROR)) {
      consoleAppender.append(event);
    }
  }

  @Override
  public void close() {
    consoleAppender.close();
    fileAppender.close();
  }

  @Override
  public boolean requiresLayout() {
    return consoleAppender.requiresLayout() || fileAppender.requiresLayout();
  }

  @Override
  public void setLayout(Layout layout) {
    consoleAppender.setLayout(layout);
    fileAppender.setLayout(layout);
  }

  /**
   * setLayout gives both inner appenders the same layout, so a mismatch here means one of them was
   * changed on its own.
   */
  @Override
  public Layout getLayout() {
    Ensure.ensureArgumentEquals(
        "Layouts have to be equal.", consoleAppender.getLayout(), fileAppender.getLayout());
    return consoleAppender.getLayout();
  }

  public void setFile(String file) {
    this.fileAppender.setFile(file);
  }

  @Override
  public void activateOptions() {
    consoleAppender.activateOptions();
    fileAppender.activateOptions();
  }

  public String getFile() {
    return fileAppender.getFile();
  }

  public void setDatePattern(String pattern) {
    this.fileAppender.setDatePattern(pattern);
  }

  public String getDatePattern() {
    return this.fileAppender.getDatePattern();
  }
}
