/*
 * Static contract checks that return silently or throw: argument, index, value and class checks
 * throw IllegalArgumentException, while ensureTrue and the checks built on it throw
 * ContractFailedException. Most overloads add a default message and delegate, so nearly all
 * argument checks end in ensureArgumentTrue(String, boolean) and all state checks in
 * ensureTrue(String, boolean).
 */
package net.gallanix.commons.core.util;

/**
 * Contract checks: argument checks throw {@link IllegalArgumentException}, state checks throw
 * {@link ContractFailedException}.
 */
public class Ensure {

  protected Ensure() {
    // static helpers; subclassed by extensions
  }

  public static void ensureArgumentNotNull(Object object) {
    ensureArgumentNotNull("Argument must not be null.", object);
  }

  public static void ensureArgumentNotNull(String message, Object object) {
    ensureArgumentTrue(message, object != null);
  }

  public static void ensureArgumentNotNullOrEmpty(Object[] array) {
    // The null check runs first, so a null array fails with IllegalArgumentException rather than a
    // NullPointerException on length.
    ensureArgumentNotNull(array);
    ensureArgumentTrue("Array must not be empty.", array.length > 0);
  }

  public static void ensureArgumentArrayContentsNotNull(Object[] array) {
    ensureArgumentNotNull(array);
    for (int i = 0; i < array.length; i++) {
      // The message names the first null index: {a, null} fails with "Array element 1 must not be
      // null."
      ensureArgumentNotNull("Array element " + i + " must not be null.", array[i]);
    }
  }

  public static void ensureArgumentArrayContains(String message, Object[] array, Object element) {
    ensureArgumentNotNull(array);
    for (Object each : array) {
      // Null-aware equality, so a null element is found when the array holds a null.
      if (ObjectUtilities.equals(each, element)) {
        return;
      }
    }
    throw new IllegalArgumentException(message);
  }

  public static void ensureArgumentTrue(boolean condition) {
    ensureArgumentTrue("Argument condition violated.", condition);
  }

  public static void ensureArgumentTrue(String message, boolean condition) {
    if (!condition) {
      throw new IllegalArgumentException(message);
    }
  }

  public static void ensureArgumentFalse(boolean condition) {
    ensureArgumentTrue(!condition);
  }

  public static void ensureArgumentFalse(String message, boolean condition) {
    ensureArgumentTrue(message, !condition);
  }

  public static void ensureArgumentEquals(Object expected, Object actual) {
    // The message is built before the check, so both values' toString runs even when they are
    // equal.
    ensureArgumentEquals("Expected " + expected + " but was " + actual, expected, actual);
  }

  public static void ensureArgumentEquals(String message, Object expected, Object actual) {
    ensureArgumentTrue(message, ObjectUtilities.equals(expected, actual));
  }

  public static void ensureArgumentInstanceOf(Object object, Class<?> clazz) {
    // A null object is no instance and fails; clazz must not be null because its name is read for
    // the message.
    ensureArgumentTrue(object + " is no instance of " + clazz.getName(), clazz.isInstance(object));
  }

  public static void ensureArgumentIndexInBounds(int index, Range range) {
    ensureArgumentTrue("Index " + index + " out of bounds " + range, range.contains(index));
  }

  public static void ensureArrayIndex(int index, int min, int max) {
    // Both bounds are inclusive: with min 0 and max 4, index 4 passes and 5 fails.
    ensureArgumentTrue("Index " + index + " not within [" + min + ", " + max + "]", index >= min && index <= max);
  }

  public static void ensureValueWithin(double value, double min, double max) {
    // Inclusive on both ends; a NaN value fails because every comparison with NaN is false.
    ensureArgumentTrue("Value " + value + " not within [" + min + ", " + max + "]", value >= min && value <= max);
  }

  public static void ensureClassAssignableFrom(Class<?> clazz, Class<?> superclass) {
    // Passes when clazz is superclass itself or any subtype of it.
    ensureArgumentTrue(clazz + " is not assignable to " + superclass, superclass.isAssignableFrom(clazz));
  }

  public static void ensureNotNull(Object object) {
    ensureNotNull("Object must not be null.", object);
  }

  public static void ensureNotNull(String message, Object object) {
    ensureTrue(message, object != null);
  }

  public static void ensureNull(Object object) {
    ensureNull("Object must be null.", object);
  }

  public static void ensureNull(String message, Object object) {
    ensureTrue(message, object == null);
  }

  public static void ensureTrue(boolean condition) {
    ensureTrue("Condition violated.", condition);
  }

  public static void ensureTrue(String message, boolean condition) {
    // ContractFailedException is an IllegalStateException, so state failures can be caught apart
    // from argument failures.
    if (!condition) {
      throw new ContractFailedException(message);
    }
  }

  public static void ensureFalse(String message, boolean condition) {
    ensureTrue(message, !condition);
  }

  public static void ensureEqual(Object expected, Object actual) {
    ensureTrue("Expected " + expected + " but was " + actual, ObjectUtilities.equals(expected, actual));
  }
}
