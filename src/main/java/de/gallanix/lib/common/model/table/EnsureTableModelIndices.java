/*
 * Static argument checks for table model indices that throw on the first failed condition and
 * otherwise return quietly. The coordinate column check goes through Ensure and Range. The row and
 * column checks throw IndexOutOfBoundsException naming the index and, for the upper bound, the
 * current size. The duplicate check lists all given indices in its message.
 */
package de.gallanix.lib.common.model.table;

import java.util.HashSet;
import java.util.Set;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.string.StringConcatenationBuilder;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.Range;

public class EnsureTableModelIndices {

  public static void ensureCoordinateColumnIndices(TableModel tableModel, int eastColumnIndex, int northColumnIndex) {
    Range columnRange = new Range(0, tableModel.getColumnCount() - 1);
    // The distinctness check runs before either range check.
    Ensure.ensureArgumentTrue("East and north columnIndices must be different.", eastColumnIndex != northColumnIndex);
    Ensure.ensureArgumentTrue("EastColumnIndex " + eastColumnIndex + " out of range " + columnRange, columnRange.contains(eastColumnIndex));
    Ensure.ensureArgumentTrue("NorthColumnIndex " + northColumnIndex + " out of range " + columnRange, columnRange.contains(northColumnIndex));
  }

  public static void ensureRowIndexValid(TableModel tableModel, int rowIndex) {
    if (rowIndex < 0) {
      throw new IndexOutOfBoundsException("Row index " + rowIndex + " out of bounds.");
    }
    if (rowIndex >= tableModel.getRowCount()) {
      throw new IndexOutOfBoundsException("Row index " + rowIndex + " out of bounds (rowCount=" + tableModel.getRowCount() + ").");
    }
  }

  public static void ensureColumnIndexValid(TableModel tableModel, int columnIndex) {
    // A model without columns is rejected with IllegalArgumentException before any bounds check,
    // whatever the index.
    if (tableModel.getColumnCount() == 0) {
      throw new IllegalArgumentException("Illegal column index " + columnIndex + " for empty tableModel.");
    }
    if (columnIndex < 0) {
      throw new IndexOutOfBoundsException("Column index " + columnIndex + " out of bounds.");
    }
    if (columnIndex >= tableModel.getColumnCount()) {
      throw new IndexOutOfBoundsException("Column index " + columnIndex + " out of bounds (columnCount=" + tableModel.getColumnCount() + ").");
    }
  }

   public static void ensureIndicesDiffer(int[] indices) {
    // Each index is boxed and checked against those seen before it, so the first repeat throws at
    // once, and an empty array passes. Example: {2, 5, 2} fails on the third element, and the
    // message names all three.
    Set allIndices = new HashSet();
    for (int element : indices) {
      Integer currentIndexValue = new Integer(element);
      if (allIndices.contains(currentIndexValue)) {
        String message = "Expected indices to be different, was ";
        String[] strings = new String[indices.length];
        for (int j = 0; j < indices.length; j++) {
          strings[j] = String.valueOf(indices[j]);
        }
        message += StringConcatenationBuilder.createConcatenatedString(", ", strings);
        throw new IllegalArgumentException(message);
      }
      allIndices.add(currentIndexValue);
    }
  }

}
