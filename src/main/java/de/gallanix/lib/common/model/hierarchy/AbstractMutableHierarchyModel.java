/*
 * Splits one source table into a table per level and wraps each in a MutableFilterTableModel
 * carrying that level's filter. A subclass's setRows calls the protected setRows, which builds the
 * per-level models and then calls initStaticTableModels. That method in turn calls initFilters,
 * which must fill filters with at least levelCount entries before the filter tables take them. New
 * rows go into the unfiltered per-level models, while reads and removals use indexes of the
 * filtered views.
 */
package de.gallanix.lib.common.model.hierarchy;

import de.gallanix.lib.common.model.filter.Filter;
import de.gallanix.lib.common.model.table.IMutableTableModel;
import de.gallanix.lib.common.model.table.MutableDefaultTableModel;
import de.gallanix.lib.common.model.table.MutableFilterTableModel;
import de.gallanix.lib.common.model.table.TableModelRow;
import de.gallanix.lib.common.model.table.TableUtilities;
import de.gallanix.lib.common.model.table.filter.TableFilterSetup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.table.TableModel;

public abstract class AbstractMutableHierarchyModel extends AbstractHierarchyModel implements MutableHierarchyModel {

  protected IMutableTableModel[] tableModels;

  protected MutableFilterTableModel[] filterTables;

  protected Filter[] filters;

  protected TableFilterSetup []filterSetups;

  public AbstractMutableHierarchyModel () {
    super (0, null);
  }

  public AbstractMutableHierarchyModel(int levelCount, String[] levelNames) {
    super(levelCount, levelNames);

    // Filter tables wrap the per-level models, so they are built once rows are set.
    if (tableModels != null) {
      initStaticTableModels();
    }
  }

  @Override
  public abstract void setRows(TableModel tableModel);

  protected final void setRows(TableModel tableModel, int columnIndex, BigDecimal[] levelValues, List<String> columnNames) {
    // Example: levelCount 2 with levelValues {A, B} gives level 0 the rows TableUtilities.findRows
    // reports for A and level 1 those for B, each copied into a fresh model with the given column
    // names; levelValues needs at least levelCount entries.
    tableModels = new IMutableTableModel[levelCount];

    int[] indices;
    for (int i = 0; i < levelCount; i++) {
      indices = TableUtilities.findRows(tableModel, columnIndex, levelValues[i]);
      tableModels[i] = new MutableDefaultTableModel(columnNames, 0);
      tableModels[i].addRows(TableUtilities.getRows(tableModel, indices));
    }

    initStaticTableModels();
  }

  protected void initStaticTableModels() {
    filterTables = new MutableFilterTableModel[levelCount];

    initFilters();

    for (int i = 0; i < levelCount; i++) {
      // Each level is selected while its filter table is built, and level 0 is selected again at
      // the end.
      setSelectedLevel(i);
      filterTables[i] = new MutableFilterTableModel(tableModels[i]);
      filterTables[i].addFilter(filters[i]);
    }
    setSelectedLevel(0);
  }

  protected abstract void initFilters();

  @Override
public TableModel getTableModel(int level) {
    return (TableModel) filterTables[level];
  }

  @Override
public TableModel getOriginalTableModel(int level) {
    return tableModels[level];
  };

  @Override
public void resetLevel(int level) {
    if (filters != null) {
     
      filterSetups[level].setRowSetup(null);
    }
  }

  @Override
public void addToHierarchy(TableModelRow hierarchyElement) {
    // getLevelInHierarchy picks the level, and the row goes into that level's unfiltered model.
    tableModels[getLevelInHierarchy(hierarchyElement)].addRow(hierarchyElement);
  }

  @Override
public void addManyToHierarchy(Vector<TableModelRow> hierarchyElements) {
    // Rows are grouped per level first, so each level's model gets one addRows call instead of one
    // call per row.
    final Vector<TableModelRow>[] v = new Vector [levelCount];
    for (int i = 0; i < levelCount; i++) {
      v [i] = new Vector<TableModelRow>();
    }

    TableModelRow row;
    for (int i = 0, size = hierarchyElements.size(); i < size; i++) {
      row = hierarchyElements.elementAt(i);
      v [getLevelInHierarchy(row)].add(row);
    }

    int columnCount = tableModels[0].getColumnCount();
    List<String> columnIds = new ArrayList<String>(columnCount);
    for (int i = 0; i < columnCount; i++) {
      columnIds.add(tableModels[0].getColumnName(i));
    }

    for (int i = 0; i < levelCount; i++) {
      tableModels[i].addRows(v [i]);
    }
  }


  @Override
public Vector<TableModelRow> removeFromHierarchy(int level, int[] indexes) {
    // Rows are read before removal because the indexes no longer point at them afterwards; the
    // indexes refer to the filtered view of the level.
    Vector<TableModelRow> rows = getRows(level, indexes);
    filterTables[level].removeRows(indexes);
    return rows;
  }

  @Override
public Vector<TableModelRow> getRows(int level, int[] indexes) {
    return filterTables[level].getRows(indexes);
  }

  @Override
public boolean isEmpty() {
    // True until setRows has built the per-level models.
    return tableModels == null;
  }
}
