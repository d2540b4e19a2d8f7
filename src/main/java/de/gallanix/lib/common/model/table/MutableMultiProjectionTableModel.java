/*
 * Presents several mutable table models with equal row counts as one table whose columns are
 * picked through the inherited columnMap, and sends each row edit to every model in the inherited
 * tableModels list. Insertions split the incoming row by columnMap into one blank row per model.
 * Each model is then updated while this object is detached as its listener, so the change does not
 * come back through tableChanged. One event for the combined view follows. Changes made directly
 * on one model are mirrored by padding or trimming the other models before being forwarded.
 */
package de.gallanix.lib.common.model.table;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

/**
 *  A MutableTableModel that provide a "view" on a list of model (MutableTableModel)
 *  with the same number of rows.<br/>
 *
 */
public class MutableMultiProjectionTableModel extends MultiProjectionTableModel implements MutableTableModel
{
  
  public MutableMultiProjectionTableModel(MutableTableModel tableModel)
  {
    super(tableModel);
  }

  public MutableMultiProjectionTableModel(Vector tableModels)
  {
    super(tableModels);
  }

  public MutableMultiProjectionTableModel(MutableTableModel tableModel, Vector projectionColumnNames)
  {
    super(tableModel, projectionColumnNames);
  }

  public MutableMultiProjectionTableModel(MutableTableModel tableModel, Vector projectionColumnNames, Vector projectionColumnPrintNames)
  {
    super(tableModel, projectionColumnNames, projectionColumnPrintNames);
  }

  public MutableMultiProjectionTableModel(Vector tableModels, Vector projectionColumnNames, Vector projectionColumnPrintNames)
  {
    super(tableModels, projectionColumnNames, projectionColumnPrintNames);
  }

  // @see de.gallanix.lib.common.model.table.MutableTableModel
  public void addColumn(Object columnName, Vector columnData)
  {
    // nothing added
  }

  // @see de.gallanix.lib.common.model.table.MutableTableModel
  public void addColumn(Object columnName, Object[] columnData)
  {
    // nothing added
  }

  // @see de.gallanix.lib.common.model.table.MutableTableModel
  public void addRow(Vector rowData)
  {
    // Sized to the projected column count, so extra vector elements are ignored and a shorter
    // vector makes elementAt throw. A null vector gives a row of all nulls.
    Object[] rowArray = new Object[getColumnCount()];

    if (rowData != null)
    {
      for (int i = 0; i < rowArray.length; ++i)
      {
        rowArray[i] = rowData.elementAt(i);
      }
    }
    addRow(rowArray);
  }

  // @see de.gallanix.lib.common.model.table.MutableTableModel
  public void addRow(Object[] rowData)
  {
    // Each underlying model gets a blank row sized to its own column count. Columns not projected
    // into this view stay null.
    Hashtable tableData = new Hashtable();
    // Initialize rows to insert
    for (Iterator i = tableModels.iterator(); i.hasNext();)
    {
      TableModel tableModel = (TableModel) i.next();
      tableData.put(tableModel, new Object[tableModel.getColumnCount()]);
    }
    // Copy relevant data to rows
    for (int i = 0, colCount = getColumnCount(); i < colCount; ++i)
    {
      // For example, if projected column 2 maps to column 0 of model B, rowData[2] lands at index
      // 0 of B's array. rowData needs at least getColumnCount() entries.
      Object[] data = (Object[]) tableData.get(columnMap[i].getTableModel());
      data[columnMap[i].getColumnIndex()] = rowData[i];
    }
    // Add rows
    for (Iterator i = tableModels.iterator(); i.hasNext();)
    {
      MutableTableModel tableModel = (MutableTableModel) i.next();
      // Detaching first keeps tableChanged from adding a second padding row to the other models
      // for this same insertion.
      tableModel.removeTableModelListener(this);
      tableModel.addRow((Object[]) tableData.get(tableModel));
      tableModel.addTableModelListener(this);
    }
    // Every model appended its row at the end, so after the adds the new row's index is
    // getRowCount() - 1.
    fireTableRowsInserted(getRowCount() - 1, getRowCount() - 1);
  }

  // @see de.gallanix.lib.common.model.table.MutableTableModel
  public void addRows(Vector rows)
  {
    Hashtable tableData = new Hashtable();
    // Initialize rows to insert
    int colCount = getColumnCount();
    for (Iterator i = tableModels.iterator(); i.hasNext();)
    {
      TableModel tableModel = (TableModel) i.next();
      Vector v = new Vector();
      // The rows are pre-filled with nulls because setElementAt below needs each slot to already
      // exist.
      for (int j = 0; j < rows.size(); ++j)
      {
        Vector w = new Vector();
        for (int k = 0, modelColCount = tableModel.getColumnCount(); k < modelColCount; ++k)
        {
          w.addElement(null);
        }
        v.addElement(w);
      }
      tableData.put(tableModel, v);
    }
    // Copy relevant data to rows
    for (int i = 0; i < colCount; ++i)
    {
      // Row j's value at projected column i goes into row j of the owning model, at that model's
      // column index. Each incoming row must be a Vector with at least colCount elements.
      Vector data = (Vector) tableData.get(columnMap[i].getTableModel());
      for (int j = 0; j < data.size(); ++j)
      {
        ((Vector) data.elementAt(j)).setElementAt(((Vector) rows.elementAt(j)).elementAt(i), columnMap[i].getColumnIndex());
      }
    }
    // Add rows
    for (Iterator i = tableModels.iterator(); i.hasNext();)
    {
      MutableTableModel tableModel = (MutableTableModel) i.next();
      tableModel.removeTableModelListener(this);
      tableModel.addRows((Vector) tableData.get(tableModel));
      tableModel.addTableModelListener(this);
    }
    // For example, with 10 rows before and 3 added, the event covers rows 10 to 12.
    fireTableRowsInserted(getRowCount() - rows.size(), getRowCount() - 1);
  }

