/*
 * Presents a read-only selection and order of another model's columns, optionally under other
 * display names. Every constructor ends with columnMap, whose entry i is the source index of
 * visible column i. The map can be given directly, derived from column names, or derived from one
 * visibility flag per source column. Column count, column names and column translation all read
 * that map.
 */
package de.gallanix.lib.common.model.table;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.TableModel;

public class ProjectionTableModel extends MapTableModel {

  private static Logger logger = Logging.getLogger(ProjectionTableModel.class);

  private List<String> projectionColumnPrintNames;
  /**
   * Final, so the projection cannot change after construction; when passed in directly it is not
   * checked.
   */
  private final int[] columnMap;

  public ProjectionTableModel(final TableModel tableModel) {
    // The cast is required because a bare null would match the List, int[] and boolean[] overloads
    // alike.
    this(tableModel, (List<String>)null);
  }

  public ProjectionTableModel(final TableModel tableModel,
      final List<String> projectionColumnNames) {
    this(tableModel, projectionColumnNames, null);
  }

  public ProjectionTableModel(final TableModel tableModel,
      final List<String> projectionColumnNames,
      final List<String> projectionColumnPrintNames) {
    this(tableModel, projectionColumnNames, projectionColumnPrintNames, false);
  }

  public ProjectionTableModel(final TableModel tableModel,
      final List<String> projectionColumnNames,
      final List<String> projectionColumnPrintNames, final boolean ignoreCase) {
    // createColumnMap is static because the arguments of an explicit constructor call cannot use
    // instance methods.
    this(tableModel, createColumnMap(tableModel, projectionColumnNames, ignoreCase),
      projectionColumnPrintNames);
  }

  public ProjectionTableModel(final TableModel tableModel, final int[] columnMap,
      final List<String> projectionColumnPrintNames) {
    super(tableModel);
    this.columnMap = columnMap;
    // Called after columnMap is assigned, since the length check uses getColumnCount.
    this.setProjectionColumnPrintNames(projectionColumnPrintNames);
  }

  public ProjectionTableModel(final TableModel tableModel, final int[] columnMap) {
    super(tableModel);
    this.columnMap = columnMap;
  }

  public ProjectionTableModel(final TableModel tableModel,
      final boolean[] columnVisibilities) {
    this(tableModel, getVisibleColumnNames(tableModel, columnVisibilities));
  }

  private static List<String> getVisibleColumnNames(final TableModel tableModel,
      final boolean[] columnVisibilities) {
    final List<String> projectionColumnNames = new ArrayList<String>(
        columnVisibilities.length);
    // Collects the names of flagged columns in source order; for example, flags true, false, true
    // over ID, Name, Age give ID and Age. Columns past the end of the array are left out. If a
    // visible column shares its name with an earlier column, the map points to the earlier one.
    for (int i = 0; i < columnVisibilities.length; i++) {
      if (columnVisibilities[i]) {
        projectionColumnNames.add(tableModel.getColumnName(i));
      }
    }
    return projectionColumnNames;
  }

  private void setProjectionColumnPrintNames(final List<String> projectionColumnPrintNames) {
    if (projectionColumnPrintNames == null) {
      return;
    }
    // Print names must match the projection one to one; on a mismatch the field is cleared and
    // construction fails.
    if (projectionColumnPrintNames.size() != this.getColumnCount()) {
      this.projectionColumnPrintNames = null;
      throw new IllegalArgumentException("ColumnCount Mismatch !");
    } else {
      this.projectionColumnPrintNames = projectionColumnPrintNames;
    }
  }

  @Override
  protected int[] getColumnMap() {
    return this.columnMap;
  }

  private static int[] createColumnMap(final TableModel tableModel,
      final List<String> projectionColumnNames, final boolean ignoreCase) {
    final int origColumnCount = tableModel.getColumnCount();
    final int[] columnMap;
    if (projectionColumnNames != null) {
      final int columnCount = projectionColumnNames.size();
      columnMap = new int[columnCount];

      for (int i = 0; i < columnCount; i++) {
        columnMap[i] = -1;
        final String projCol = projectionColumnNames.get(i);
        if (projCol == null) {
          // Only a warning is logged. The comparison below then throws NullPointerException if the
          // model has any column, or the missing-column exception if it has none.
          logger.warn("ProjectionColumnNames contains null-Value");
        }

        // The first matching source column wins; with ignoreCase, letter case is ignored.
        for (int j = 0; j < origColumnCount; j++) {
          final String columnName = tableModel.getColumnName(j);
          if (ignoreCase ? projCol.equalsIgnoreCase(columnName) : projCol.equals(columnName)) {
            columnMap[i] = j;
            break;
          }
        }
        if (columnMap[i] == -1) {
          throw new IllegalArgumentException("TableModel has no column \"" + projCol
              + "\"!");
        }
      }
    } else {
      columnMap = new int[origColumnCount];
      for (int i = 0; i < origColumnCount; i++) {
        columnMap[i] = i;
      }
    }
    return columnMap;
  }

  @Override
  public int getColumnCount() {
    return this.columnMap.length;
  }

  @Override
  public String getColumnName(final int index) {
    // When print names are given, they replace the source names entirely, indexed by visible
    // column.
    return this.projectionColumnPrintNames != null ? this.projectionColumnPrintNames.get(index)
        : this.getModel().getColumnName(this.columnMap[index]);
  }

  @Override
  public int getColumnIndexInModel(int columnIndex) {
    if (this.columnMap != null) {
      columnIndex = this.columnMap[columnIndex];
    }
    return columnIndex;
  }

}
