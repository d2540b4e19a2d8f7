/*
 * Creates named timers; a daemon timer thread does not keep the JVM alive.
 */
package net.gallanix.commons.core.thread;

import java.util.Timer;

public class TimerFactory {

  private TimerFactory() {
    // static helpers
  }

  public static Timer createTimer(boolean daemon, String name) {
    return new Timer(name, daemon);
  }
}
