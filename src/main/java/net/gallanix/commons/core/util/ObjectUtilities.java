package net.gallanix.commons.core.util;

/** Null-safe helpers for equality, hash codes, string forms and comparison. */
public class ObjectUtilities {

  /**
   * Protected, not private, so that subclasses can inherit these helpers.
   */
  protected ObjectUtilities() {
    // static helpers
  }

  /**
   * Two nulls are equal; otherwise first.equals decides, so an asymmetric equals makes the result
   * depend on argument order.
   */
  public static boolean equals(Object first, Object second) {
    return first == null ? second == null : first.equals(second);
  }

  public static int getHashCode(Object object) {
    // Null hashes to 0, in line with equals treating two nulls as equal.
    return object == null ? 0 : object.hashCode();
  }

  /** @return the string form of the object, null for null */
  public static String toString(Object object) {
    return object == null ? null : object.toString();
  }

  public static boolean toStringEquals(Object first, Object second) {
    // Compares string forms, so the Integer 1 and the string "1" are equal, and so are two nulls.
    return equals(toString(first), toString(second));
  }

  /** Compares two comparables; null sorts before any other value. */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public static int compare(Comparable first, Comparable second) {
    if (first == null) {
      return second == null ? 0 : -1;
    }
    if (second == null) {
      return 1;
    }
    return first.compareTo(second);
  }
}
