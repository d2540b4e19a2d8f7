/*
 * Comparator class for null values: it accepts only null, and its comparator ranks any two values
 * as equal.
 */
package de.gallanix.lib.basics.compare;

import java.util.Comparator;

/**
 * Accepts null values; all nulls are equal.
 */
public class NullValueComparatorClass implements IComparatorClass {

  @Override
  public boolean isAccepted(Object value) {
    return value == null;
  }

  @Override
  public Comparator<Object> getComparator() {
    // A new comparator on each call; returning 0 fits because only nulls reach it.
    return new Comparator<Object>() {
      @Override
      public int compare(Object o1, Object o2) {
        return 0;
      }
    };
  }
}
