package de.gallanix.cadenza.diag.util;

import java.util.Arrays;
import java.util.TreeSet;

/**
 * Array helpers for the series index lists of the chart model. All methods return new arrays and
 * leave their arguments unchanged.
 */
public class Utilities {

  protected Utilities() {
  }

  public static int[] concat(int[] first, int[] second) {
    final int[] result = Arrays.copyOf(first, first.length + second.length);
    System.arraycopy(second, 0, result, first.length, second.length);
    return result;
  }

  public static int[] append(int[] array, int value) {
    return concat(array, new int[] { value });
  }

  public static <T> T[] append(T[] array, T value) {
    final T[] result = Arrays.copyOf(array, array.length + 1);
    result[array.length] = value;
    return result;
  }

  public static int[] removeLast(int[] array) {
    return Arrays.copyOf(array, array.length - 1);
  }

  public static <T> T[] removeLast(T[] array) {
    return Arrays.copyOf(array, array.length - 1);
  }

  /** Removes every occurrence of the value. */
  public static int[] remove(int[] array, int value) {
    int[] result = new int[0];
    for (int element : array) {
      if (element != value) {
        result = append(result, element);
      }
    }
    return result;
  }

  public static boolean contains(int[] array, int value) {
    return position(array, value) >= 0;
  }

  /** Returns the index of the first occurrence of the value, or -1. */
  public static int position(int[] array, int value) {
    for (int i = 0; i < array.length; i++) {
      if (array[i] == value) {
        return i;
      }
    }
    return -1;
  }

  public static boolean haveEntriesInCommon(int[] first, int[] second) {
    for (int element : first) {
      if (contains(second, element)) {
        return true;
      }
    }
    return false;
  }

  /** Returns the values of both arrays in ascending order, each once. */
  public static int[] getSortedCombination(int[] first, int[] second) {
    final TreeSet<Integer> values = new TreeSet<Integer>();
    for (int element : concat(first, second)) {
      values.add(element);
    }
    final int[] result = new int[values.size()];
    int index = 0;
    for (Integer value : values) {
      result[index++] = value;
    }
    return result;
  }

  /** Returns the indices 0 to count - 1. */
  public static int[] getFullCurveArray(int count) {
    final int[] result = new int[count];
    for (int i = 0; i < count; i++) {
      result[i] = i;
    }
    return result;
  }

  public static String getStringRepresentation(int[] array) {
    return Arrays.toString(array);
  }
}
