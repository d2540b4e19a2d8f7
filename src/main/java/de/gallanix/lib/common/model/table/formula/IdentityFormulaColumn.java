/*
 * Formula column that returns one column of a table model unchanged for each row, using that
 * column's class as its result class and "id()" as its definition.
 */
package de.gallanix.lib.common.model.table.formula;

import javax.swing.table.TableModel;

public class IdentityFormulaColumn implements IFormulaColumn {

  private final String name;
  private final TableModel tableModel;
  private final int columnIndex;

  public IdentityFormulaColumn(TableModel tableModel, int columnIndex, String name) {
    this.tableModel = tableModel;
    this.columnIndex = columnIndex;
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public Object computeRowValue(int row) {
    // Row and column index the source model directly, with no translation.
    return tableModel.getValueAt(row, columnIndex);
  }

  public String getFormulaDefinition() {
    return "id()";
  }

  public Class getResultClass() {
    return tableModel.getColumnClass(columnIndex);
  }

}
