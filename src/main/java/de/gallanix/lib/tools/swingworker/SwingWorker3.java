package de.gallanix.lib.tools.swingworker;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

/**
 * Runs construct() in a background thread and then finished() on the event dispatch thread.
 */
public abstract class SwingWorker3 {

  private final FutureResult result = new FutureResult();
  private Thread thread;

  /** The work done in the background thread; its return value is the result. */
  public abstract Object construct();

  /** Called on the event dispatch thread after construct() has returned. */
  public void finished() {
    // nothing by default
  }

  public synchronized void start() {
    // A second start while running is ignored; once finished, start runs construct() again with
    // the same FutureResult.
    if (thread != null) {
      return;
    }
    thread = new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          result.set(construct());
        }
        catch (Throwable throwable) {
          // Throwable, so Errors also go through setException.
          result.setException(throwable);
        }
        finally {
          // Cleared before finished() is queued, so interrupt() from here on does nothing.
          synchronized (SwingWorker3.this) {
            thread = null;
          }
        }
        // Queued only after the result has been set.
        SwingUtilities.invokeLater(new Runnable() {
          @Override
          public void run() {
            finished();
          }
        });
      }
    }, getClass().getName());
    thread.start();
  }

  public synchronized void interrupt() {
    if (thread != null) {
      thread.interrupt();
    }
  }

  /** Waits for the result (null where construct() failed or the wait is interrupted). */
  public Object get() {
    try {
      return result.get();
    }
    catch (InterruptedException e) {
      // Restores the interrupt flag; the caller gets null, as for a failed construct().
      Thread.currentThread().interrupt();
      return null;
    }
    catch (InvocationTargetException e) {
      // The cause is dropped, so a failure looks like a null result.
      return null;
    }
  }

  /** The result so far, without waiting. */
  public Object getValue() {
    return result.peek();
  }
}
