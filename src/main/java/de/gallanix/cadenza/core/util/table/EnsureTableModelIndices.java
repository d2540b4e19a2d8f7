/*
 * Argument checks for Swing TableModel indices, each building the valid range from the model's
 * current row or column count and passing a condition with a message to Ensure. The coordinate
 * check rejects equal east and north indices before either range check. The column check rejects
 * an empty model outright, and the set check needs no model at all.
 */
package de.gallanix.cadenza.core.util.table;

import de.gallanix.lib.basics.StringUtilities;

import java.util.HashSet;
import java.util.Set;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.Range;

public class EnsureTableModelIndices {

  public static void ensureCoordinateColumnIndices(
          TableModel tableModel,
          int eastColumnIndex,
          int northColumnIndex) {

    // Upper bound is count minus one, so a model with 3 columns gives the range 0 to 2.
    Range columnRange = new Range(0, (tableModel.getColumnCount() - 1));

    Ensure.ensureArgumentTrue(
        "East and north columnIndices must be different.",
        eastColumnIndex != northColumnIndex);

    Ensure.ensureArgumentTrue(
        "EastColumnIndex " + eastColumnIndex + " out of range " + columnRange,
        columnRange.contains(eastColumnIndex));

    Ensure.ensureArgumentTrue(
        "NorthColumnIndex " + northColumnIndex + " out of range " + columnRange,
        columnRange.contains(northColumnIndex));
  }

  public static void ensureRowIndex(TableModel tableModel, int rowIndex) {
    Range rowRange = new Range(0, (tableModel.getRowCount() - 1));
    Ensure.ensureArgumentTrue(
        "RowIndex " + rowIndex + " out of range " + rowRange,
        rowRange.contains(rowIndex));
  }

  public static void ensureColumnIndexValid(TableModel tableModel, int columnIndex) {
    Range columnRange = new Range(0, tableModel.getColumnCount() - 1);
    // An empty model gets its own message here instead of reaching the range check with the range
    // 0 to -1.
    if (tableModel.getColumnCount() == 0) {
      throw new IllegalArgumentException(
          "Illegal column index " + columnIndex + " for empty tableModel.");
    }

    Ensure.ensureArgumentTrue(
        "Columnindex " + columnIndex + " out of range " + columnRange,
        columnRange.contains(columnIndex));
  }

  /**
   * Empty or one-element arrays always pass, and a null array fails at indices.length.
   */
  public static void ensureIndicesDiffer(int indices[]) {
    Set allIndices = new HashSet();
    for (int i = 0; i < indices.length; i++) {
      Integer currentIndexValue = new Integer(indices[i]);
      // The first repeated value fails, and the message lists the whole array, so {1, 2, 1} fails
      // at the third element with "1, 2, 1".
      if (allIndices.contains(currentIndexValue)) {
        String message = "Expected indices to be different, was ";
        String[] strings = new String[indices.length];
        for (int j = 0; j < indices.length; j++) {
          strings[j] = String.valueOf(indices[j]);
        }
        message += StringUtilities.concat(strings, ", ");
        throw new IllegalArgumentException(message);
      }
      allIndices.add(currentIndexValue);
    }
  }
}
