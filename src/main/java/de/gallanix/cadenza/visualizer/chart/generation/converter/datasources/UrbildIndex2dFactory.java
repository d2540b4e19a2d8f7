/*
 * Builds the UrbildIndex2d grids used by DataSourceFactory's grouped data sources. Both variants
 * keep as column values only those defined group values that actually occur in the grouping
 * column, in their defined order. They differ in where the row values come from. One asks a
 * provider for as many positions as the largest group has rows; the other collects the distinct
 * values of an urbild column.
 */
package de.gallanix.cadenza.visualizer.chart.generation.converter.datasources;

import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.IRowIndexValueProvider;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.table.TableModel;

public class UrbildIndex2dFactory {

  /**
   * Creates a {@link UrbildIndex2d} from the defined generic structure.
   */
  public static UrbildIndex2d createUrbildIndex2d(
      TableModel table,
      int columnIndexValueColumnIndex,
      Object[] columnIndexValues,
      IRowIndexValueProvider rowIndexValueProvider) {

    Object[] columnValues = getExistingValues(
          table,
          columnIndexValueColumnIndex,
          columnIndexValues);

    // Seeded with every defined value so the lookup below never misses for a kept column value;
    // rows with other group values are ignored.
    Map index2rowCountMap = new LinkedHashMap();
    for (int i = 0; i < columnIndexValues.length; i++) {
      index2rowCountMap.put(columnIndexValues[i], new Integer(0));
    }

    // init index2rowCountMap
    for (int rowIndex = 0; rowIndex < table.getRowCount(); rowIndex++) {
      Object columnValue = table.getValueAt(rowIndex, columnIndexValueColumnIndex);
      if (columnValue == null || !index2rowCountMap.containsKey(columnValue)) {
        continue;
      }
      int valueCount = ((Integer) index2rowCountMap.get(columnValue)).intValue() + 1;
      index2rowCountMap.put(columnValue, new Integer(valueCount));
    }

    // Example: with group A having 3 rows and group B 1 row, maxRowCount is 3 and the provider is
    // called with (0,3), (1,3) and (2,3). With no matching rows the grid has zero rows.
    int maxRowCount = 0;
    for (int i = 0; i < columnValues.length; i++) {
      int count = ((Integer) index2rowCountMap.get(columnValues[i])).intValue();
      if (count > maxRowCount) {
        maxRowCount = count;
      }
    }

    Object[] rowValues = new Object[maxRowCount];
    for (int i = 0; i < maxRowCount; i++) {
      rowValues[i] = rowIndexValueProvider.getRowIndexValue(i, maxRowCount);
    }

    return new UrbildIndex2d(rowValues, columnValues);
  }

  private static Object[] getExistingValues(
      TableModel table,
      int columnIndex,
      Object[] definedValues) {
    Set availableValues = new HashSet();
    for (int rowIndex = 0; rowIndex < table.getRowCount(); rowIndex++) {
      Object value = table.getValueAt(rowIndex, columnIndex);
      if (value != null) {
        availableValues.add(value);
      }
    }
    // The LinkedHashSet keeps the defined order and collapses duplicates. A null defined value is
    // dropped, because nulls are never collected from the table.
    LinkedHashSet values = new LinkedHashSet(Arrays.asList(definedValues));
    for (Iterator iter = values.iterator(); iter.hasNext();) {
      Object element = iter.next();
      if (!availableValues.contains(element)) {
        iter.remove();
      }
    }
    return values.toArray(new Object[values.size()]);
  }

  /**
   * Creates a {@link UrbildIndex2d} from the defined generic structure.
   */
  public static UrbildIndex2d createUrbildIndex2d(
      TableModel table,
      int rowIndexValueColumnIndex,
      int columnIndexValueColumnIndex,
      Object[] columnIndexValues) {

    columnIndexValues = getExistingValues(
        table,
        columnIndexValueColumnIndex,
        columnIndexValues);
    
    Set columnValuesSet = new HashSet(Arrays.asList(columnIndexValues));

    Set rowValues = new LinkedHashSet();
    for (int rowIndex = 0; rowIndex < table.getRowCount(); rowIndex++) {
      Object value = table.getValueAt(rowIndex, columnIndexValueColumnIndex);
      if (value == null || !columnValuesSet.contains(value)) {
        continue;
      }
      // The urbild value is added without a null check, so null can become a row value. The
      // LinkedHashSet keeps first-appearance order.
      rowValues.add(table.getValueAt(rowIndex, rowIndexValueColumnIndex));
    }
    Object[] rowIndexValues = rowValues.toArray(new Object[rowValues.size()]);
    return new UrbildIndex2d(rowIndexValues, columnIndexValues);
  }
}
