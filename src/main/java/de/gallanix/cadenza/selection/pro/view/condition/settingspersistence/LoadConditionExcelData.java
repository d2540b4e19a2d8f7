/*
 * Collects the columns read from an Excel sheet and requires every column to have the same number
 * of values. It also filters the columns by the attribute types they can hold.
 */
package de.gallanix.cadenza.selection.pro.view.condition.settingspersistence;

import de.gallanix.lib.attribute.AttributeType;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.util.Ensure;

public class LoadConditionExcelData {

  private List columns = new ArrayList();
  /**
   * -1 means no column has been added yet; the first column fixes the count. A later column with a
   * different count fails the Ensure check and is not added.
   */
  private int rowCount = -1;

  public void addColumn(LoadConditionExcelColumn column) {
    Ensure.ensureArgumentTrue("columns must have same rowCount", rowCount == -1 || rowCount == column.getValueCount());
    columns.add(column);
    rowCount = column.getValueCount();
  }

  public int getColumnCount() {
    return columns.size();
  }

  public LoadConditionExcelColumn getColumn(int columnIndex) {
    return (LoadConditionExcelColumn) columns.get(columnIndex);
  }

  /**
   * Keeps the original column order and returns an empty array when no column fits the type.
   */
  public LoadConditionExcelColumn [] getSupportedColumns (AttributeType attributeType) {
    List values = new ArrayList();
    for (int i = 0; i < getColumnCount(); ++i) {
      if (getColumn(i).isTypeSupported(attributeType)) {
        values.add(getColumn(i));
      }
    }
    return (LoadConditionExcelColumn[]) values.toArray(new LoadConditionExcelColumn[values.size()]);
  }

  public int getRowCount() {
    return rowCount;
  }
}
