/*
 * Mouse handler for the column header that turns a header click into a selection of whole columns.
 * It reads the clicked view column and passes it to the inherited handleSelection against the
 * column selection model. It then mirrors the outcome onto the rows: if any column is selected,
 * every row is selected, otherwise every row is cleared. Both steps run inside one value-adjusting
 * bracket on the column selection model.
 */
package de.gallanix.lib.gui.table.rowheader;

import de.gallanix.lib.gui.table.TableHeaderSelectionHandler;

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
    if (!columnModel.getColumnSelectionAllowed()) {
      return;
    }
    int columnIndex = header.columnAtPoint(e.getPoint());
    if (columnIndex == -1) {
      return;
    }

    selectionModel = columnModel.getSelectionModel();
    // A click that arrives while the model is already adjusting is ignored; the finally block
    // below always clears the flag again.
    if (selectionModel.getValueIsAdjusting()) {
      return;
    }

    try {
      selectionModel.setValueIsAdjusting(true);

      handleSelection(e, columnIndex);

      int rowCount = table.getRowCount();
      if (rowCount != 0) {
        ListSelectionModel rowSelectionModel = table.getSelectionModel();
        // With 5 rows, selecting a column selects rows 0 to 4, which highlights the whole column
        // of cells.
        if (selectionModel.getMinSelectionIndex() == -1) {
          rowSelectionModel.removeSelectionInterval(0, rowCount - 1);
        }
        else {
          rowSelectionModel.setSelectionInterval(0, rowCount - 1);
        }
      }
    }
    finally {
      selectionModel.setValueIsAdjusting(false);
    }
  }
}
