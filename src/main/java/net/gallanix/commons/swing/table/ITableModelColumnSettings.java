package net.gallanix.commons.swing.table;

/** One column of a {@link SmartTableModel}: name, type and the cell values by row. */
public interface ITableModelColumnSettings<T> {

  public String getColumnName();

  /**
   * SmartTableModel casts each edited value to this class before setValueAt.
   */
  public Class<T> getItemClass();

  public T getValueAt(int rowIndex);

  public void setValueAt(T value, int rowIndex);

  public boolean isCellEditable(int rowIndex);
}
