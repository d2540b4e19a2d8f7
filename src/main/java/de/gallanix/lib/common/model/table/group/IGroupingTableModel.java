/*
 * Contract of a model that groups the rows of a source table by several columns, one level per
 * group column index, with levels 0 to getDepth() minus 1. GroupingTableModel implements it, and a
 * level plus a group index pair addresses one group record.
 */
package de.gallanix.lib.common.model.table.group;

import de.gallanix.lib.common.model.table.ITableMapper;

import java.util.List;

import javax.swing.table.TableModel;

public interface IGroupingTableModel extends ITableMapper, IMinimalGroupingTableModel {

  public TableModel getSourceTableModel();

  /**
   * The depth equals the array length, and in GroupingTableModel a new array rebuilds every level.
   */
  public void setGroupColumnIndices(int[] groupColumnIndices);

  /**
   * Returns the child records one level below, so level must be less than getDepth() minus 1.
   */
  public List getNextLevelGroupRecordList(int level, int groupIndex);

  public TableModel getGroupTableModel(int level, int groupIndex);

  public TableModel getDetailTableModel(int level, int groupIndex);

  public String getDetailColumnName(int detailColumnIndex);

  public Class getDetailColumnClass(int detailColumnIndex);

  public GroupedTableModel getGroupedTableModel(int level);

  public int getGroupCount(int level);

  public int getDepth();

  public int[] getGroupColumnIndices();

  public int getDetailColumnCount(int level);

  public GroupRecord getGroupRecord(int level, int groupIndex);
}
