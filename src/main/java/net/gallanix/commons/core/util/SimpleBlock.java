package net.gallanix.commons.core.util;

/** A piece of work without arguments. */
public interface SimpleBlock {

  /**
   * Takes no argument and declares no checked exception; compare IExceptionThrowingBlock.
   */
  void execute();
}
