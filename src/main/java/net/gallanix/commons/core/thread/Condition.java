package net.gallanix.commons.core.thread;

import net.gallanix.commons.core.logging.ILogger;
import net.gallanix.commons.core.util.Ensure;

/** A boolean that threads can wait for to become true. */
public class Condition {

  private final ILogger logger;
  private boolean value;
  private int releaseCount;

  public Condition(ILogger logger, boolean value) {
    Ensure.ensureArgumentNotNull(logger);
    this.logger = logger;
    this.value = value;
  }

  public synchronized void setTrue() {
    value = true;
    notifyAll();
  }

  public synchronized void setFalse() {
    value = false;
  }

  /** Wakes all waiting threads without changing the value. */
  public synchronized void releaseAll() {
    releaseCount++;
    notifyAll();
  }

  /**
   * Waits until the value is true, the timeout (ms; 0 = none) has passed or {@link #releaseAll()}
   * is called.
   */
  public synchronized void waitForTrue(long timeout) throws InterruptedException {
    long end = System.currentTimeMillis() + timeout;
    int release = releaseCount;
    while (!value && release == releaseCount) {
      long rest = end - System.currentTimeMillis();
      if (timeout <= 0) {
        wait();
      }
      else if (rest > 0) {
        wait(rest);
      }
      else {
        logger.debug("Condition still false after " + timeout + " ms.");
        return;
      }
    }
  }
}
