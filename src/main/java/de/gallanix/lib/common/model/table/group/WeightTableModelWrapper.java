/*
 * Wraps a table model and multiplies each number in one column, named by the weight properties, by
 * a factor those properties give for that number. Every other cell, and the row and column counts,
 * names and classes, pass through unchanged.
 */
package de.gallanix.lib.common.model.table.group;

import de.gallanix.lib.common.model.table.TableUtilities;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;

public class WeightTableModelWrapper extends AbstractTableModel {

  private final TableModel originalTableModel;
  private final IAggregateWeightProperties weightProperties;

  public WeightTableModelWrapper(TableModel originalTableModel, IAggregateWeightProperties weightProperties) {
    // Only the wrapped model is checked for null here.
    Ensure.ensureArgumentNotNull(originalTableModel);
    this.originalTableModel = originalTableModel;
    this.weightProperties = weightProperties;
  }

  @Override
  public int getColumnCount() {
    return originalTableModel.getColumnCount();
  }

  @Override
  public int getRowCount() {
    return originalTableModel.getRowCount();
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    final String attributeName = weightProperties.getAttributeName();
    // The column index is looked up again on every cell read, so nothing is cached between calls.
    final int indexOfWeightedColumn = TableUtilities.getColumnIndex(originalTableModel, attributeName);

    if (columnIndex == indexOfWeightedColumn) {
      // Retrieving the value to be weighted.
      final Object cellValue = originalTableModel.getValueAt(rowIndex, columnIndex);
      // Non-numeric cells come back unweighted, and so does null, because instanceof is false for
      // null.
      if (!(cellValue instanceof Number)) {
        return cellValue;
      }
      // The factor is keyed by the value's string form. For example, a cell 4 whose form maps to
      // factor 0.5 yields 2.0. The result is always a Double, whatever Number subtype the cell
      // held.
      final Double originalValue = Double.valueOf(((Number) cellValue).doubleValue());
      // Using the original value as the weightBy value in order to get the factor.
      final double factor
          = weightProperties.getFactor(weightProperties.getStringRepresentation(originalValue));
      // Applying the factor and replacing the value by it.
      return new Double(originalValue.doubleValue() * factor);
    }

    return originalTableModel.getValueAt(rowIndex, columnIndex);
  }

  @Override
  public String getColumnName(int column) {
    return originalTableModel.getColumnName(column);
  }

  @Override
  public Class getColumnClass(int columnIndex) {
    return originalTableModel.getColumnClass(columnIndex);
  }
}
