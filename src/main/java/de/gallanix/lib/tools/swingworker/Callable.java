package de.gallanix.lib.tools.swingworker;

/**
 * A computation that returns a result or fails.
 */
public interface Callable {

  /**
   * Unlike Runnable.run, returns a value and may throw checked exceptions.
   */
  Object call() throws Exception;
}
