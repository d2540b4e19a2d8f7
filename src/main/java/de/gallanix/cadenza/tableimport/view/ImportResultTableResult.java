/*
 * Presents an imported Swing table model as a table result with its own fixed metadata.
 */
package de.gallanix.cadenza.tableimport.view;

import de.gallanix.cadenza.core.data.table.TableModelTableResult;
import de.gallanix.cadenza.core.repository.datasource.IDataSourceDescription;
import de.gallanix.cadenza.core.result.AbstractTableMetaData;
import de.gallanix.cadenza.core.result.ITableMetaData;

import javax.swing.table.TableModel;

public class ImportResultTableResult extends TableModelTableResult {

  /**
   * One anonymous metadata instance exists per result and is returned by every getMetaData call.
   * Its accessors all return null, so callers get no data source, property or service.
   */
  private final ITableMetaData metaData = new AbstractTableMetaData(null) {

    public IDataSourceDescription getDataSource() {
      return null;
    }

    public String getProperty(String key) {
      return null;
    }

    public String getService() {
      return null;
    }
  };

  public ImportResultTableResult(TableModel tableModel) {
    super(tableModel);
  }

  @Override
  public ITableMetaData getMetaData() {
    return metaData;
  }
}
