package net.gallanix.commons.core.util;

/** A piece of work applied to one value that may throw E. */
public interface IExceptionThrowingClosure<T, E extends Throwable> {

  /**
   * Like IClosure, but the work may throw E, checked or unchecked.
   */
  void execute(T input) throws E;
}
