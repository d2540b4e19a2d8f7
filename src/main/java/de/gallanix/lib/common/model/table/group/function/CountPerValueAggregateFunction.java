/*
 * Counts, for each configured value of a key column, how many rows with that value have a non-null
 * cell in the target column, and renders the counts as one text line. The key column and its value
 * list come from the weight properties; the sort properties argument is not read. An unresolved
 * column reference, or a row whose key is not in the list, produces a German error text instead of
 * counts.
 */
package de.gallanix.lib.common.model.table.group.function;

import de.gallanix.lib.common.model.table.TableUtilities;
import de.gallanix.lib.common.model.table.group.IAggregateSortProperties;
import de.gallanix.lib.common.model.table.group.IAggregateWeightProperties;
import de.gallanix.lib.common.model.table.group.IColumnNameToPrintNameMapping;

import java.util.Arrays;

import javax.swing.table.TableModel;

import org.apache.commons.lang.ArrayUtils;

public class CountPerValueAggregateFunction extends AbstractAggregateFunction {

  public CountPerValueAggregateFunction() {
    super("Anzahl pro Wert", true);
  }

  @Override
  public String getPersistenceName() {
    return null;
  }

  public Object computeAggregateValue(
      TableModel tableModel,
      String columnName,
      IAggregateSortProperties sortProperties,
      IAggregateWeightProperties weightProperties,
      IColumnNameToPrintNameMapping columnNameMapping) {
    String sortAttributeName = weightProperties.getAttributeName();
    String sortAttributePrintName = columnNameMapping.getPrintName(sortAttributeName);
    int sortColumnIndex = TableUtilities.getColumnIndex(tableModel, sortAttributePrintName);
    if (sortColumnIndex == -1) {
      return "## UNGÜLTIGER BEZUG: " + sortAttributePrintName + "##";
    }
    int columnIndex = TableUtilities.getColumnIndex(tableModel, columnName);
    if (columnIndex == -1) {
      return "## UNGÜLTIGER BEZUG: " + columnName + "##";
    }
    String[] sortValues = weightProperties.getValues();
    // A missing or empty value list gives null before any row is read.
    if (sortValues == null || sortValues.length < 1) {
      return null;
    }
    // One counter per configured value, aligned by index with sortValues.
    int[] valueCounts = new int[sortValues.length];
    Arrays.fill(valueCounts, 0);
    for (int rowIndex = 0; rowIndex < tableModel.getRowCount(); rowIndex++) {
      Object value = tableModel.getValueAt(rowIndex, sortColumnIndex);
      int valueIndex = ArrayUtils.indexOf(sortValues, value);
      // A single unknown key aborts the whole computation with an error text, even if earlier rows
      // were already counted.
      if (valueIndex < 0) {
        return "## Wert konnte nicht berechnet werden. Unbekannte Kennung: '" + value + "' ##";
      }
      if (tableModel.getValueAt(rowIndex, columnIndex) != null) {
        valueCounts[valueIndex]++;
      }
    }

    return createResultString(sortValues, valueCounts);
  }

  /**
   * Example: values A and B with counts 3 and 0 give 'A': 3; 'B': 0, with no trailing separator.
   */
  private Object createResultString(String[] sortValues, int[] valueCounts) {
    StringBuffer result = new StringBuffer();
    for (int index = 0; index < sortValues.length; index++) {
      result.append("'");
      result.append(sortValues[index]);
      result.append("': ");
      result.append(valueCounts[index]);
      if (index < (sortValues.length - 1)) {
        result.append("; ");
      }
    }
    return result.toString();
  }
}
