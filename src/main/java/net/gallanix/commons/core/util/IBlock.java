package net.gallanix.commons.core.util;

/** A piece of work applied to one object. */
public interface IBlock {

  /**
   * Takes any object, so the argument type is not checked at compile time, unlike IClosure.
   */
  void execute(Object object);
}
