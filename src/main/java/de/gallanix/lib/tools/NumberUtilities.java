/*
 * Static helpers for ascending index arrays and for converting numbers and numeric strings between
 * types. toLong goes through toBigDecimal for anything that is not a Number. isNumberConvertable
 * tests strings with the same trimmed BigDecimal parse that toBigDecimal uses.
 */
package de.gallanix.lib.tools;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Number conversions.
 */
public class NumberUtilities {

  private NumberUtilities() {
  }

  /** 0, 1, ..., count - 1 */
  public static int[] createAscendingIntArray(int count) {
    final int[] result = new int[count];
    for (int i = 0; i < count; i++) {
      result[i] = i;
    }
    return result;
  }

  /** from, from + 1, ..., to */
  public static Integer[] createAscendingIntegerArray(int from, int to) {
    // When to is below from the array is empty; from 3 to 5 gives length 3 and the values 3, 4 and
    // 5.
    final Integer[] result = new Integer[Math.max(0, to - from + 1)];
    for (int i = 0; i < result.length; i++) {
      result[i] = Integer.valueOf(from + i);
    }
    return result;
  }

  public static Integer toInteger(Number number) {
    // Other Number types are narrowed by intValue, so 2.9 becomes 2.
    return number == null || number instanceof Integer ? (Integer) number : Integer.valueOf(number.intValue());
  }

  /** Numbers and numeric strings as Long; null stays null. */
  public static Long toLong(Object value) {
    if (value == null || value instanceof Long) {
      return (Long) value;
    }
    if (value instanceof Number) {
      return Long.valueOf(((Number) value).longValue());
    }
    // Strings are parsed as decimals and the fraction is dropped, so "12.7" gives 12; text that is
    // not a number throws NumberFormatException.
    return Long.valueOf(toBigDecimal(value).longValue());
  }

  public static boolean isNumberConvertable(Object value) {
    if (value instanceof Number) {
      return true;
    }
    if (value instanceof String) {
      try {
        new BigDecimal(((String) value).trim());
        return true;
      }
      catch (NumberFormatException e) {
        return false;
      }
    }
    return false;
  }

  public static BigDecimal toBigDecimal(Object value) {
    if (value instanceof BigDecimal) {
      return (BigDecimal) value;
    }
    if (value instanceof BigInteger) {
      return new BigDecimal((BigInteger) value);
    }
    if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
      return BigDecimal.valueOf(((Number) value).longValue());
    }
    if (value instanceof Number) {
      // Float and Double go through the decimal form of the double, so Float 0.1f gives
      // 0.10000000149011612.
      return BigDecimal.valueOf(((Number) value).doubleValue());
    }
    // A null value becomes the text "null" here and throws NumberFormatException.
    return new BigDecimal(String.valueOf(value).trim());
  }

  /** An Integer or Long where the value is whole and fits, a Double otherwise. */
  public static Number createBestFittingNumberObject(double value) {
    // NaN fails the rint test and infinity is excluded, so both stay Double. 3.0 gives Integer 3,
    // 3.0e10 gives Long 30000000000, and 2.5 gives Double 2.5.
    if (value == Math.rint(value) && !Double.isInfinite(value)) {
      if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
        return Integer.valueOf((int) value);
      }
      if (value >= Long.MIN_VALUE && value <= Long.MAX_VALUE) {
        return Long.valueOf((long) value);
      }
    }
    return Double.valueOf(value);
  }
}
