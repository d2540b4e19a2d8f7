package net.gallanix.commons.core.predicate;

/** A condition that is confirmed or not. */
public interface ICheck {

  /**
   * Unlike IPredicate, takes no argument; the check carries its own state.
   */
  boolean isConfirmed();
}
