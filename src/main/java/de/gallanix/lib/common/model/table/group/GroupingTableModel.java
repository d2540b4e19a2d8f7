package de.gallanix.lib.common.model.table.group;

import de.gallanix.lib.common.model.table.ConcatenatingTableModel;
import de.gallanix.lib.common.model.table.DelegatingTableModel;
import de.gallanix.lib.common.model.table.FilterTableModel;
import de.gallanix.lib.common.model.table.ProjectionTableModel;
import de.gallanix.lib.common.model.table.TableUtilities;
import de.gallanix.lib.common.model.table.filter.EqualsTableFilter;
import de.gallanix.lib.common.model.table.filter.EverythingTableFilter;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.swing.table.TableModel;

/**
 * A {@link TableModel} that shows the groups of a source table model in a
 * hierarchical manner.
 * 
 * To create a {@link GroupedTableModel} use {@link #getGroupedTableModel(int)}.
 */
public class GroupingTableModel extends DelegatingTableModel implements IGroupingTableModel {

  /**
   * Supplies one value per column index so the detail-column filter can collect either names or
   * classes with the same loop.
   */
  private interface ColumnValueProvider {
    Object getValueAt(int i);
  }

  private static Logger logger = Logging.getLogger(GroupingTableModel.class);

  /**
   * Minimum rows per distinct value for a column to count as groupable; checked only once a table
   * has more than 2500 rows.
   */
  private static final double MIN_SELECTIVITY = 1.25D;
  private TableModel sourceTableModel;
  int[] groupColumnIndices;
  /**
   * One list per level; the records of level n hold start and end indices into the list of level n
   * + 1.
   */
  private ArrayList<GroupRecord>[] groupRecordLists;
  private List detailColumnNameList;
  private int detailColumnNameLevel;
  private List detailColumnClassList;
  private final IColumnNameToPrintNameMapping columnNameMapping;

  public GroupingTableModel(TableModel sourceTableModel, IColumnNameToPrintNameMapping columnNameMapping) {
    // The delegate is set later through updateModels, once group indices are known.
    super(false);
    this.columnNameMapping = columnNameMapping;
    setSourceTableModel(sourceTableModel);
  }

  @Override
  public TableModel getSourceTableModel() {
    return sourceTableModel;
  }

  private void setSourceTableModel(TableModel sourceTableModel) {
    // Re-setting the same model is a no-op, so the listener is never registered twice.
    if (this.sourceTableModel == sourceTableModel) {
      return;
    }
    if (this.sourceTableModel != null) {
      this.sourceTableModel.removeTableModelListener(this);
    }
    this.sourceTableModel = sourceTableModel;
    if (sourceTableModel != null) {
      sourceTableModel.addTableModelListener(this);
    }
    fireTableStructureChanged();
  }

  /**
   * @return the group column indices
   */
  @Override
  public int[] getGroupColumnIndices() {
    return groupColumnIndices;
  }

  /**
   * Sets the group columns.
   * 
   * @param indices
   *          the indices of all columns from the
   *          {@link #getSourceTableModel() source table model} to group by
   * @see #getSourceTableModel()
   * @see #getGroupColumnIndices()
   */
  @Override
  public void setGroupColumnIndices(int[] indices) {
    groupColumnIndices = indices;
    invalidate();
  }

  private void invalidate() {
    detailColumnNameList = null;
    detailColumnClassList = null;
    updateModels();
  }

  /**
   * Return the next-lower level {@link GroupRecord} list for the given parent
   * element.
   * 
   * @param level
   *          the level of the group table model
   * @param groupIndex
   *          parent group index at that level
   * @return list of the child group records
   */
  @Override
  public List getNextLevelGroupRecordList(int level, int groupIndex) {
    GroupRecord groupRecord = getGroupRecord(level, groupIndex);
    final List groupRecordList = groupRecordLists[level + 1];
    // Children occupy the half-open range [start, end) of the next level's list, which the parent
    // filled in computeGroupTableModels. Calling this on the last level indexes past the array.
    final ArrayList list = new ArrayList(groupRecord.getEndIndex() - groupRecord.getStartIndex());
    for (int i = groupRecord.getStartIndex(); i < groupRecord.getEndIndex(); i++) {
      list.add(groupRecordList.get(i));
    }
    return list;
  }

  /**
   * Returns a {@link TableModel} that represents the group at the given
   * position.
   * 
   * @param level
   *          the level of the group table model
   * @param groupIndex
   *          the position of the group in the list of groups at that level
   * @see #getGroupRecord(int, int)
   */
  @Override
  public TableModel getGroupTableModel(int level, int groupIndex) {
    return getGroupRecord(level, groupIndex).getTableModel();
  }

