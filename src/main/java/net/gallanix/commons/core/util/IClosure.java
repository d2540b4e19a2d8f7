package net.gallanix.commons.core.util;

/** A piece of work applied to one element. */
public interface IClosure<T> {

  /**
   * Returns nothing, so side effects are the only outcome of the work.
   */
  void execute(T input);
}
