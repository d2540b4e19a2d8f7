/*
 * Presents one grouping level of an IGroupingTableModel as a Swing table. When that level has at
 * least one group, each row is a group. The first level + 1 columns show the group's key values,
 * read from the group's first row. The remaining columns show aggregates computed over the group's
 * rows by the added aggregation columns, in the order they were added. When the level has no
 * groups, every call passes straight through to the grouping model's own rows and columns.
 * Aggregate columns can only be appended, and adding one fires no table event.
 */
package de.gallanix.lib.common.model.table.group;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class GroupedTableModel extends AbstractTableModel {
  private IGroupingTableModel groupingTableModel;
  /**
   * Fetched from the grouping model once, at construction. Column i of the grouped view, for i up
   * to level, shows source column groupColumnIndices[i].
   */
  private int[] groupColumnIndices;
  private final int level;
  private final List<IAggregationColumn> aggregateColumnList = new ArrayList<IAggregationColumn>();
  private final IColumnNameToPrintNameMapping mapping;

  public GroupedTableModel(final IGroupingTableModel groupingTableModel, final int level, final IColumnNameToPrintNameMapping mapping) {
    this.mapping = mapping;
    setGroupingTableModel(groupingTableModel);
    this.level = level;
  }

  private boolean isGrouped() {
    return groupingTableModel.getGroupCount(level) > 0;
  }

  @Override
  public int getColumnCount() {
    if (isGrouped()) {
      // For example, level 1 with three aggregate columns gives 1 + 1 + 3 = 5 columns: two key
      // columns followed by three aggregates.
      return level + 1 + getAggregateColumnCount();
    }
    return groupingTableModel.getColumnCount();
  }

  private int getAggregateColumnCount() {
    return aggregateColumnList.size();
  }

  @Override
  public String getColumnName(final int columnIndex) {
    if (isGrouped()) {
      if (columnIndex < level + 1) {
        return groupingTableModel.getColumnName(groupColumnIndices[columnIndex]);
      }
      return getAggregateColumnName(columnIndex);
    }
    return groupingTableModel.getColumnName(columnIndex);
  }

  private String getAggregateColumnName(final int columnIndex) {
    final int remainingIndex = getAggregateColumnIndex(columnIndex);
    return aggregateColumnList.get(remainingIndex).getPrintName(mapping);
  }

  private int getAggregateColumnIndex(int columnIndex) {
    // Continuing that example, view column 3 maps to aggregate index 3 - (1 + 1) = 1.
    return columnIndex - (level + 1);
  }

  @Override
  public int getRowCount() {
    if (isGrouped()) {
      return groupingTableModel.getGroupCount(level);
    }
    return groupingTableModel.getRowCount();
  }

  @Override
  public Object getValueAt(final int rowIndex, final int columnIndex) {
    if (isGrouped()) {
      final TableModel groupTM = groupingTableModel.getGroupTableModel(level, rowIndex);
      if (columnIndex < level + 1) {
        return groupTM.getValueAt(0, groupColumnIndices[columnIndex]);
      }
      final IAggregationColumn aggregateColumn = aggregateColumnList.get(getAggregateColumnIndex(columnIndex));
      // Aggregates are recomputed on every call and nothing is cached. The name mapping used here
      // comes from the grouping model; the mapping given to the constructor is used only for
      // column names.
      return aggregateColumn.computeAggregateValue(groupTM, groupingTableModel.getColumnNameMapping());
    }
    return groupingTableModel.getValueAt(rowIndex, columnIndex);
  }

  public int[] getOriginalRowIndices(final int rowIndex) {
    // Returns one entry per row in the group, each resolved through the record's own
    // getOriginalRowIndex, so filtered records map through their filter first.
    final GroupRecord groupRecord = groupingTableModel.getGroupRecord(level, rowIndex);
    final int[] originalRowIndices = new int[groupRecord.getTableModel().getRowCount()];
    for (int i = 0; i < originalRowIndices.length; i++) {
      originalRowIndices[i] = groupRecord.getOriginalRowIndex(i);
    }
    return originalRowIndices;
  }

  @Override
  public Class<?> getColumnClass(final int columnIndex) {
    if (isGrouped()) {
      if (columnIndex < level + 1) {
        return getGroupingTableModel().getColumnClass(groupColumnIndices[columnIndex]);
      }
      else {
        // All aggregate columns are reported as Number, whatever their function actually returns.
        return Number.class;
      }
    }
    return groupingTableModel.getColumnClass(columnIndex);
  }

  public IGroupingTableModel getGroupingTableModel() {
    return groupingTableModel;
  }

  private void setGroupingTableModel(final IGroupingTableModel model) {
    this.groupingTableModel = model;
    groupColumnIndices = groupingTableModel.getGroupColumnIndices();
  }

  public TableModel getGroupTableModel(final int rowIndex) {
    return groupingTableModel.getGroupTableModel(level, rowIndex);
  }

  public TableModel getDetailTableModel(final int groupIndex) {
    return groupingTableModel.getDetailTableModel(level, groupIndex);
  }

  public int getDetailColumnCount() {
    return groupingTableModel.getDetailColumnCount(level);
  }

  public void addAggregateColumn(final IAggregationColumn aggregateColumn) {
    aggregateColumnList.add(aggregateColumn);
  }
}
