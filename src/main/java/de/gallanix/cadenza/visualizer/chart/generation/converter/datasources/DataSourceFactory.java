/*
 * Builds chart data sources over a Swing TableModel. The variant is chosen by what the caller
 * supplies: plain value columns, an x column, or a grouping column whose defined values each
 * become a series. The grouped variants first build an UrbildIndex2d of allowed row and column
 * index values. They then walk the table and use mapTableValue to record which table row backs
 * each (row value, group value) cell; pairs outside the index are dropped. The variants that take
 * isNumericAsDiscreteUrbild switch the row index domain to numbers-as-strings when it is set, and
 * install a date-formatting transformer for row index values.
 */
package de.gallanix.cadenza.visualizer.chart.generation.converter.datasources;

import de.gallanix.cadenza.core.data.table.RowDivisionTableModelWrapper;
import de.gallanix.cadenza.diag.datasource.DDataDomain;
import de.gallanix.cadenza.diag.datasource.DDataSource;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.IRowIndexValueProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.TableModel;

import org.apache.commons.collections.primitives.ArrayIntList;

public class DataSourceFactory {

  /**
   * Creates a {@link TableColumnsDataSource}.
   */
  public static AbstractDataSource createDataSource(
      TableModel table,
      int[] bildColumnIndices,
      String[] bildColumnNames,
      IRowIndexValueProvider rowIndexValueProvider) {
    return new TableColumnsDataSource(
        table,
        bildColumnIndices,
        bildColumnNames,
        rowIndexValueProvider);
  }

  /**
   * Creates a {@link XColumnDataSource}.
   */
  public static AbstractDataSource createDataSource(
      TableModel table,
      int xColumnIndex,
      boolean isNumericAsDiscreteUrbild,
      String dateFormat,
      int[] bildColumnIndices,
      String[] bildColumnNames,
      IntervalTableColumnIndices intervalTableColumnIndices) {
    XColumnDataSource dataSource = new XColumnDataSource(
        table,
        xColumnIndex,
        bildColumnIndices,
        bildColumnNames,
        intervalTableColumnIndices);
    // With a null dateFormat the installed transformer is a no-op, so only the domain changes.
    if (isNumericAsDiscreteUrbild) {
      dataSource.setRowIndexDomain(new DDataDomain(null, null, DDataDomain.TYPE_NUMBER_AS_STRING));
      dataSource.setRowIndexTransformer(DateFormatTransformer.createTransformer(dateFormat));
    }
    return dataSource;
  }

  /**
   * Creates a {@link GroupedDataSource} from the defined generic structure.
   */
  public static AbstractDataSource createGroupedDataSource(
      TableModel table,
      Object[] groupingAttributeValues,
      int groupingColumnIndex,
      ValueTableColumnOptions valueColumnOptions,
      IRowIndexValueProvider rowIndexValueProvider) {
    // The index's column values are the defined group values that occur in the grouping column.
    // Its row values come from the provider, sized to the largest of those groups.
    UrbildIndex2d urbildIndex2d = UrbildIndex2dFactory.createUrbildIndex2d(
        table,
        groupingColumnIndex,
        groupingAttributeValues,
        rowIndexValueProvider);
    GroupedDataSource dataSource = new GroupedDataSource(table, urbildIndex2d, valueColumnOptions);

    // first pass: count the rows of each group
    Map rowCounts = new HashMap();
    // Rows with a null group are skipped in both passes, so they are neither counted nor mapped.
    // Group values outside groupingAttributeValues are still counted here, but mapTableValue later
    // leaves them out.
    for (int rowIndex = 0; rowIndex < table.getRowCount(); rowIndex++) {
      Object columnIndexValue = table.getValueAt(rowIndex, groupingColumnIndex);
      if (columnIndexValue == null) {
        continue;
      }
      Integer rowCount;
      if (rowCounts.containsKey(columnIndexValue)) {
        rowCount = new Integer(((Integer) rowCounts.get(columnIndexValue)).intValue() + 1);
      }
      else {
        rowCount = new Integer(1);
      }
      rowCounts.put(columnIndexValue, rowCount);
    }

    // second pass: map row values to index values
    Map indexMap = new HashMap();
    // actRowIndex is each row's position within its own group, in table order. Example: rows with
    // groups A, B, A give rowCounts A=2 and B=1, so the provider is asked for (0,2), (0,1) and
    // (1,2) in turn.
    for (int rowIndex = 0; rowIndex < table.getRowCount(); rowIndex++) {
      Object columnIndexValue = table.getValueAt(rowIndex, groupingColumnIndex);
      if (columnIndexValue == null) {
        continue;
      }
      int actRowIndex;
      if (indexMap.containsKey(columnIndexValue)) {
        actRowIndex = ((Integer) indexMap.get(columnIndexValue)).intValue() + 1;
      }
      else {
        actRowIndex = 0;
      }
      indexMap.put(columnIndexValue, new Integer(actRowIndex));
      int groupRowCount = ((Integer) rowCounts.get(columnIndexValue)).intValue();
      // The provider receives the group's own row count, while the index rows were generated with
      // the largest group's count. The row is mapped only if the value returned here equals one of
      // the index row values.
      Object rowIndexValue = rowIndexValueProvider.getRowIndexValue(actRowIndex, groupRowCount);
      mapTableValue(urbildIndex2d, rowIndex, rowIndexValue, columnIndexValue, dataSource);
    }
    return dataSource;
  }

