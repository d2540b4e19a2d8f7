package de.gallanix.lib.tools;

import javax.swing.SwingUtilities;

/**
 * Helpers for running code on the event dispatch thread.
 */
public class EventDispatchingThreadUtilities {

  private EventDispatchingThreadUtilities() {
  }

  /** Runs at once when called on the event dispatch thread, later on it otherwise. */
  public static void invokeLaterIfNecessary(Runnable runnable) {
    // On the event thread the runnable finishes before this returns; elsewhere it is only queued.
    if (SwingUtilities.isEventDispatchThread()) {
      runnable.run();
    }
    else {
      SwingUtilities.invokeLater(runnable);
    }
  }
}
