/*
 * Handles clicks on a column header so that selecting columns also selects whole columns of cells.
 * The superclass's handleSelection updates the column selection through the inherited
 * selectionModel field. Afterwards all rows are selected if any column remains selected, or
 * cleared if none does. The adjusting flag is held across both steps.
 */
package de.gallanix.lib.gui.table;

import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

public class ColumnHeaderSelectionHandler extends TableHeaderSelectionHandler {

  private final JTable table;

  public ColumnHeaderSelectionHandler(JTable table) {
    this.table = table;
  }

  @Override
  public void mouseClicked(MouseEvent e) {

    JTableHeader header = table.getTableHeader();
    TableColumnModel columnModel = header.getColumnModel();
    // Clicks are ignored unless the column model permits column selection.
    if (columnModel.getColumnSelectionAllowed() == false) {
      return;
    }

    int column = header.columnAtPoint(e.getPoint());
    // columnAtPoint returns -1 when the click is not over any column.
    if (column == -1) {
      return;
    }
    selectionModel = columnModel.getSelectionModel();

    // A selection change already in progress is not interrupted by a second one.
    if (selectionModel.getValueIsAdjusting()) {
      return;
    }
    try {
      selectionModel.setValueIsAdjusting(true);
      handleSelection(e, column);

      int rowCount = table.getRowCount();
      if (rowCount == 0) {
        return;
      }
      ListSelectionModel rowSelectionModel = table.getSelectionModel();
      // A minimum index of -1 means no column is selected after the click, so every row is
      // deselected.
      if (selectionModel.getMinSelectionIndex() == -1) {
        rowSelectionModel.removeSelectionInterval(0, rowCount - 1);
      }
      else {
        rowSelectionModel.setSelectionInterval(0, rowCount - 1);
      }
    }
    finally {
      // Runs even on the early return for an empty table, so the adjusting flag is never left set.
      selectionModel.setValueIsAdjusting(false);
    }
  }

}
