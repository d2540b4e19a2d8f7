package de.gallanix.lfu.sds.client.model.thread;

/** Stops a running query runner. */
public interface IRunnerStopper {

  /**
   * Ends the running query runner. It returns nothing and declares no checked exception.
   */
  public void stopRunner();
}
