/*
 * Copies selected rows of any table model into a MutableDefaultTableModel, either a new one or one
 * passed in, with column identifiers taken from the source.
 */
package de.gallanix.lib.common.model.table;

import java.util.List;
import java.util.Vector;

import javax.swing.table.TableModel;

public class MutableTableTools extends TableUtilities {

  public static IMutableTableModel createMutableDefaultTableModel(
      final TableModel src,
      final int[] indices) {
    final MutableDefaultTableModel tm = new MutableDefaultTableModel();

    final List<String> colIDs = TableUtilities.getColumnIdentifiers(src);
    // With an empty index array only the columns are set, so the new model has no rows; a null
    // array throws NullPointerException.
    if (indices.length > 0) {

      final Vector<TableModelRow> dataVector = TableUtilities.getRows(src, indices);

      tm.setDataVector(dataVector, colIDs);

    } else {
      tm.setColumnIdentifiers(colIDs);
    }

    return tm;
  }

  /**
   * The given model's data is replaced by the selected rows, not appended to.
   */
  public static MutableDefaultTableModel replaceRowsOfMutableDefaultTableModel(
      final MutableDefaultTableModel tm, final TableModel src, final int[] indices) {
    final List<String> colIDs = TableUtilities.getColumnIdentifiers(src);
    if (indices.length > 0) {

      final Vector<TableModelRow> dataVector = TableUtilities.getRows(src, indices);

      tm.setDataVector(dataVector, colIDs);

    } else {
      tm.setColumnIdentifiers(colIDs);
    }

    // Returns the same instance it was given, so calls can be chained.
    return tm;
  }
}
