/*
 * Holds a result that one thread sets and other threads wait for. set or setException stores a
 * value or a wrapped failure, marks the result ready and wakes all waiters. get blocks until the
 * result is ready, and timedGet blocks for at most a timeout. setter wraps a Callable so that
 * running it fills in this result.
 */
package de.gallanix.lib.tools.swingworker;

import java.lang.reflect.InvocationTargetException;

public class FutureResult {

  protected Object value = null;
  protected boolean ready = false;
  protected InvocationTargetException exception = null;

  public FutureResult() {
    this.value = null;
    this.ready = false;
    this.exception = null;
  }

  public synchronized void clear() {
    this.value = null;
    this.exception = null;
    this.ready = false;
  }

  /**
   * A stored exception takes precedence over any value; this method is only reached with the
   * monitor held, from get and timedGet.
   */
  protected Object doGet() throws InvocationTargetException {
    if (exception != null) {
      throw exception;
    }
    return value;
  }

  public synchronized Object get() throws InterruptedException, InvocationTargetException {
    // The loop re-checks ready after each wakeup, so spurious wakeups do not return early.
    while (!ready) {
      wait();
    }
    return doGet();
  }

  public synchronized InvocationTargetException getException() {
    return exception;
  }

  public synchronized boolean isReady() {
    return ready;
  }

  /**
   * Returns the current value without waiting, or null if none is set yet; unlike get, it never
   * throws the stored exception.
   */
  public synchronized Object peek() {
    return value;
  }

  public synchronized void set(Object newValue) {
    this.value = newValue;
    this.ready = true;
    notifyAll();
  }

  public synchronized void setException(final Throwable throwable) {
    // Wrapping the throwable keeps it as the cause, so callers of get deal with a single checked
    // exception type.
    this.exception = new InvocationTargetException(throwable);
    this.ready = true;
    notifyAll();
  }

  public Runnable setter(final Callable function) {
    return new Runnable() {
      @Override
      public void run() {
        try {
          FutureResult.this.set(function.call());
        } catch (Throwable throwable) {
          FutureResult.this.setException(throwable);
        }
      }
    };
  }

  public synchronized Object timedGet(long timeout) throws TimeoutException, InterruptedException,
  InvocationTargetException {
    // The start time is only needed when a positive timeout will actually be waited for.
    long startTime = (timeout > 0L ? System.currentTimeMillis() : 0L);
    long remaining = timeout;
    if (ready) {
      return doGet();
    }
    // A zero or negative timeout fails at once unless the result is already ready.
    if (remaining <= 0) {
      throw new TimeoutException(timeout);
    }
    while (true) {
      wait(remaining);
      if (ready) {
        return doGet();
      }
      // The remaining time is recomputed from the start, so early wakeups do not stretch the total
      // wait; with a timeout of 1000 and a wakeup after 300 ms, the next wait lasts 700 ms.
      remaining = timeout - (System.currentTimeMillis() - startTime);
      if (remaining <= 0) {
        throw new TimeoutException(timeout);
      }
    }
  }
}
