package net.gallanix.commons.core.util;

/** Turns a value of one type into a value of another. */
public interface ITransformer<I, O> {

  /**
   * Called once per value; how null is mapped is up to the implementation.
   */
  O transform(I input);
}
