package de.gallanix.lib.common.model.table.group.function;

import de.gallanix.lib.common.model.table.group.IAggregateSortProperties;
import de.gallanix.lib.common.model.table.group.IAggregateWeightProperties;
import de.gallanix.lib.common.model.table.group.IColumnNameToPrintNameMapping;

import javax.swing.table.TableModel;

/**
 * An aggregate function over one column of a table (sum, average, median, ...).
 */
public interface IAggregateFunction {

  /**
   * This is the bare name; getPrintName adds the column to it.
   */
  String getFunctionName();

  String getPrintName(String columnName);

  /** Name under which the function is stored in configurations. */
  String getPersistenceName();

  /** Whether the result depends on a sort order of the values. */
  boolean isSortOrderAware();

  /**
   * The result is typed Object, so callers must not assume it is a Number.
   */
  Object computeAggregateValue(
      TableModel tableModel,
      String columnName,
      IAggregateSortProperties sortProperties,
      IAggregateWeightProperties weightProperties,
      IColumnNameToPrintNameMapping columnNameMapping);
}
