/*
 * Callback for a clicked table cell; returning true stops later handlers.
 */
package de.gallanix.lib.gui.table;

import javax.swing.JTable;

public interface ICellClickHandler {

  public boolean clickPerformed(JTable table, int row, int column);
}