  @Override
  public final GroupRecord getGroupRecord(int level, int groupIndex) {
    return groupRecordLists[level].get(groupIndex);
  }

  /**
   * Return the table model that contains only the remaining columns (which are
   * not group columns) for the specified group.
   * 
   * @param level
   *          the group table model level
   * @param groupIndex
   *          the position of the group at that level
   * @return a table model projected onto the detail columns
   * @see #getNextLevelGroupRecordList(int, int)
   */
  @Override
  public TableModel getDetailTableModel(int level, int groupIndex) {
    TableModel groupTM = getGroupTableModel(level, groupIndex);
    List detailColumnNames = getDetailColumnNameList(level);
    return new ProjectionTableModel(groupTM, detailColumnNames);
  }

  /**
   * Gets a list with the values of all columns that are not group columns up to
   * the given level.
   * 
   * @param valueProvider
   *          returns the value for a specific column
   * @param level
   *          the group level
   * @return List
   */
  private List getDetailColumnValues(ColumnValueProvider valueProvider, int level) {
    // A column is a detail column when it matches none of the group indices from 0 to level
    // inclusive, so deeper levels leave fewer detail columns.
    ArrayList values = new ArrayList();
    for (int i = 0; i < getColumnCount(); i++) {
      boolean isDetailColumn = true;
      for (int j = 0; j <= level; j++) {
        // The check covers only the first level + 1 group indices. Every index must also be within
        // groupColumnIndices.length.
        if (i == groupColumnIndices[j]) {
          isDetailColumn = false;
          break;
        }
      }
      if (isDetailColumn) {
        values.add(valueProvider.getValueAt(i));
      }
    }
    return values;
  }

  /**
   * Gets a list with the names of the detail columns.
   * 
   * @param level
   *          the group level
   * @return List
   */
  private List getDetailColumnNameList(int level) {
    // The cached list is built for one level and rebuilt when a different level is requested or
    // invalidate clears it.
    if (detailColumnNameList == null || detailColumnNameLevel != level) {
      class ColumnNameValueProvider implements ColumnValueProvider {
        public Object getValueAt(int i) {
          return getColumnName(i);
        }
      }
      detailColumnNameList = getDetailColumnValues(new ColumnNameValueProvider(), level);
      detailColumnNameLevel = level;
    }
    return detailColumnNameList;
  }

  /**
   * Gets a list with the classes of the detail columns.
   * 
   * @param level
   *          the group level
   * @return List
   */
  private List getDetailColumnClasses(int level) {
    if (detailColumnClassList == null) {
      class ColumnClassValueProvider implements ColumnValueProvider {
        public Object getValueAt(int i) {
          return getColumnClass(i);
        }
      }
      detailColumnClassList = getDetailColumnValues(new ColumnClassValueProvider(), level);

    }
    return detailColumnClassList;
  }

  /**
   * Gets the detail column count for the given level.
   * 
   * @param level
   *          the group level
   * @return int
   */
  @Override
  public int getDetailColumnCount(int level) {
    return getDetailColumnNameList(level).size();
  }

  /**
   * Gets the detail column name.
   * @param detailColumnIndex the index of the detail column
   * @return String
   */
  @Override
  public String getDetailColumnName(int detailColumnIndex) {
    // Detail columns here are always those of the deepest level.
    return (String) getDetailColumnNameList(getDepth() - 1).get(detailColumnIndex);
  }

  /**
   * Gets the detail column class.
   * @param detailColumnIndex the index of the detail column
   * @return Class
   */
  @Override
  public Class getDetailColumnClass(int detailColumnIndex) {
    return (Class) getDetailColumnClasses(getDepth() - 1).get(detailColumnIndex);
  }

  /**
   * Returns a {@link GroupedTableModel} whose grouping levels start from
   * <code>level</code>.
   * <p/>
   * A new {@link GroupedTableModel} is created at each call.
   * 
   * @param level
   *          the start level for the returned table model
   *          <em>(level &lt; groupColumnIndices.length)</em>
   * @see #getDepth()
   * @return GroupedTableModel
   */
  @Override
  public GroupedTableModel getGroupedTableModel(int level) {
    // Negative levels are not rejected here.
    if (level >= getDepth()) {
      throw new IllegalArgumentException("No groups availaible at this level");
    }
    return new GroupedTableModel(this, level, columnNameMapping);
  }

  /**
   * Builds group table models and updates the model.
   */
  private void updateModels() {
    // computeGroupTableModelList must finish first, because computeDelegateTableModel reads the
    // last level of groupRecordLists.
    try {
      computeGroupTableModelList();
      TableModel delegateTableModel = computeDelegateTableModel();
      setModel(delegateTableModel);
    } 
    catch (RuntimeException e) {
      logger.error(e.getMessage(), e);
      // On failure, grouping falls back to no groups. This runs invalidate and updateModels again
      // with depth 0, which cannot fail the same way because computeGroupTableModelList returns at
      // once.
      setGroupColumnIndices(new int[0]);
    }
  }

