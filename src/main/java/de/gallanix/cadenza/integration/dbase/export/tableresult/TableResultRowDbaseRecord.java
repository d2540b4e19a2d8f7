/*
 * Gives the values of one table-result row by field name, turning each dBase field name back into
 * the original attribute name through the shared mapping.
 */
package de.gallanix.cadenza.integration.dbase.export.tableresult;

import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.TableResultHelper;
import de.gallanix.cadenza.integration.dbase.record.IDbaseRecord;

/**
 * Liefert die Daten einer Zeile in einem ITableResult Objekt
 * 
 */
public class TableResultRowDbaseRecord implements IDbaseRecord {

  private final TableResultHelper tableResultHelper;
  private final int row;
  private final AttributeNameMapping attributeNameMapping;

  public TableResultRowDbaseRecord(ITableResult tableResult, int row, AttributeNameMapping nameMapping) {
    // Each record gets its own helper around the same table result.
    this.tableResultHelper = new TableResultHelper(tableResult);
    this.row = row;
    this.attributeNameMapping = nameMapping;
  }

  @Override
  public Object getFieldValue(final String fieldName) {
    // A field name with no mapping yields null, and that null is passed on as the attribute name.
    final String attributeName = attributeNameMapping.getOriginalAttributeName(fieldName);
    return tableResultHelper.getAttributeValue(row, attributeName);
  }
}
