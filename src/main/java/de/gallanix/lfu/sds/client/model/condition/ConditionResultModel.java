package de.gallanix.lfu.sds.client.model.condition;

import de.gallanix.lfu.sds.framework.condition.ICondition;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lib.common.model.table.IMutableTableModel;
import de.gallanix.lib.common.model.table.MutableDefaultTableModel;
import de.gallanix.lib.common.model.table.TableUtilities;

import javax.swing.table.TableModel;

/**
 * The chosen values of one condition: one row per chosen value in the condition's result columns.
 * The rows are the operator result as well; all lines are linked by "=" without logic operator.
 */
public class ConditionResultModel implements ICondition {

  private final ConditionModel conditionModel;
  private final MutableDefaultTableModel result;
  private IMutableTableModel operatorDefaults;

  public ConditionResultModel(ConditionModel conditionModel, String[] columnNames) {
    this.conditionModel = conditionModel;
    this.result = new MutableDefaultTableModel(columnNames, 0);
    this.operatorDefaults = new MutableDefaultTableModel(columnNames, 0);
  }

  public IConditionDescription getDescription() {
    return conditionModel.getDescription();
  }

  public IMutableTableModel getResult() {
    return result;
  }

  /**
   * Every line uses operator 0, for both the logic and the relational operator.
   */
  public int getLogicOperator(int line) {
    return 0;
  }

  public int getRelationalOperator(int line) {
    return 0;
  }

  /**
   * The operator result is the same table as the result, so setOperatorResult replaces the chosen
   * values.
   */
  public IMutableTableModel getOperatorResult() {
    return result;
  }

  /** Replaces the chosen values by the rows of the given table (columns matched by name). */
  public void setResult(TableModel tableModel) {
    // Passing the result table itself takes a copy first, because resetResult below empties result
    // before its rows would be read.
    TableModel source = tableModel == result ? new MutableDefaultTableModel(result) : tableModel;
    conditionModel.resetResult();
    // A null table leaves the result empty and still notifies the selector.
    if (source != null) {
      for (int row = 0; row < source.getRowCount(); row++) {
        Object[] values = new Object[result.getColumnCount()];
        for (int col = 0; col < values.length; col++) {
          int index = TableUtilities.getColumnIndex(source, result.getColumnName(col));
          // When a column name is not found, the column at the same position is used, so a source
          // with differently named columns in the same order still fills the result.
          if (index < 0 && col < source.getColumnCount()) {
            index = col;
          }
          values[col] = index < 0 ? null : source.getValueAt(row, index);
        }
        result.addRow(values);
        // Each row gets -1 because it does not come from a value-table index.
        conditionModel.srcRows.addElement(Integer.valueOf(-1));
      }
    }
    conditionModel.resultChanged();
  }

  public void setOperatorResult(TableModel operatorResult) {
    setResult(operatorResult);
  }

  public IMutableTableModel getOperatorDefaultTableModel() {
    return operatorDefaults;
  }

  public void setOperatorDefaultTableModel(TableModel operatorDefaultTableModel) {
    // The given table is copied, so later changes to it do not reach the defaults.
    operatorDefaults = new MutableDefaultTableModel(operatorDefaultTableModel);
  }

  public void setPresets(TableModel presets) {
    // The presets only need key values; full rows come from the value table. A preset whose key is
    // not there yields no row.
    setResult(executePresetQuery(presets));
  }

  public void setDefaultTableModel(TableModel defaultTableModel) {
    setResult(defaultTableModel);
  }

  public void resetResult() {
    conditionModel.resetResult();
  }

  public boolean isActive() {
    return conditionModel.isActive();
  }

  public boolean isEnabled() {
    return conditionModel.isEnabled();
  }

  public boolean isConnected() {
    return conditionModel.isConnected();
  }

  /**
   * Returns the rows of the condition's value table whose key values appear in the presets, so
   * that preset keys become complete result rows.
   */
  public TableModel executePresetQuery(TableModel presets) {
    return conditionModel.findRowsForPresets(presets);
  }
}
