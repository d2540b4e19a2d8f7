package net.gallanix.commons.core.exception;

/**
 * Sends exceptions that no caller caught to one handler: those of threads in the thread group made
 * here and (as default handler) those of all other threads, the event dispatch thread included.
 */
public class CentralExceptionHandling {

  private static volatile IExceptionHandler handler;

  private CentralExceptionHandling() {
    // static helpers
  }

  public static void setHandler(IExceptionHandler exceptionHandler) {
    // Volatile, so every thread sees a handler swapped at any time.
    handler = exceptionHandler;
    // Calling this again replaces the default handler; each call installs a wrapper that reads the
    // current handler.
    Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
      @Override
      public void uncaughtException(Thread thread, Throwable exception) {
        handle(thread, exception);
      }
    });
  }

  /** @return a thread group that hands its threads' uncaught exceptions to the handler */
  public static ThreadGroup createThreadGroup() {
    return new ThreadGroup("CentralExceptionHandling") {
      @Override
      public void uncaughtException(Thread thread, Throwable exception) {
        CentralExceptionHandling.handle(thread, exception);
      }
    };
  }

  private static void handle(Thread thread, Throwable exception) {
    IExceptionHandler currentHandler = handler;
    // With no handler set, the stack trace is printed to standard error, headed by the thread's
    // name.
    if (currentHandler == null) {
      System.err.print("Exception in thread \"" + thread.getName() + "\" ");
      exception.printStackTrace();
    }
    else {
      currentHandler.handle(exception);
    }
  }
}
