/*
 * Counts rows or distinct values. When the named column is absent it returns the table's row
 * count. Otherwise it returns the number of unique values in that column. Either result is an
 * Integer.
 */
package de.gallanix.lib.common.model.table.group.function;

import de.gallanix.lib.common.model.table.TableUtilities;
import de.gallanix.lib.common.model.table.group.IAggregateSortProperties;
import de.gallanix.lib.common.model.table.group.IAggregateWeightProperties;
import de.gallanix.lib.common.model.table.group.IColumnNameToPrintNameMapping;

import javax.swing.table.TableModel;

public class CountAggregateFunction extends AbstractAggregateFunction {

  public CountAggregateFunction() {
    super("Anzahl", false);
  }

  public Object computeAggregateValue(
      TableModel tableModel,
      String columnName,
      IAggregateSortProperties sortPropertis,
      IAggregateWeightProperties weightProperties,
      IColumnNameToPrintNameMapping columnNameMapping) {
    int count;
    // Unlike the numeric functions, the column is looked up by the raw name, without the
    // print-name mapping. Weight and sort properties are not read.
    int columnIndex = TableUtilities.getColumnIndex(tableModel, columnName);
    if (columnIndex == -1) {
      count = tableModel.getRowCount();
    } else {
      count = TableUtilities.collectColumnUniques(tableModel, columnIndex).size();
    }
    return new Integer(count);
  }

  @Override
  public String getPersistenceName() {
    return "de.gallanix.lib.common.model.table.group.CountAggregateColumn";
  }
}
