package de.gallanix.lib.memory;

/**
 * <p>
 * Represents memory intensive operations that can be demerged into
 * recoverable and non-recoverable parts.
 * </p>
 */
public interface IMemoryIntensiveRunnable extends Runnable
{

  /**
   * <p>
   * Defines how to recover from an out of memory situation.
   * </p>
   */
  public void recover();
}
