/*
 * Holds the result of matching the sheet's key rows against conditions: the condition table built
 * from those rows, and a table of the key rows that found no match.
 */
package de.gallanix.cadenza.selection.pro.view.condition.settingspersistence;

import javax.swing.table.TableModel;

public class LoadConditionExcelPreviewData {

  private TableModel conditionTableModel;
  private final TableModel invalidValuesTableModel;

  public LoadConditionExcelPreviewData(TableModel conditionTableModel,
      TableModel invalidValuesTableModel) {
    this.conditionTableModel = conditionTableModel;
    this.invalidValuesTableModel = invalidValuesTableModel;
  }

  public TableModel getConditionTableModel() {
    return conditionTableModel;
  }

  /**
   * True as soon as at least one key row matched no condition.
   */
  public boolean isInvalidRows() {
    return invalidValuesTableModel.getRowCount() > 0;
  }

  public TableModel getInvalidValuesTableModel() {
    return invalidValuesTableModel;
  }
}
