/*
 * Table model whose columns are a list of IFormulaColumn objects, each computing a cell from a row
 * index; the remaining behaviour comes from the wrapped model through DelegatingTableModel. It
 * starts with one identity column per wrapped column, so it first shows the same data. Columns can
 * then be appended or replaced.
 */
package de.gallanix.lib.common.model.table.formula;

import de.gallanix.lib.common.model.table.DelegatingTableModel;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.TableModel;

public class FormulaTableModel extends DelegatingTableModel {

  private final List formulaColumns;

  public FormulaTableModel(TableModel tableModel) {
    super(tableModel);
    // Read through the superclass because this class's getColumnCount needs formulaColumns, which
    // does not exist yet.
    int columnCount = super.getColumnCount();
    formulaColumns = new ArrayList();
    for (int i = 0; i < columnCount; i++) {
      addFormulaColumn(new IdentityFormulaColumn(tableModel, i, tableModel.getColumnName(i)));
    }
  }

  public void addFormulaColumn(IFormulaColumn formulaColumn) {
    formulaColumns.add(formulaColumn);
    // Appending changes the column count, so a structure event is fired rather than a data event.
    fireTableStructureChanged();
  }

  public void setFormulaColumn(int column, IFormulaColumn formulaColumn) {
    formulaColumns.set(column, formulaColumn);
    // The column count stays the same; List.set throws IndexOutOfBoundsException for an index
    // outside the current columns.
    fireTableDataChanged();
  }

  public IFormulaColumn getFormulaColumn(int column) {
    return (IFormulaColumn)formulaColumns.get(column);
  }

  public Object getValueAt(int row, int column) {
    IFormulaColumn formularColumn = getFormulaColumn(column);
    // The row index is passed to the formula unchanged.
    return formularColumn.computeRowValue(row);
  }

  public int getColumnCount() {
    return formulaColumns.size();
  }

  public String getColumnName(int column) {
    return getFormulaColumn(column).getName();
  }

  public Class getColumnClass(int column) {
    return getFormulaColumn(column).getResultClass();
  }

}
