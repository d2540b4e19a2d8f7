/*
 * Base for operations that combine two table results into a new one. Callers must set both tables
 * and the options before calling processTableResults. That method checks that the columns match,
 * asks the subclass for the combined table model, and wraps it with the first table's column
 * attributes and object type.
 */
package de.gallanix.cadenza.core.result.operations;

import de.gallanix.cadenza.core.repository.datasource.IDataSourceDescription;
import de.gallanix.cadenza.core.result.AbstractTableMetaData;
import de.gallanix.cadenza.core.result.IColumnAttribute;
import de.gallanix.cadenza.core.result.ITableMetaData;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.TableResultHelper;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;

public abstract class AbstractTableResultOperation implements ITableResultOperation {

  protected ITableResult tableResult1;
  protected ITableResult tableResult2;
  private TableResultOperationOptions options;

  /**
   * Requires equal column counts and equal logical column names at each position; column classes
   * are not compared. A count mismatch throws IllegalArgumentException before any name is checked.
   */
  protected void ensureComplyingTableResults(ITableResult tableResult1, ITableResult tableResult2) {
    TableModel tableModel1 = new TableResultHelper(tableResult1).getLogicalNameTableModel();
    TableModel tableModel2 = new TableResultHelper(tableResult2).getLogicalNameTableModel();
    if (tableResult1.getColumnCount() != tableResult2.getColumnCount()) {
      throw new IllegalArgumentException("The table results have different column count.");
    }

    for (int i = 0; i < tableModel1.getColumnCount(); i++) {
      Ensure.ensureEqual(tableModel1.getColumnName(i), tableModel2.getColumnName(i));
    }
  }

  @Override
  public void setTableResult1(ITableResult tableResult) {
    this.tableResult1 = tableResult;
  }

  @Override
  public void setTableResult2(ITableResult tableResult) {
    this.tableResult2 = tableResult;
  }

  @Override
  public void setOptions(TableResultOperationOptions options) {
    this.options = options;
  }

  protected TableResultOperationOptions getOptions() {
    return options;
  }

  protected ITableResult getTableResult1() {
    return tableResult1;
  }

  protected ITableResult getTableResult2() {
    return tableResult2;
  }

  @Override
  public ITableResult processTableResults() {
    ensureComplyingTableResults(getTableResult1(), getTableResult2());
    TableModel tableModel = createOperatedTableModel();
    // Column attributes come from the first table, so the result describes its columns as table
    // one does.
    IColumnAttribute[] columnAttributes = new TableResultHelper(getTableResult1()).getColumnAttributes();
    // The metadata is built with a null argument and returns null for service, data source and
    // every property name.
    ITableMetaData metaData = new AbstractTableMetaData(null) {

      @Override
      public String getService() {
        return null;
      }

      @Override
      public IDataSourceDescription getDataSource() {
        return null;
      }

      @Override
      public String getProperty(String name) {
        return null;
      }
    };
    return new TableOperationTableResult(tableModel, columnAttributes, getTableResult1().getCadenzaObjectType(), metaData);
  }

  protected abstract TableModel createOperatedTableModel();
}
