/*
 * Table model that also supplies per-column view settings, which the dialog page passes on to
 * SmartTable.
 */
package de.gallanix.cadenza.pro.attributemodification.table;

import javax.swing.table.TableModel;

import net.gallanix.commons.swing.smarttable.ITableColumnViewSettings;

public interface IViewConfiguredTableModel extends TableModel {

  public ITableColumnViewSettings[] getColumnViewSettings();

}
