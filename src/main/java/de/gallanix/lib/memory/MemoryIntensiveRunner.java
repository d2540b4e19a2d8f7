/*
 * Runs a memory-intensive task and turns an OutOfMemoryError into a recovery step. The task's
 * recover method is called, the failure is recorded, and the optional handler is told afterwards.
 * If recover itself throws, an Error is raised and the handler is not called.
 */
package de.gallanix.lib.memory;

public class MemoryIntensiveRunner implements Runnable {

  private final IMemoryIntensiveRunnable runnable;
  /**
   * Set only by a caught OutOfMemoryError and never cleared, so later runs of the same instance
   * still report the failure.
   */
  private boolean hasFailed = false;
  private final IOutOfMemoryErrorHandler errorHandler;

  public MemoryIntensiveRunner(IMemoryIntensiveRunnable runnable) {
    this(runnable, null);
  }

  public MemoryIntensiveRunner(
      IMemoryIntensiveRunnable runnable,
      IOutOfMemoryErrorHandler errorHandler) {
    this.runnable = runnable;
    this.errorHandler = errorHandler;
  }

  @Override
  public void run() {
    try {
      runnable.run();
    }
    catch (OutOfMemoryError e) {
      hasFailed = true;
      try {
        runnable.recover();
      }
      catch (Throwable t) {
        throw new Error("Error recovering IMemoryIntensiveRunnable.");
      }
    }
    if (hasFailed()) {
      if (errorHandler != null) {
        errorHandler.outOfMemoryErrorOccured();
      }
    }
  }

  public boolean hasFailed() {
    return hasFailed;
  }
}
