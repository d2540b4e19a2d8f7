/*
 * Shared pipeline for numeric aggregates. It resolves the column through the print-name mapping
 * and answers the text NaN for a missing or non-numeric column. It then gathers the non-null
 * cells, each optionally scaled by a per-row weight factor, and hands them to the subclass's
 * computeAggregateValue. Subclasses that return true from isSortingSupported receive
 * SortableWeightedValue wrappers that carry a sort position, not bare numbers.
 */
package de.gallanix.lib.common.model.table.group.function;

import de.gallanix.lib.common.model.table.TableUtilities;
import de.gallanix.lib.common.model.table.group.IAggregateSortProperties;
import de.gallanix.lib.common.model.table.group.IAggregateWeightProperties;
import de.gallanix.lib.common.model.table.group.IColumnNameToPrintNameMapping;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.table.TableModel;

import org.apache.commons.lang.ArrayUtils;

public abstract class AbstractNumberColumnAggregateFunction extends AbstractAggregateFunction {

  public AbstractNumberColumnAggregateFunction(String functionName, boolean sortOrderAware) {
    super(functionName, sortOrderAware);
  }

  @Override
  public Object computeAggregateValue(
      TableModel tableModel,
      String columnName,
      IAggregateSortProperties sortProperties,
      IAggregateWeightProperties weightProperties,
      IColumnNameToPrintNameMapping columnNameMapping) {
    // The column is looked up by its print name, not by the raw name passed in.
    int columnIndex = TableUtilities.getColumnIndex(tableModel, columnNameMapping.getPrintName(columnName));
    // A missing column (index below zero) or a non-numeric column yields the string NaN instead of
    // a number.
    if (columnIndex < 0 || !isColumnTypeNumber(tableModel, columnIndex)) {
      return "NaN";
    }
    Collection nonNullValues = getWeightedNonNullValues(tableModel, columnIndex, sortProperties, weightProperties, columnNameMapping);
    // No non-null values gives null, so subclasses never get an empty collection from this path.
    if (nonNullValues.isEmpty()) {
      return null;
    }
    return computeAggregateValue(nonNullValues);
  }

  /**
   * Receives only non-null entries: Numbers, or SortableWeightedValue objects when sorting is
   * supported.
   */
  protected abstract Double computeAggregateValue(Collection nonNullValues);

  protected Collection getWeightedNonNullValues(
      TableModel tableModel,
      int columnIndex,
      IAggregateSortProperties sortProperties,
      IAggregateWeightProperties weightProperties,
      IColumnNameToPrintNameMapping columnNameMapping) {

    ArrayList nonNullValues = new ArrayList();
    int rowCount = tableModel.getRowCount();
    for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
      Number weightedValue = getWeightedValue(tableModel, rowIndex, columnIndex, weightProperties, columnNameMapping);
      // Null cells are skipped, so an all-null column produces an empty list.
      if (weightedValue == null) {
        continue;
      }
      if (isSortingSupported()) {
        nonNullValues.add(createSortableWeightedValue(weightedValue, tableModel, rowIndex, sortProperties, columnNameMapping));
      } else {
        nonNullValues.add(weightedValue);
      }
    }
    return nonNullValues;
  }

  private Number getWeightedValue(
      TableModel tableModel,
      int rowIndex,
      int columnIndex,
      IAggregateWeightProperties weightProperties,
      IColumnNameToPrintNameMapping columnNameMapping) {

    Object value = tableModel.getValueAt(rowIndex, columnIndex);
    // Without active weighting, or for an empty cell, the raw cell value is returned unscaled and
    // cast to Number.
    if (!weightProperties.isActive() || value == null) {
      return (Number) value;
    }

    String weightAttributeName = weightProperties.getAttributeName();
    String weightColumnPrintName = columnNameMapping.getPrintName(weightAttributeName);
    int weightColumnIndex = TableUtilities.getColumnIndex(tableModel, weightColumnPrintName);
    // The weight cell becomes a string key that maps to a factor. For example, a cell value of 4
    // with factor 0.5 becomes 2.0.
    String weight = weightProperties.getStringRepresentation(tableModel.getValueAt(rowIndex, weightColumnIndex));
    double factor = weightProperties.getFactor(weight);
    return new Double(((Number) value).doubleValue() * factor);
  }

  private Object createSortableWeightedValue(
      Number weightedValue,
      TableModel tableModel,
      int rowIndex,
      IAggregateSortProperties sortProperties,
      IColumnNameToPrintNameMapping columnNameMapping) {

    // With sorting inactive, every value gets sort index 0, so ordering depends on the numeric
    // value alone.
    if (!sortProperties.isSorting()) {
      return new SortableWeightedValue(0, weightedValue);
    }
    String sortAttributeName = sortProperties.getAttributeName();
    String sortColumnPrintName = columnNameMapping.getPrintName(sortAttributeName);
    int sortColumnIndex = TableUtilities.getColumnIndex(tableModel, sortColumnPrintName);
    Object sortValue = tableModel.getValueAt(rowIndex, sortColumnIndex);
    // The position of the row's sort-column value in the configured list, or -1 when absent, which
    // orders such rows before all listed ones.
    int sortIndex = ArrayUtils.indexOf(sortProperties.getValues(), sortValue);
    return new SortableWeightedValue(sortIndex, weightedValue);
  }

  /**
   * Defaults to bare Number values. Returning true instead makes collection produce
   * SortableWeightedValue entries.
   */
  protected boolean isSortingSupported() {
    return false;
  }
}
