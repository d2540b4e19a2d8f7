/*
 * Contract for a comparable-valued interval that tests membership and overlap and accepts
 * visitors.
 */
package de.gallanix.lib.interval.model;

public interface IValueInterval<T extends Comparable<T>> {

  boolean isSingleValueInterval();

  boolean isTwoValueInterval();

  void accept(IValueIntervalVisitor<T> visitor);

  boolean contains(T value);

  boolean intersects(IValueInterval<T> otherValueInterval);

}
