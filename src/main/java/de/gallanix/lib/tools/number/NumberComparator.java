package de.gallanix.lib.tools.number;

import java.util.Comparator;

/**
 * Compares two objects of the same class by their natural order.
 * Compares two objects of different classes numerically
 * with double precision.
 */
public class NumberComparator implements Comparator {
  
  /**
   * Compares two objects of same class by their natural order.
   * Compares two objects of different class numerically.
   * The decision, whether to treat the objects as of same
   * class is made by comparing their classes for identity.
   * The compareTo method of the first object will be called,
   * if both classes are the same.
   * @throws ClassCastException
   */
  public int compare(Object o1, Object o2) {
    // Same class uses natural order; mixed classes use double values, so large longs can compare
    // equal.
    if (o1.getClass() == o2.getClass()) {
      // Throws ClassCastException if the class is not Comparable; null input throws
      // NullPointerException.
      return ((Comparable) o1).compareTo(o2);
    } else {
      // Both must be Numbers; Double.compare orders NaN highest and -0.0 below 0.0.
      return Double.compare(((Number)o1).doubleValue(), ((Number)o2).doubleValue());
    }
  }
  
}
