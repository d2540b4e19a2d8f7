/*
 * Finds the longest text form of one attribute's values by scanning every row of the table result.
 * A fresh helper is created on each call, and the whole table is scanned each time.
 */
package de.gallanix.cadenza.integration.dbase.export.tableresult;

import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.TableResultHelper;

import net.gallanix.commons.core.util.Ensure;

/**
 * Liefert die Maximum Länge von Element-Attribut Daten der Zeilen in einem ITableResult Objekt
 * 
 */
public class TableResultStringAttributeValueMaxLengthProvider implements IStringAttributeValueMaxLengthProvider {

  public TableResultStringAttributeValueMaxLengthProvider(ITableResult tableResult) {
    super();
    Ensure.ensureArgumentNotNull(tableResult);
    this.tableResult = tableResult;
  }

  private final ITableResult tableResult;

  @Override
  public int getMaxStringLength(final String originalAttributeName) {
    final TableResultHelper tableResultHelper = new TableResultHelper(tableResult);
    int length = 0;
    for (int rowIndex = 0; rowIndex < tableResult.getTableModel().getRowCount(); rowIndex++) {
      Object attributeValue = tableResultHelper.getAttributeValue(rowIndex, originalAttributeName);
      // String.valueOf turns null into "null", so a null value counts as 4 characters. Values
      // "ab", null and "abcde" give 5, while "a" and null give 4, and an empty table gives 0.
      int maxLengthForCurrentAttributeValue = String.valueOf(attributeValue).length();
      length = Math.max(length, maxLengthForCurrentAttributeValue);
    }
    return length;
  }

}
