/*
 * Produces the union by placing the logical-name table models of the first and second results into
 * one ConcatenatingTableModel.
 */
package de.gallanix.cadenza.core.result.operations;

import de.gallanix.cadenza.core.result.TableResultHelper;
import de.gallanix.lib.common.model.table.ConcatenatingTableModel;

import javax.swing.table.TableModel;

public class UnionTableResultOperation extends AbstractTableResultOperation {

  @Override
  protected TableModel createOperatedTableModel() {
    ConcatenatingTableModel tableModel = new ConcatenatingTableModel();
    // Each result is wrapped in TableResultHelper to get its logical-name model, and the first
    // result's model is added before the second's.
    tableModel.addTableModel(new TableResultHelper(getTableResult1()).getLogicalNameTableModel());
    tableModel.addTableModel(new TableResultHelper(getTableResult2()).getLogicalNameTableModel());
    return tableModel;
  }
}
