/*
 * Listens for mouse clicks on JTables and passes the row and column under the pointer to the
 * registered handlers, but only when the click count equals the configured one. Handlers are asked
 * in registration order until one returns true.
 */
package de.gallanix.lib.gui.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

public class CellClickTrigger {

  private final int clickCount;
  private final List cellClickHandlers = new ArrayList();

  public CellClickTrigger(int clickCount) {
    this.clickCount = clickCount;
  }

  public void attachTo(final JTable table) {
    table.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent event) {
        // The match is exact, so with a clickCount of 2 single clicks never reach the handlers.
        if (event.getClickCount() == clickCount)
          clickPerformed(table, getClickedRow(table, event), getClickedColumn(table, event));
      }
    });
  }

  public void addCellClickHandler(ICellClickHandler handler) {
    cellClickHandlers.add(handler);
  }

  private int getClickedRow(JTable table, MouseEvent event) {
    // rowAtPoint returns -1 for a point below the last row, and handlers receive that value
    // unchanged.
    return table.rowAtPoint(event.getPoint());
  }

  private int getClickedColumn(JTable table, MouseEvent event) {
    return table.columnAtPoint(event.getPoint());
  }

  private void clickPerformed(JTable table, int row, int column) {
    for (int i = 0; i < cellClickHandlers.size(); i++) {
      ICellClickHandler handler = (ICellClickHandler) cellClickHandlers.get(i);
      if (handler.clickPerformed(table, row, column))
        break;
    }
  }
}