  // @see de.gallanix.lib.common.model.table.MutableTableModel
  public void removeRow(int row)
  {
    for (Iterator i = tableModels.iterator(); i.hasNext();)
    {
      MutableTableModel tableModel = (MutableTableModel) i.next();
      tableModel.removeTableModelListener(this);
      // The same index is removed from every model, which keeps row n aligned across them.
      tableModel.removeRow(row);
      tableModel.addTableModelListener(this);
    }
    fireTableRowsDeleted(row, row);
  }

  // @see de.gallanix.lib.common.model.table.MutableTableModel
  public void removeRows(int[] rows)
  {
    for (Iterator i = tableModels.iterator(); i.hasNext();)
    {
      MutableTableModel tableModel = (MutableTableModel) i.next();
      tableModel.removeTableModelListener(this);
      tableModel.removeRows(rows);
      tableModel.addTableModelListener(this);
    }
    // A full data change is fired rather than a row range because the removed indexes need not be
    // contiguous.
    fireTableDataChanged();
  }

  /**
   * Deletes all rows in all underlying table models
   */
  public void removeAllRows()
  {
    // Read before clearing, since the count is zero afterwards. On an already empty table the
    // event range is 0 to -1.
    int rowCount = getRowCount();
    for (Iterator i = tableModels.iterator(); i.hasNext();)
    {
      MutableTableModel tableModel = (MutableTableModel) i.next();
      tableModel.removeTableModelListener(this);
      tableModel.removeAllRows();
      tableModel.addTableModelListener(this);
    }
    fireTableRowsDeleted(0, rowCount - 1);
  }

  // @see de.gallanix.lib.common.model.table.MutableTableModel
  public Vector getRow(int row)
  {
    Vector v = new Vector();
    for (int i = 0, colCount = getColumnCount(); i < colCount; ++i)
    {
      // Values are read in view column order, each from the model and column that columnMap gives
      // for it.
      v.addElement(columnMap[i].getTableModel().getValueAt(row, columnMap[i].getColumnIndex()));
    }
    return v;
  }

  // @see de.gallanix.lib.common.model.table.MutableTableModel
  public Vector getRows(int[] rows)
  {
    Vector v = new Vector();
    for (int i = 0; i < rows.length; ++i)
    {
      v.addElement(getRow(rows[i]));
    }
    return v;
  }

  // @see de.gallanix.lib.common.model.table.MutableTableModel
  public Vector getAllRows()
  {
    Vector v = new Vector();
    for (int i = 0, rowCount = getRowCount(); i < rowCount; ++i)
    {
      v.addElement(getRow(i));
    }
    return v;
  }

  // @see de.gallanix.lib.common.model.table.MutableTableModel
  public void accept(RowRemover rowRemover)
  {
    rowRemover.visit(this);
  }

  public void tableChanged(TableModelEvent e)
  {
    int column = e.getColumn();
    int firstRow = e.getFirstRow();
    int lastRow = e.getLastRow();
    int type = e.getType();
    TableModel source = (TableModel) e.getSource();
    // A header-row event means the source's structure changed. Only entries that map to the source
    // recompute their column index. This branch does not forward the event.
    if (firstRow == TableModelEvent.HEADER_ROW)
    {
      // Handle changes in structure
      for (int i = 0; i < columnMap.length; ++i)
      {
        if (columnMap[i].getTableModel() == source)
        {
          columnMap[i].createColumnIndex();
        }
      }
    }
    else
    {
      if (column == TableModelEvent.ALL_COLUMNS)
      {
        // Handle addition and deletion of rows
        if (type == TableModelEvent.INSERT)
        {
          // Rows added to one of the tables since event notification does not provide precise
          // information we must add rows to the others until they have the same number
          for (Iterator i = tableModels.iterator(); i.hasNext();)
          {
            MutableTableModel tableModel = (MutableTableModel) i.next();
            // Only the models that did not insert are padded, with one blank row per index from
            // firstRow to lastRow.
            if (tableModel != (MutableTableModel) source)
            {
              // Detached while padding so these additions do not start another round of padding.
              tableModel.removeTableModelListener(this);
              Object[] row = new Object[tableModel.getColumnCount()];
              for (int j = firstRow; j <= lastRow; ++j)
              {
                tableModel.addRow(row);
              }
              tableModel.addTableModelListener(this);
            }
          }
        }
        else if (type == TableModelEvent.DELETE)
        {
          for (Iterator i = tableModels.iterator(); i.hasNext();)
          {
            MutableTableModel tableModel = (MutableTableModel) i.next();
            if (tableModel != (MutableTableModel) source)
            {
              tableModel.removeTableModelListener(this);
              for (int j = firstRow; j <= lastRow; ++j)
              {
                // Removing at firstRow each time works because each removal shifts later rows up.
                // For example, deleting rows 3 to 5 removes index 3 three times.
                tableModel.removeRow(firstRow);
              }
              tableModel.addTableModelListener(this);
            }
          }
        }
      }
      // The event is forwarded with this model as source and the same range and type, its column
      // translated to the projected ones.
      super.tableChanged(e);
    }
  }
}
