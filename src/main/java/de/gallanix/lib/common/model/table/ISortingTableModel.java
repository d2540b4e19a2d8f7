package de.gallanix.lib.common.model.table;

import de.gallanix.lib.common.model.table.sort.SortDirection;

import java.util.Comparator;
import java.util.List;

import javax.swing.table.TableModel;

/**
 * Sorting view over a TableModel that also exposes row and table mapping back to the model it
 * wraps.
 */
public interface ISortingTableModel extends ITableMapper, IRowMapper, TableModel {
  /**
   * @param column
   *          the column index specifying the field
   * @return comparator used for this column
   */
  Comparator<Object> getComparator(int column);

  /**
   * Establishes a sorted column.
   * @param columnName
   *          the name of the table model column
   * @param direction
   *          the direction the column is sorted
   */
  void setSorting(String columnName, SortDirection direction);

  /**
   * Establishes a sorted column.
   * @param column
   *          the index of the table model column
   * @param direction
   *          the direction the column is sorted
   */
  void setSorting(int column, SortDirection direction);

  /**
   * Establishes a sorted column and sets a <code>Comparator</code> for the column
   * @param column
   *          the index of the table model column
   * @param direction
   *          the direction the column is sorted
   * @param comp
   *          the comparator which will sort this column
   */
  void setSorting(int column, SortDirection direction, Comparator comp);

  /**
   * List of columns managed by this object.
   * @return List of <code>SortingDirective</code>s
   */
  List<SortingDirective> getSortingColumns();

  /**
   * Returns the sort direction of the given column.
   */
  SortDirection getSortDirection(int column);

  /**
   * Returns true if any columns are currently sorting.
   */
  boolean isSorting();

  /**
   * Clears all current sorting.
   */
  void clearSorting();
}
