/*
 * Mouse handler for the row header table that turns a click on a row number into a selection of
 * whole rows. The clicked row index goes to the inherited handleSelection against the main table's
 * row selection model. The outcome is then mirrored onto the columns: if any row is selected,
 * every column is selected, otherwise all columns are cleared.
 */
package de.gallanix.lib.gui.table.rowheader;

import de.gallanix.lib.gui.table.TableHeaderSelectionHandler;

import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public class RowHeaderSelectionHandler extends TableHeaderSelectionHandler {

  private final JTable rowHeaderTable;
  private final JTable table;

  public RowHeaderSelectionHandler(JTable rowHeaderTable, JTable table) {
    this.rowHeaderTable = rowHeaderTable;
    this.table = table;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    int rowIndex = rowHeaderTable.rowAtPoint(e.getPoint());
    if (rowIndex == -1) {
      return;
    }

    selectionModel = table.getSelectionModel();
    // Clicks that arrive while the model is adjusting are ignored, and the finally block always
    // clears the flag.
    if (selectionModel.getValueIsAdjusting()) {
      return;
    }

    try {
      selectionModel.setValueIsAdjusting(true);

      handleSelection(e, rowIndex);

      int columnCount = table.getColumnCount();
      if (columnCount != 0) {
        ListSelectionModel columnSelectionModel = table.getTableHeader().getColumnModel().getSelectionModel();
        // With 4 columns, selecting a row selects columns 0 to 3, which highlights every cell of
        // that row.
        if (selectionModel.getMinSelectionIndex() == -1) {
          columnSelectionModel.removeSelectionInterval(0, columnCount - 1);
        }
        else {
          columnSelectionModel.setSelectionInterval(0, columnCount - 1);
        }
      }
    }
    finally {
      selectionModel.setValueIsAdjusting(false);
    }
  }
}
