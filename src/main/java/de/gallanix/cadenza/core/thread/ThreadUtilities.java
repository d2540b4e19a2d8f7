/*
 * Creates unstarted threads in the central exception handling's thread group that take on a
 * snapshot of the creator's logging context, drop it when they finish, and run one priority level
 * lower.
 */
package de.gallanix.cadenza.core.thread;

import de.gallanix.lib.logging.Logging;

import java.util.Stack;

import net.gallanix.commons.core.exception.CentralExceptionHandling;

public class ThreadUtilities {

  public static Thread createThread(final Runnable runnable) {
    final Stack<?> context = Logging.getNdc().cloneStack();
    final Thread thread = new Thread(CentralExceptionHandling.createThreadGroup(), new Runnable() {

      @Override
      public void run() {
        Logging.getNdc().inherit(context);
        try {
          runnable.run();
        }
        finally {
          Logging.getNdc().remove();
        }

      }
    });
    decreasePriority(thread);
    return thread;
  }

  private static void decreasePriority(Thread thread) {
    // Priority 5 becomes 4; at MIN_PRIORITY the max keeps 1, a value setPriority accepts.
    thread.setPriority(Math.max(thread.getPriority() - 1, Thread.MIN_PRIORITY));
  }
}