  /**
   * Computes the flat table model for this table from the groups of the last
   * level, or the source table model if there is no grouping.
   * 
   * @return TableModel
   */
  private TableModel computeDelegateTableModel() {
    final TableModel delegatingTableModel;
    // With depth 0 the source model is shown unchanged.
    if (getDepth() > 0) {
      ConcatenatingTableModel concatTableModel = new ConcatenatingTableModel();

      // last level of filtered table models!
      for (Iterator iter = groupRecordLists[getDepth() - 1].iterator(); iter.hasNext();) {
        GroupRecord groupRecord = (GroupRecord) iter.next();
        concatTableModel.addTableModel(groupRecord.getTableModel());
      }
      delegatingTableModel = concatTableModel;
    } 
    else {
      delegatingTableModel = sourceTableModel;
    }
    return delegatingTableModel;
  }

  /**
   * Returns the number of groups at the given <code>level</code>.
   * <p/>
   * Groups are numbered from 0 to (n-1).
   * 
   * @param level
   *          the level of the table model
   * @return int
   */
  @Override
  public int getGroupCount(int level) {
    return groupRecordLists[level].size();
  }

  /**
   * Computes the group records for every level. Each level is computed from
   * the list of the previous level.
   * 
   * @throws IllegalArgumentException
   *           if the group indices are invalid
   */
  private void computeGroupTableModelList() throws IllegalArgumentException {
    // groupRecordLists is left from the previous grouping, so level-based getters are only
    // meaningful while getDepth() > 0.
    if (groupColumnIndices == null || groupColumnIndices.length == 0) {
      return;
    }

    // The root record covers the whole source table; its row index mapping is the identity.
    GroupRecord groupRecord = new IdentityGroupRecord(sourceTableModel, new IOriginalRowIndexProvider() {
      @Override
      public int getOriginalRowIndex(int rowIndex) {
        return rowIndex;
      }
    });
    ArrayList groupTableModelList = new ArrayList();
    groupTableModelList.add(groupRecord);
    groupRecordLists = new ArrayList[getDepth()];
    int level = 0;
    int firstGroupColumnIndex = groupColumnIndices[level];
    // Level 0 splits the single root record; the post-increment is overwritten by the loop start.
    groupRecordLists[level++] = computeGroupTableModels(groupTableModelList, firstGroupColumnIndex);

    // each further level splits the groups of the previous level
    for (level = 1; level < getDepth(); level++) {
      int groupColumnIndex = groupColumnIndices[level];
      groupTableModelList = groupRecordLists[level - 1];
      groupRecordLists[level] = computeGroupTableModels(groupTableModelList, groupColumnIndex);
    }
  }

