/*
 * Static helpers for classifications. They standardize values by delegating to StringStandardizer
 * and collect the sorted, distinct values of a table column. They also compute a rounded step size
 * and lower bound for equal-width classes. The step returned by getNiceIntervalStepSize is meant
 * to be passed to getNiceLowerBound. That method rounds the lower bound to a power of ten derived
 * from the step, then retries with finer rounding while the classes would end below the upper
 * bound.
 */
package de.gallanix.cadenza.classification.util;

import de.gallanix.lib.basics.compare.MixedNumericAndStringValueComparator;
import de.gallanix.lib.common.model.StringStandardizer;
import de.gallanix.lib.common.model.table.TableUtilities;

import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.table.TableModel;

public class ClassificationUtilities {

  private ClassificationUtilities() {
  }

  public static String standardizeValue(String stringValue) {
    return StringStandardizer.standardizeValue(stringValue);
  }

  public static String standardizeObjectValue(Object attributeValue) {
    return StringStandardizer.standardizeObjectValue(attributeValue);
  }

  public static String[] getUniqueAttributeValues(final TableModel tableModel, final String columnName) {
    // The set removes values that are equal after standardization and keeps them in
    // MixedNumericAndStringValueComparator order.
    final SortedSet<String> keys = new TreeSet<String>(new MixedNumericAndStringValueComparator());
    final int columnIndex = TableUtilities.getColumnIndex(tableModel, columnName);
    final int rowCount = tableModel.getRowCount();
    for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
      final Object attributeValue = tableModel.getValueAt(rowIndex, columnIndex);
      // Null cells are skipped rather than standardized.
      if (attributeValue != null) {
        final String standardizeObjectValue = standardizeObjectValue(attributeValue);
        keys.add(standardizeObjectValue);
      }
    }
    return keys.toArray(new String[keys.size()]);
  }

  public static double getNiceIntervalStepSize(final double lowerBound, final double upperBound, final int classCount) {
    Double interval = (upperBound - lowerBound) / classCount;
    // The width is raised to the next value among 1, 2, 2.5, 5 and 7.5 times a power of ten. For
    // bounds 0 to 130 with 4 classes, the width is 32.5; at i=1 nothing fits, and at i=10 the
    // values 10, 20 and 25 fall short, so 50 is returned.
    if (interval >= 1) {
      // The loop counter is a double and is multiplied by ten on each pass.
      for (double i = 1; i < interval; i *= 10) {
        if (i / interval >= 1) {
          return i;
        }
        if (2 * i / interval >= 1) {
          return 2 * i;
        }
        if (2.5 * i / interval >= 1) {
          return 2.5 * i;
        }
        if (5 * i / interval >= 1) {
          return 5 * i;
        }
        if (7.5 * i / interval >= 1) {
          return 7.5 * i;
        }
        if (10 * i / interval >= 1) {
          return 10 * i;
        }
      }
    }
    // For a width of 0.3, i drops to 0.1, the first power of ten at or below it; 0.1, 0.2 and 0.25
    // fall short, so 0.5 is returned.
    if (interval < 1) {
      double i = 1;
      do {
        i = i / 10;
      }
      while (i > interval);
      if (i / interval >= 1) {
        return i;
      }
      if (2 * i / interval >= 1) {
        return 2 * i;
      }
      if (2.5 * i / interval >= 1) {
        return 2.5 * i;
      }
      if (5 * i / interval >= 1) {
        return 5 * i;
      }
      if (7.5 * i / interval >= 1) {
        return 7.5 * i;
      }
      if (10 * i / interval >= 1) {
        return 10 * i;
      }
    }

    // Reached when no candidate matched, for example when the width is exactly 1 (the first loop
    // never runs) or NaN.
    return interval.doubleValue();
  }

  public static double getNiceLowerBound(
      final double niceInterval,
      final double lowerBound,
      final double upperBound,
      final int classCount) {
    // Example: step 25 gives factor 100, with lowerBound 13, upperBound 110 and 4 classes.
    // Rounding to 100, 50 and 20 gives 0, and 0 + 4 * 25 = 100 is still below 110. Rounding to 10
    // gives 10, which reaches 110 and is returned.
    final double roundFactor = getMultiplicationFactor(niceInterval);
    double niceLowerBound = getNiceLowerBound(lowerBound, roundFactor);
    // Each retry rounds to a finer multiple, so the start moves up toward lowerBound and the
    // classes reach further. After the fourth try the value is returned even if they still fall
    // short.
    if (niceLowerBound + classCount * niceInterval < upperBound) {
      niceLowerBound = getNiceLowerBound(lowerBound, roundFactor / 2);
    }
    if (niceLowerBound + classCount * niceInterval < upperBound) {
      niceLowerBound = getNiceLowerBound(lowerBound, roundFactor / 5);
    }
    if (niceLowerBound + classCount * niceInterval < upperBound) {
      niceLowerBound = getNiceLowerBound(lowerBound, roundFactor / 10);
    }
    return niceLowerBound;
  }

  /**
   * Rounds down: 13 with factor 100 gives 0, and -13 gives -100.
   */
  private static double getNiceLowerBound(final double lowerBound, final double roundFactor) {
    double niceLowerBound = 0;
    if (lowerBound < 0) {
      niceLowerBound = Math.floor(lowerBound / roundFactor);
    }
    else {
      niceLowerBound = Math.floor(lowerBound / roundFactor);
    }
    niceLowerBound = niceLowerBound * roundFactor;
    return niceLowerBound;
  }

  /**
   * For steps of 1 or more this gives the smallest power of ten at or above the step, except that
   * 1 gives 10 because the do-while multiplies once before testing; for example, 25 gives 100 and
   * 10 gives 10. For steps below 1 it gives the largest power of ten at or below the step, so 0.5
   * gives 0.1.
   */
  private static double getMultiplicationFactor(final double niceInterval) {
    double multiplicationFactor = 1;
    if (niceInterval == 0) {
      return multiplicationFactor;
    }
    if (niceInterval >= 1) {
      do {
        multiplicationFactor = multiplicationFactor * 10;
      }
      while (multiplicationFactor < niceInterval);
    }
    else {
      do {
        multiplicationFactor = multiplicationFactor / 10;
      }
      while (multiplicationFactor > niceInterval);
    }
    return multiplicationFactor;
  }
}
