package de.gallanix.lfu.sds.client.model;

/** Executes a prepared piece of work, synchronously or in a thread of its own. */
public interface IRunner {

  /**
   * Whether this call blocks until the work ends depends on the implementation.
   */
  public void run();
}
