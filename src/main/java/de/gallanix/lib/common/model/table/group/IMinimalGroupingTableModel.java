/*
 * Exposes only the table model a grouping model shows and its column-name mapping.
 */
package de.gallanix.lib.common.model.table.group;

import javax.swing.table.TableModel;

public interface IMinimalGroupingTableModel {

  public TableModel getModel();

  public IColumnNameToPrintNameMapping getColumnNameMapping();
}
