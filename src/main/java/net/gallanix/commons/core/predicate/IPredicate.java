package net.gallanix.commons.core.predicate;

/** A yes/no test of one value. */
public interface IPredicate<T> {

  /**
   * Used by ArrayUtilities and CollectionUtilities for searching and filtering.
   */
  boolean evaluate(T value);
}
