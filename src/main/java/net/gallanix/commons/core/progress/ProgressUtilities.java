package net.gallanix.commons.core.progress;

public class ProgressUtilities {

  private ProgressUtilities() {
    // static helpers
  }

  /** @throws InterruptedException if the task was canceled */
  public static void checkInterrupted(ICancelable cancelable) throws InterruptedException {
    // Only polls the flag; the thread's interrupt status is neither read nor set.
    if (cancelable.isCanceled()) {
      throw new InterruptedException("Abgebrochen");
    }
  }
}
