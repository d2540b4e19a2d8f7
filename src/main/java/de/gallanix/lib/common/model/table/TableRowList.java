/*
 * Read-only list view of a table model's rows. Each element is built on demand as a map from
 * column name to cell value. The model is set with setTableModel; while it is null, the list is
 * empty.
 */
package de.gallanix.lib.common.model.table;

import java.util.AbstractList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.table.TableModel;

/**
 * The rows of a table model as a list of maps from column name to value (for display tags).
 */
public class TableRowList extends AbstractList<Map<String, Object>> {

  /**
   * May be null: size then reports 0, but get, getColumnNames and getColumnClasses need a model.
   */
  private TableModel tableModel;

  public void setTableModel(TableModel tableModel) {
    this.tableModel = tableModel;
  }

  @Override
  public Map<String, Object> get(int rowIndex) {
    // A fresh map on each call, so changes to it never reach the model; LinkedHashMap keeps the
    // column order.
    final Map<String, Object> row = new LinkedHashMap<String, Object>();
    for (int column = 0; column < tableModel.getColumnCount(); column++) {
      // With duplicate column names, the later column's value replaces the earlier one in the map.
      row.put(tableModel.getColumnName(column), tableModel.getValueAt(rowIndex, column));
    }
    return row;
  }

  @Override
  public int size() {
    return tableModel == null ? 0 : tableModel.getRowCount();
  }

  public String[] getColumnNames() {
    final String[] names = new String[tableModel.getColumnCount()];
    for (int i = 0; i < names.length; i++) {
      names[i] = tableModel.getColumnName(i);
    }
    return names;
  }

  public Class[] getColumnClasses() {
    final Class[] classes = new Class[tableModel.getColumnCount()];
    for (int i = 0; i < classes.length; i++) {
      classes[i] = tableModel.getColumnClass(i);
    }
    return classes;
  }
}
