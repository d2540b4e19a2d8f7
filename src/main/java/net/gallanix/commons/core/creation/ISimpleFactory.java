package net.gallanix.commons.core.creation;

/** Creates instances without arguments. */
public interface ISimpleFactory<T> {

  /**
   * Takes no arguments, so the instance's setup must come from the factory itself.
   */
  T createInstance();
}
