/*
 * Pivots a grouped table model into a wider view: the grouped model's own columns come first, then
 * one block of columns for each distinct value of a chosen dimension column, with one column per
 * metrics column in each block. The constructor stores the grouped model and delegates to it.
 * setPivotParameter then collects the distinct dimension values from the source model and builds
 * the column names and classes. These cached arrays are rebuilt only when setPivotParameter runs.
 * getValueAt passes grouped columns straight through. For a pivoted column it scans the row's
 * group for the single row holding the requested dimension value.
 */
package de.gallanix.lib.common.model.table;

import de.gallanix.lib.common.model.table.group.GroupedTableModel;
import de.gallanix.lib.common.model.table.group.IGroupingTableModel;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;

/**
 * Pivots a grouped table model: for every distinct value of the column dimension column, one
 * column per metrics column is appended to the grouped columns.
 */
public final class IdPivotingTableModel extends DelegatingTableModel {
  private GroupedTableModel groupedTableModel;
  private int columnDimensionColumnIndex;
  private int[] metricsColumnIndices;
  /**
   * Distinct dimension values; entry j selects the j-th block of pivoted columns.
   */
  private Object[] columnDimensionValues;
  private int columnDimensionCount;
  private int columnCount;
  private String[] columnNames;
  private Class[] columnClasses;

  public IdPivotingTableModel(final GroupedTableModel groupedTableModel, final int columnDimensionColumnIndex,
      final int[] metricsColumnIndices) {
    // The grouped model must be set first, because setPivotParameter reads its grouping model.
    setGroupedTableModel(groupedTableModel);
    setPivotParameter(columnDimensionColumnIndex, metricsColumnIndices);
  }

  private void setGroupedTableModel(final GroupedTableModel groupedTableModel) {
    Ensure.ensureArgumentNotNull(groupedTableModel);
    this.groupedTableModel = groupedTableModel;
    super.setModel(groupedTableModel);
  }

  public void setPivotParameter(final int columnDimensionColumnIndex, final int[] metricsColumnIndices) {
    // The dimension index must be a column of the grouping table model; the metrics indices are
    // not range-checked here.
    Ensure.ensureArrayIndex(columnDimensionColumnIndex, 0, groupedTableModel.getGroupingTableModel().getColumnCount() - 1);
    Ensure.ensureArgumentNotNull(metricsColumnIndices);
    this.columnDimensionColumnIndex = columnDimensionColumnIndex;
    this.metricsColumnIndices = metricsColumnIndices;
    initColumnMetaData();
  }

  private void initColumnMetaData() {
    initColumnDimensionValues();
    // Example: 2 grouped columns, dimension values A, B, C and metrics [4, 5] give 2 + 3 * 2 = 8
    // columns.
    columnCount = groupedTableModel.getColumnCount() + columnDimensionCount * metricsColumnIndices.length;
    columnNames = new String[columnCount];
    columnClasses = new Class[columnCount];
    for (int i = 0 ; i < groupedTableModel.getColumnCount() ; i++) {
      columnNames[i] = groupedTableModel.getColumnName(i);
      columnClasses[i] = groupedTableModel.getColumnClass(i);
    }
    int j = 0;
    IGroupingTableModel groupingTableModel = groupedTableModel.getGroupingTableModel();
    // Each outer step fills one block for dimension value j. With the example, columns 2–3 are for
    // A, 4–5 for B and 6–7 for C, so column 5 is named "<name of column 5>/B".
    for (int i = groupedTableModel.getColumnCount() ; i < columnCount ; i += metricsColumnIndices.length, j++) {
      for (int k = 0 ; k < metricsColumnIndices.length ; k++) {
        columnNames[i + k] = groupingTableModel.getColumnName(metricsColumnIndices[k]) + "/" + columnDimensionValues[j]; //$NON-NLS-1$
        columnClasses[i + k] = groupingTableModel.getColumnClass(metricsColumnIndices[k]);
      }
    }
  }

  private void initColumnDimensionValues() {
    TableModel tableModel = groupedTableModel.getGroupingTableModel().getSourceTableModel();
    // The LinkedHashSet drops duplicates and keeps first-seen order, so the pivoted column blocks
    // follow the order of the source rows.
    Set<Object> uniqueColumnDimensionValues = TableUtilities.addColumnUniques(new LinkedHashSet<Object>(), tableModel, columnDimensionColumnIndex);
    columnDimensionCount = uniqueColumnDimensionValues.size();
    if (columnDimensionCount < 2) {
    }
    int i = 0;
    columnDimensionValues = new Object[columnDimensionCount];
    for (Iterator<Object> namesIter = uniqueColumnDimensionValues.iterator() ; namesIter.hasNext() ;) {
      columnDimensionValues[i++] = namesIter.next();
    }
  }

  @Override
  public int getColumnCount() {
    return columnCount;
  }

  @Override
  public String getColumnName(int index) {
    return columnNames[index];
  }

  @Override
  public Class getColumnClass(int index) {
    return columnClasses[index];
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    Object value;
    // This is the grouped model's column count, not the widened count returned by this class.
    int groupColumnCount = super.getColumnCount();
    if (columnIndex < groupColumnCount) {
      value = super.getValueAt(rowIndex, columnIndex);
    }
    else {
      // Example: column 5 with 2 grouped columns gives normalized index 3, metrics index 3 % 2 = 1
      // (column 5) and dimension index 3 / 2 = 1 (B).
      int normalizedColumnIndex = columnIndex - groupColumnCount;
      int mappedColumnIndex = metricsColumnIndices[getMetricsIndex(normalizedColumnIndex)];
      int columnDimensionIndex = getColumnDimensionIndex(normalizedColumnIndex);
      TableModel groupTableModel = groupedTableModel.getGroupTableModel(rowIndex);
      value = null;
      Object requestedColumnDimensionValue = columnDimensionValues[columnDimensionIndex];
      // If no row in the group holds the requested value, value stays null.
      for (int i = 0 ; i < groupTableModel.getRowCount() ; i++) {
        Object foundColumnDimensionValue = groupTableModel.getValueAt(i, columnDimensionColumnIndex);
        if (requestedColumnDimensionValue.equals(foundColumnDimensionValue)) {
          // ambiguous: more than one row matches the requested dimension value
          if (value != null) {
            value = null;
            break;
          }
          value = groupTableModel.getValueAt(i, mappedColumnIndex);
        }
      }
    }
    return value;
  }

  private int getColumnDimensionIndex(int normalizedColumnIndex) {
    int columnDimensionIndex = 0;
    // With zero or one dimension value, every pivoted column maps to dimension index 0.
    if (columnDimensionCount > 1) {
      columnDimensionIndex = normalizedColumnIndex / metricsColumnIndices.length;
    }
    return columnDimensionIndex;
  }

  private int getMetricsIndex(int normalizedColumnIndex) {
    return normalizedColumnIndex % metricsColumnIndices.length;
  }
}
