/*
 * Exposes the model's tab positions as a one-column table with one editable row per position. The
 * row count is read from the model on each call. Edited values arrive as Double, are turned into
 * centimeter quantities, and are written through setTabPositionAt inside commitCellModification.
 */
package de.gallanix.smartgraphics.view.snap.tab;

import de.gallanix.lib.basics.measure.Quantity;
import de.gallanix.lib.basics.measure.Unit;

import net.gallanix.commons.core.util.SimpleBlock;
import net.gallanix.commons.swing.smarttable.AbstractChangeableModelTableModel;

public class TabulatorConfigurationModelTableModel
    extends AbstractChangeableModelTableModel<TabulatorConfigurationModel> {

  protected TabulatorConfigurationModelTableModel(final TabulatorConfigurationModel model) {
    super(model);
  }

  private static void ensureIs0ColumnIndex(final int columnIndex) {
    if (columnIndex != 0) {
      throw new IllegalArgumentException("Illegal column index " + columnIndex);
    }
  }

  @Override
  public int getColumnCount() {
    return 1;
  }

  @Override
  public int getRowCount() {
    return getModel().getTabPositions().length;
  }

  @Override
  public String getColumnName(final int columnIndex) {
    ensureIs0ColumnIndex(columnIndex);
    return "Position";
  }

  @Override
  public boolean isCellEditable(final int rowIndex, final int columnIndex) {
    return true;
  }

  @Override
  public Object getValueAt(final int rowIndex, final int columnIndex) {
    // Returns only the numeric amount, without a unit. Unlike setValueAt, this method does not
    // check the column index.
    return getModel().getTabPositions()[rowIndex].getAmount();
  }

  @Override
  public void setValueAt(final Object aValue, final int rowIndex, final int columnIndex) {
    ensureIs0ColumnIndex(columnIndex);
    // The cast expects a Double from the editor. For example, 2.5 becomes 2.5 cm. Because the cast
    // runs before the commit, any other type throws ClassCastException and the model is left
    // unchanged.
    final Quantity newValue = new Quantity((Double)aValue, Unit.CENTIMETER);
    commitCellModification(rowIndex, columnIndex, new SimpleBlock() {
      @Override
      public void execute() {
        getModel().setTabPositionAt(rowIndex, newValue);
      }
    });
  }
}
