/*
 * Base table result that wraps a required Swing TableModel and takes its column count from that
 * model.
 */
package de.gallanix.cadenza.core.result;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;

public abstract class AbstractTableResult implements ITableResult {

  private final TableModel tableModel;

  public AbstractTableResult(TableModel tableModel) {
    Ensure.ensureArgumentNotNull(tableModel);
    this.tableModel = tableModel;
  }

  @Override
  public int getColumnCount() {
    // Reads the model through getTableModel, so a subclass that overrides that method also changes
    // this count.
    return getTableModel().getColumnCount();
  }

  @Override
  public TableModel getTableModel() {
    return tableModel;
  }
}
