/*
 * Mirrors a Swing JTable's selection into the table result selection model. After each finished
 * change it recomputes the selected rows and columns and notifies both the row and the column
 * listeners. The constructor does not register itself, so the caller must add it as a listener.
 */
package de.gallanix.cadenza.core.result.selection;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class JTableSelectionAdapter extends TableResultSelectionModel implements ListSelectionListener {

  private final JTable table;
  private final ListSelectionModel rowSelectionModel;
  private final ListSelectionModel columnSelectionModel;

  public JTableSelectionAdapter(JTable table) {

    this.table = table;
    this.rowSelectionModel = table.getSelectionModel();
    this.columnSelectionModel = table.getColumnModel().getSelectionModel();
  }

  @Override
  public void valueChanged(ListSelectionEvent event) {
    // Events fired while the selection is still adjusting are skipped, so only the final state is
    // read.
    if (!event.getValueIsAdjusting()) {

      int[] selectedRows = null;
      int[] selectedColumns = null;

      if (!rowSelectionModel.isSelectionEmpty()) {

        int rowCount = table.getRowCount();
        int columnCount = table.getColumnCount();

        // Only whole rows or whole columns count. With every row and column selected, both are
        // filled. With all rows and some columns, only columns are filled. With some rows and all
        // columns, only rows are filled. Any other mix leaves both empty. For example, all three
        // rows of a 3x4 table with columns 1 and 2 selected yields columns {1,2} and no rows.
        if (isAllSelected(rowSelectionModel, rowCount)) {
          if (isAllSelected(columnSelectionModel, columnCount)) {
            selectedRows = allIndexesSelected(rowCount);
            selectedColumns = allIndexesSelected(columnCount);
          }
          else {
            selectedColumns = table.getSelectedColumns();
          }
        }
        else {
          if (isAllSelected(columnSelectionModel, columnCount)) {
            selectedRows = table.getSelectedRows();
          }
        }
      }
      setSelectedRows(selectedRows);
      setSelectedColumns(selectedColumns);
      fireRowSelectionEvent(new ListSelectionEvent(this, event.getFirstIndex(), event.getLastIndex(), event.getValueIsAdjusting()));
      fireColumnSelectionEvent(new ListSelectionEvent(this, 0, 0, event.getValueIsAdjusting()));
    }
  }

  /**
   * A count of 0 returns true because no index is checked.
   */
  private boolean isAllSelected(ListSelectionModel selectionModel, int count) {
    for (int i = 0; i < count; i++) {
      if (!selectionModel.isSelectedIndex(i)) {
        return false;
      }
    }
    return true;
  }

}