  /**
   * Takes one list of group records and splits each of them by the values of
   * the given group column. A group with at most one row or without values in
   * that column is passed through unchanged. Rows not matched by any value
   * filter form one last group.
   * 
   * @param previousGroupTableModelList
   *          the previous list of group records; ordering must be
   *          consecutive by groups
   * @param groupColumnIndex
   *          the column to use as filter criteria
   * @return the list of group records of the next level
   */
  private ArrayList<GroupRecord> computeGroupTableModels(
      ArrayList<GroupRecord> previousGroupTableModelList,
      int groupColumnIndex) {
    ArrayList<GroupRecord> nextGroupTableModelList = new ArrayList<GroupRecord>();
    // for every parent group, create table models
    final int currentGroupCount = previousGroupTableModelList.size();
    for (int groupIndex = 0; groupIndex < currentGroupCount; groupIndex++) {
      // old parent group
      final GroupRecord groupRecord = previousGroupTableModelList.get(groupIndex);
      // aliasing start here
      groupRecord.setStartIndex(nextGroupTableModelList.size());

      // this is the new parent model from which we
      // build a view
      TableModel tableModel = groupRecord.getTableModel();
      // A group of zero or one row cannot be split, so it becomes a single child that wraps the
      // same model.
      if (tableModel.getRowCount() <= 1) {
        // mere transparent wrapper after having one entry (because ALL its
        // children will have only one)
        nextGroupTableModelList.add(new IdentityGroupRecord(tableModel, groupRecord));
        // aliasing ends here
        groupRecord.setEndIndex(nextGroupTableModelList.size());
        continue;
      }

      // do one filtering run
      LinkedHashSet groupColumnUniqueValues = new LinkedHashSet();
      TableUtilities.addColumnUniques(groupColumnUniqueValues, tableModel, groupColumnIndex);
      if (groupColumnUniqueValues.size() == 0) {
        // no values to group by: mere transparent wrapper
        nextGroupTableModelList.add(new IdentityGroupRecord(tableModel, groupRecord));
        // aliasing ends here
        groupRecord.setEndIndex(nextGroupTableModelList.size());
        continue;
      }

      // Each value filter is handed the indices left over by the previous filter, so each row is
      // tested only until its value matches. Null before the first pass means the whole table.
      int[] prefilteredIndices = null;
      Iterator columnUniquesIterator = groupColumnUniqueValues.iterator();
      while (columnUniquesIterator.hasNext()) {
        Object value = columnUniquesIterator.next();
        EqualsTableFilter groupFilter = new EqualsTableFilter(groupColumnIndex, value);
        groupFilter.setStaticPrefilteredIndices(prefilteredIndices);
        groupFilter.setActive(true);
        FilterTableModel filterTableModels = new FilterTableModel(tableModel);
        filterTableModels.addFilter(groupFilter);
        nextGroupTableModelList.add(new FilteredGroupRecord(filterTableModels, groupRecord));
        prefilteredIndices = groupFilter.getUnfilteredIndices();
      }
      
      // Either no row was left unmatched, or nothing was recorded, so no remainder group is
      // needed.
      if ((prefilteredIndices == null) || (prefilteredIndices.length == 0)) {
        // aliasing ends here
        groupRecord.setEndIndex(nextGroupTableModelList.size());
        continue;
      }
      
      // Matches every row still left after all value filters, collecting them into one trailing
      // group.
      EverythingTableFilter groupFilter = new EverythingTableFilter();
      groupFilter.setStaticPrefilteredIndices(prefilteredIndices);
      groupFilter.setActive(true);
      FilterTableModel filterTableModels = new FilterTableModel(tableModel);
      filterTableModels.addFilter(groupFilter);
      // rows left over by all value filters form one last group
      nextGroupTableModelList.add(new FilteredGroupRecord(filterTableModels, groupRecord));
      // aliasing ends here
      groupRecord.setEndIndex(nextGroupTableModelList.size());
    }
    return nextGroupTableModelList;
  }

  /**
   * Gets a map with the column names for the given table model as keys and the
   * column selectivity for that column as values. The column selectivity is
   * computed by dividing the row count by the number of column uniques for this
   * column.
   * 
   * @param tableModel
   *          the table model to be investigated
   * @return Map
   */
  public static Map getColumnSelectivityValues(TableModel tableModel) {
    HashMap columnSelectivityValues = new HashMap();
    HashSet columnUniques = new HashSet();
    for (int i = 0; i < tableModel.getColumnCount(); i++) {
      columnUniques.clear();
      TableUtilities.addColumnUniques(columnUniques, tableModel, i);
      // Clamped to 1 so an empty column does not divide by zero. For example, 100 rows with 4
      // uniques gives 25.0.
      int columnUniquesCount = Math.max(1, columnUniques.size());
      double selectivity = (double) tableModel.getRowCount() / (double) columnUniquesCount;
      columnSelectivityValues.put(tableModel.getColumnName(i), new Double(selectivity));
    }
    return columnSelectivityValues;
  }

  public static boolean isSelectivityValid(TableModel tableModel, int groupColumnIndex, int columnUniquesCount) {
    boolean isSelectivityValid = true;
    // Small tables always pass. For example, 3000 rows with 2900 uniques gives about 1.03, which
    // is below 1.25 and so invalid.
    if (tableModel.getRowCount() > 2500) {
      if (columnUniquesCount == 0) {
        columnUniquesCount = 1;
      }
      double selectivity = (double) tableModel.getRowCount() / (double) columnUniquesCount;
      if (selectivity < MIN_SELECTIVITY) {
        logger.debug(createInvalidSelectivityMessage(tableModel, groupColumnIndex, columnUniquesCount));
        isSelectivityValid = false;
      }
    }
    return isSelectivityValid;
  }

  private static String createInvalidSelectivityMessage(TableModel tableModel, int groupColumnIndex, int columnUniquesCount) {
    return "Selectivity is too high for column '" + tableModel.getColumnName(groupColumnIndex)
                         + "' at index " + groupColumnIndex + ": "
                         + tableModel.getRowCount() + "/" + columnUniquesCount;
  }

  /**
   * Gets the depth (group level) of this model. Valid values for the level are
   * 0,1, ..., depth - 1
   * 
   * @return int
   */
  @Override
  public int getDepth() {
    // Null indices count as depth 0.
    return groupColumnIndices != null ? groupColumnIndices.length : 0;
  }

  @Override
  public IColumnNameToPrintNameMapping getColumnNameMapping() {
    return columnNameMapping;
  }
}
