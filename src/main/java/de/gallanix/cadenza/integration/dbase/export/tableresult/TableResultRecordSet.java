/*
 * Presents a table result's rows as dBase records. The count is the table model's row count, and
 * each record is a row view built on request that shares the same result and name mapping.
 */
package de.gallanix.cadenza.integration.dbase.export.tableresult;

import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.integration.dbase.record.IDbaseRecord;

public class TableResultRecordSet {

  private final ITableResult tableResult;
  private final AttributeNameMapping nameMapping;

  public TableResultRecordSet(ITableResult tableResult, AttributeNameMapping nameMapping) {
    this.tableResult = tableResult;
    this.nameMapping = nameMapping;
  }

  public int getRecordCount() {
    return tableResult.getTableModel().getRowCount();
  }

  /**
   * A new record object is built on every call, and the index is passed through unchecked.
   */
  public IDbaseRecord getRecord(int index) {
    return new TableResultRowDbaseRecord(tableResult, index, nameMapping);
  }
}
