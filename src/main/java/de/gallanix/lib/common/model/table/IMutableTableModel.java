package de.gallanix.lib.common.model.table;

import java.util.List;
import java.util.Vector;

import javax.swing.table.TableModel;

/**
 * Purpose: <br>
 * Provides a contract for accessing and modifying the state of a <code>TableModel</code>.
 */
public interface IMutableTableModel extends TableModel {
  /**
   * Adds a column with the specified column name and data to the TableModel.
   * @param columnName
   *          the column name for the new column
   * @param data
   *          a List of row data
   */
  void addColumn(String columnName, List<Object> data);

  /**
   * Adds a column with the specified column name and data to the TableModel.
   * @param columnName
   *          the column name for the new column
   * @param data
   *          an array of row data
   */
  void addColumn(String columnName, Object[] data);

  /**
   * Adds a row to the table at the bottom of the existing table data.
   * @param row
   *          the <code>TableModelRow</code> to add
   */
  void addRow(TableModelRow row);

  /**
   * Adds an array of objects as a row to the table at the bottom of the existing table data. The
   * array of objects should match the number of columns in the table.
   * @param rowData
   *          an Object array containing the actual row data to add
   */
  void addRow(Object[] rowData);

  /**
   * Adds a List of rows to the bottom of the existing table data.
   * @param rows
   *          the List of rows being added
   */
  void addRows(List<TableModelRow> rows);

  /**
   * Removes the row at the given index.
   */
  void removeRow(int rowIndex);

  /**
   * Removes the rows at the given indices.
   */
  void removeRows(int[] rowIndices);

  /**
   * Removes all rows from this table model
   */
  void removeAllRows();

  /**
   * @return the row at position <code> rowIndex </code>
   */
  TableModelRow getRow(int rowIndex);

  /**
   * @return <code> Vector </code> containing the rows at the given indices
   */
  Vector<TableModelRow> getRows(int[] rowIndices);

  /**
   * @return <code> Vector </code> containing all rows in table
   */
  Vector<TableModelRow> getAllRows();

  /**
   * Sets all the table's rows in one shot instead of adding them one at a time, which would fire
   * many <code>TableModelEvents</code>.
   * @param rows
   *          a List of <code>TableModelRow</code> objects that will be set as the new table rows
   */
  void setRows(List<TableModelRow> rows);
}
