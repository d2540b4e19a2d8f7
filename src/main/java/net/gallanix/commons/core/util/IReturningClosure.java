package net.gallanix.commons.core.util;

/** A piece of work that returns a result or throws E. */
public interface IReturningClosure<R, E extends Throwable> {

  /**
   * Takes no argument, so any input must come from the closure's own state.
   */
  R execute() throws E;
}
