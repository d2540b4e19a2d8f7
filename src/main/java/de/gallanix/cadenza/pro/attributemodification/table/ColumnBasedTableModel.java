/*
 * Generic Swing table model that hands every cell operation to a list of column objects. Each
 * lookup takes the column by column index and the row by row index, then lets that column read,
 * write or test editability for the row. The row list is stored by reference, so setValueAt
 * changes the caller's row objects directly. getColumnViewSettings collects one settings object
 * from each column.
 */
package de.gallanix.cadenza.pro.attributemodification.table;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.smarttable.ITableColumnViewSettings;

public class ColumnBasedTableModel<R> extends AbstractTableModel implements IViewConfiguredTableModel {

  private final List<ITableModelColumn<R>> columns;
  private final List<R> rowValues;

  public ColumnBasedTableModel(List<R> rowValues, List<ITableModelColumn<R>> columns) {
    // Checks that neither list holds a null element; the checks run on array copies, and the lists
    // themselves are stored as given.
    Ensure.ensureArgumentArrayContentsNotNull(rowValues.toArray());
    Ensure.ensureArgumentArrayContentsNotNull(columns.toArray());
    this.rowValues = rowValues;
    this.columns = columns;
  }

  @Override
  public int getColumnCount() {
    return columns.size();
  }

  @Override
  public int getRowCount() {
    return rowValues.size();
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    ITableModelColumn<R> column = columns.get(columnIndex);
    R rowValue = rowValues.get(rowIndex);
    return column.getValue(rowValue);
  }

  @Override
  public void setValueAt(Object value, int rowIndex, int columnIndex) {
    ITableModelColumn<R> column = columns.get(columnIndex);
    R rowValue = rowValues.get(rowIndex);
    column.setValue(value, rowValue);
  }

  @Override
  public Class<?> getColumnClass(int columnIndex) {
    ITableModelColumn<R> column = columns.get(columnIndex);
    return column.getColumnClass();
  }

  @Override
  public String getColumnName(int columnIndex) {
    ITableModelColumn<R> column = columns.get(columnIndex);
    return column.getColumnName();
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    ITableModelColumn<R> column = columns.get(columnIndex);
    R rowValue = rowValues.get(rowIndex);
    return column.isEditableFor(rowValue);
  }

  @Override
  public ITableColumnViewSettings[] getColumnViewSettings() {
    List<ITableColumnViewSettings> viewSettings = new ArrayList<>();
    for (ITableModelColumn<R> column : columns) {
      viewSettings.add(column.getViewSetting());
    }
    // The settings come out in column order, so index i matches model column i.
    return viewSettings.toArray(new ITableColumnViewSettings[viewSettings.size()]);
  }

}
