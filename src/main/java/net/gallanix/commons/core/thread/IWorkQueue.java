package net.gallanix.commons.core.thread;

/** Takes work to be run later on worker threads. */
public interface IWorkQueue {

  /**
   * The runnable may run after execute has returned.
   */
  void execute(Runnable runnable);
}
