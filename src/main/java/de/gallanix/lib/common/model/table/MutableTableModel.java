package de.gallanix.lib.common.model.table;

import java.util.Vector;

import javax.swing.table.TableModel;

/**
 * A TableModel to which new entries can be added and from which entries can be removed again.
 */
public interface MutableTableModel extends TableModel, RowAccessableTableModel
{
  /**
   * @param columnName The name of the new column
   * @param columnData The data for the new column,  or null
   * @see javax.swing.table.DefaultTableModel#addColumn(Object, Vector)
   */
  public void addColumn(Object columnName, Vector columnData);

  /**
   * @param columnName The name of the new column
   * @param columnData The data for the new column,  or null
   * @see javax.swing.table.DefaultTableModel#addColumn(Object, Object[])
   */
  public void addColumn(Object columnName, Object[] columnData);

  /**
   * @param rowData A vector of objects containing the new row data
   * @see javax.swing.table.DefaultTableModel#addRow(Vector)
   */
  public void addRow(Vector rowData);

  /**
   * @param rowData An arrays containing the new row data
   * @see javax.swing.table.DefaultTableModel#addRow(Object[])
   */
  public void addRow(Object[] rowData);

  /**
   * @param rows A Vector of Vectors, each a row of Objects formatted suitably for this
   * model
   */
  public void addRows(Vector rows);

  /**
   * @param row the index of the row to delete
   * @see javax.swing.table.DefaultTableModel#removeRow(int)
   */
  public void removeRow(int row);

  /**
   * Delete all the rows specified by <code>rows</code>
   * @param rowIndexes An array in which each element specifies a row for deletion.
   */
  public void removeRows(int[] rowIndexes);

  /**
   * Delete all the rows currently in the Model
   */
  public void removeAllRows();

  /**
   * Returns a Vector containing the rows in <code>this</code>
   * TableModel specified by the <code>rows</code> array
   *
   * @param rowIndexes An array in which each element specifies a row
   * @return A Vector of Vectors of Objects, containing the requested rows
   */
  public Vector getRows(int[] rowIndexes);

  /**
   * Returns a Vector containing the all the rows in <code>this</code> TableModel.
   *
   * @return A Vector of Vectors of Objects
   */
  public Vector getAllRows();

  /**
   * Makes a visit of the specified <code>rowRemover</code> to this <code>MutableTableModel</code>.
   * @param rowRemover the <code>RowRemover</code> to make a visit to.
   */
  public void accept(RowRemover rowRemover);
}