  /**
   * Creates a {@link GroupedDataSource} from the defined generic structure.
   */
  public static AbstractDataSource createGroupedDataSource(
      TableModel table,
      Object[] groupingAttributeValues,
      int groupingColumnIndex,
      int urbildColumnIndex,
      boolean isNumericAsDiscreteUrbild,
      String dateFormat,
      ValueTableColumnOptions valueConversionOptions) {
    // Here the index row values are the distinct urbild column values of rows whose group survives
    // filtering, in order of first appearance.
    UrbildIndex2d urbildIndex2d = UrbildIndex2dFactory.createUrbildIndex2d(
        table,
        urbildColumnIndex,
        groupingColumnIndex,
        groupingAttributeValues);
    GroupedDataSource dataSource = new GroupedDataSource(table, urbildIndex2d, valueConversionOptions);
    // Each row is placed by its own urbild and group values. Rows where either is null are
    // skipped, even though the index itself may hold a null row value.
    for (int rowIndex = 0; rowIndex < table.getRowCount(); rowIndex++) {
      Object rowIndexValue = table.getValueAt(rowIndex, urbildColumnIndex);
      Object columnIndexValue = table.getValueAt(rowIndex, groupingColumnIndex);
      if (rowIndexValue == null || columnIndexValue == null) {
        continue;
      }
      mapTableValue(urbildIndex2d, rowIndex, rowIndexValue, columnIndexValue, dataSource);
    }
    // Unlike createDataSource(...XColumnDataSource...), the transformer is set only after all rows are
    // mapped, so mapping uses the raw column values; transformation applies only when values are
    // read later.
    if (isNumericAsDiscreteUrbild) {
      dataSource.setRowIndexDomain(new DDataDomain(null, null, DDataDomain.TYPE_NUMBER_AS_STRING));
      dataSource.setRowIndexTransformer(DateFormatTransformer.createTransformer(dateFormat));
    }
    return dataSource;
  }

  /**
   * Creates SingleSeries {@link DDataSource}s from a generic structure.
   */
  public static DDataSource[] createGroupedSingleSeriesDataSources(
      TableModel table,
      Object[] groupingAttributeValues,
      int groupingColumnIndex,
      int urbildColumnIndex,
      boolean isNumericAsDiscreteUrbild,
      String dateFormat,
      ValueTableColumnOptions valueConversionOptions) {

    // first pass: group rows by the group value
    Map rowIndicesByGroup = new LinkedHashMap();
    // Each defined value is seeded with an empty list, so the lookup below returns null only for
    // group values that were not defined. Iteration in the second pass follows
    // groupingAttributeValues, not table order.
    for (int i = 0; i < groupingAttributeValues.length; i++) {
      rowIndicesByGroup.put(groupingAttributeValues[i], new ArrayIntList());
    }
    for (int rowIndex = 0; rowIndex < table.getRowCount(); rowIndex++) {
      Object group = table.getValueAt(rowIndex, groupingColumnIndex);
      if (group == null) {
        continue;
      }
      ArrayIntList rowIndicesForGroup = (ArrayIntList) rowIndicesByGroup.get(group);
      // rows whose group is not among the defined grouping values are ignored
      if (rowIndicesForGroup == null) {
        continue;
      }
      // The table is scanned top to bottom, so each list holds its row indices in ascending order.
      rowIndicesForGroup.add(rowIndex);
    }

    // second pass: create a table model and dsource for every group
    List dataSources = new ArrayList();
    for (int i = 0; i < groupingAttributeValues.length; i++) {
      ArrayIntList rowIndicesForGroup = (ArrayIntList) rowIndicesByGroup.get(
          groupingAttributeValues[i]);
      // Groups with no rows produce no data source. The returned array can therefore be shorter
      // than groupingAttributeValues, and it is empty if no row matches.
      if (rowIndicesForGroup.size() == 0) {
        continue;
      }
      // The wrapper receives only this group's row indices. The urbild column index and the option
      // column indices are passed on unchanged, so they are read against the wrapper.
      TableModel tableModelForGroup = new RowDivisionTableModelWrapper(
          table,
          rowIndicesForGroup.toArray());
      SingleSeriesDataSource dataSource = new SingleSeriesDataSource(
          tableModelForGroup,
          urbildColumnIndex,
          valueConversionOptions,
          groupingAttributeValues[i]);
      // Each data source gets its own transformer from createTransformer.
      if (isNumericAsDiscreteUrbild) {
        dataSource.setRowIndexDomain(new DDataDomain(null, null, DDataDomain.TYPE_NUMBER_AS_STRING));
        dataSource.setRowIndexTransformer(DateFormatTransformer.createTransformer(dateFormat));
      }
      dataSources.add(dataSource);
    }
    return (DDataSource[]) dataSources.toArray(new DDataSource[dataSources.size()]);
  }

  /**
   * Writes the mapping only when both values are present in the index; otherwise the table row is
   * left out of the grouped source without notice.
   */
  private static void mapTableValue(UrbildIndex2d urbildIndex2d, int rowIndex, Object rowIndexValue, Object columnIndexValue, GroupedDataSource dataSource) {
    if (urbildIndex2d.contains(rowIndexValue, columnIndexValue)) {
      dataSource.setTableRowIndex(rowIndexValue, columnIndexValue, rowIndex);
    }
  }
}
