package de.gallanix.cadenza.core.result.selection;

import de.gallanix.cadenza.core.result.ITableResult;

/**
 * ITableResultSelectionModel represents a standardized model for selections on a tabular output of processes.
 * <p>Compared to the SwingAWT Selection Models selections will be reduced to either whole rows, columns or nothing. Focused based cell selection will not be handled
 * here.</p>
 */
public interface ITableResultSelectionModel {

  /**
   * No objects have been selected.
   */
  public static final int NO_SELECTION = -1;

  /**
   * Rows have been selected.
   */
  public static final int ROW_SELECTION = 0;

  /**
   * Columns have been selected.
   */
  public static final int COLUMN_SELECTION = 1;

  /**
   * Cells have been selected.
   */
  public static final int CELL_SELECTION = 2;

  /**
   * Columns and Rows have been selected.
   */
  public static final int ALL_SELECTION = 3;

  /**
   * Container of selected rows and columns when none is selected.
   */
  public static final int[] EMPTY_SELECTION = new int[0];

  /**
   * May be null until setTableResult is called on the implementation.
   */
  public ITableResult getTableResult();

  /**
   * @param listener to add for row selection changes.
   */
  public void addRowSelectionListener(RowSelectionListener listener);

  /**
   * @param listener to remove, no more receiving row selection changes.
   */
  public void removeRowSelectionListener(RowSelectionListener listener);

  /**
   * @param listener to add for column selection changes.
   */
  public void addColumnSelectionListener(ColumnSelectionListener listener);

  /**
   * @param listener to remove, no more receiving column selection changes.
   */
  public void removeColumnSelectionListener(ColumnSelectionListener listener);

  /**
   * @return array of selected column indices (empty if none).
   */
  public int[] getSelectedColumns();

  /**
   * @return selected column index (NO_SELECTION(-1) if no selection or
   * multiselection).
   */
  public int getSelectedColumn();

  /**
   * @return array of selected row indices (empty if none).
   */
  public int[] getSelectedRows();

  /**
   * @return selected row index (NO_SELECTION(-1) if no selection or
   * multiselection).
   */
  public int getSelectedRow();
}
