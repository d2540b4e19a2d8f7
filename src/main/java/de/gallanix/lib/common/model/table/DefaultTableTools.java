/*
 * Table helpers built on TableUtilities. One copies any TableModel into a
 * SerializableDefaultTableModel row by row; the other deletes a set of rows from such a model and
 * reports each deletion.
 */
package de.gallanix.lib.common.model.table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;

public class DefaultTableTools extends TableUtilities {

  public static SerializableDefaultTableModel createDefaultTableModel(TableModel tm) {
    final int rowCount = tm.getRowCount();
    final int colCount = tm.getColumnCount();
    final List<String> colIDs = getColumnIdentifiers(tm);
    // Each column needs an identifier, so a mismatch in count throws before any row is copied.
    if (colIDs.size() != colCount) {
      throw new RuntimeException();
    }
    Vector<TableModelRow> dataVector = new Vector<TableModelRow>(rowCount);

    List<Object> values = null;
    for (int i = 0; i < rowCount; i++) {
      values = new ArrayList<Object>(colCount);
      for (int j = 0; j < colCount; j++) {
        values.add(tm.getValueAt(i, j));
      }
      dataVector.add(new TableModelRow(values));
    }
    return new SerializableDefaultTableModel(dataVector, colIDs);
  }

  public static void removeRows(SerializableDefaultTableModel tm, int [] rowIndices) {
    Ensure.ensureArgumentNotNull(rowIndices);
    Ensure.ensureArgumentNotNull(tm);

    if (rowIndices.length == 0) {
      return;
    }
    // Sorts the caller's array in place. Removal then runs from the highest index down, so
    // removing one row never shifts an index still to be removed. Example: {4, 1} is sorted to {1,
    // 4}, then row 4 is removed, then row 1.
    Arrays.sort(rowIndices);
    Vector<TableModelRow> dataVector = tm.getDataVector();
    for (int i = rowIndices.length - 1; i >= 0; i--) {
      dataVector.removeElementAt(rowIndices[i]);
      // Reports each removed row on its own, so kept rows between gaps are never included.
      tm.fireTableRowsDeleted(rowIndices[i], rowIndices[i]);
    }
  }

}
