package net.gallanix.commons.core.util;

/** A piece of work without arguments that may throw E. */
public interface IExceptionThrowingBlock<E extends Throwable> {

  /**
   * E may be a checked exception, which callers must then catch or declare.
   */
  void execute() throws E;
}
