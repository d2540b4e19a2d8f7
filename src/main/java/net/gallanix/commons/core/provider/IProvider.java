package net.gallanix.commons.core.provider;

/** Provides an object when asked. */
public interface IProvider<T> {

  /**
   * Whether each call returns a new object is up to the implementation.
   */
  T getObject();
}
