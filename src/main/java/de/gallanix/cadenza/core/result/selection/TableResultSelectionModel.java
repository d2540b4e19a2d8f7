/*
 * Keeps the selected row and column indices of a table result and notifies separate row and column
 * listeners. Subclasses set the selection through the protected setters and then call the fire
 * methods. The setters never store null; they replace it with a shared empty array. Row and column
 * listeners share one EventListenerList and are kept apart by their listener class.
 */
package de.gallanix.cadenza.core.result.selection;

import de.gallanix.cadenza.core.result.ITableResult;

import javax.swing.event.EventListenerList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class TableResultSelectionModel implements ITableResultSelectionModel {

  private ITableResult tableResult;

  /**
   * Shared by every instance and by both fields; its length of 0 makes the single-selection
   * getters return -1.
   */
  private static final int[] EMPTY_SELECTION = new int[0];
  private int[] selectedRows = TableResultSelectionModel.EMPTY_SELECTION;
  private int[] selectedColumns = TableResultSelectionModel.EMPTY_SELECTION;
  /**
   * Being transient, the listeners are dropped if the model is serialized.
   */
  private final transient EventListenerList eventListenerList = new EventListenerList();

  @Override
  public ITableResult getTableResult() {
    return tableResult;
  }

  public void setTableResult(ITableResult tableResult) {
    this.tableResult = tableResult;
  }

  @Override
  public void addRowSelectionListener(RowSelectionListener selectionListener) {
    eventListenerList.add(RowSelectionListener.class, selectionListener);

  }

  @Override
  public void removeRowSelectionListener(RowSelectionListener selectionListener) {
    eventListenerList.remove(RowSelectionListener.class, selectionListener);

  }

  protected void fireRowSelectionEvent(ListSelectionEvent event) {
    // Only entries registered under RowSelectionListener.class are returned, so column listeners
    // are not called here.
    ListSelectionListener[] listeners = eventListenerList.getListeners(RowSelectionListener.class);
    for (ListSelectionListener element : listeners) {
      element.valueChanged(event);
    }
  }

  @Override
  public void addColumnSelectionListener(ColumnSelectionListener selectionListener) {
    eventListenerList.add(ColumnSelectionListener.class, selectionListener);
  }

  @Override
  public void removeColumnSelectionListener(ColumnSelectionListener selectionListener) {
    eventListenerList.remove(ColumnSelectionListener.class, selectionListener);
  }

  protected void fireColumnSelectionEvent(ListSelectionEvent event) {
    ListSelectionListener[] listeners = eventListenerList.getListeners(ColumnSelectionListener.class);
    for (ListSelectionListener element : listeners) {
      element.valueChanged(event);
    }
  }

  @Override
  public int[] getSelectedColumns() {
    // Returns the stored array itself, not a copy.
    return selectedColumns;
  }

  protected void setSelectedColumns(int[] selectedColumns) {
    if (selectedColumns == null) {
      this.selectedColumns = TableResultSelectionModel.EMPTY_SELECTION;
    }
    else {
      this.selectedColumns = selectedColumns;
    }
  }

  @Override
  public int getSelectedColumn() {

    int[] selectedColumnIndices = getSelectedColumns();
    // Exactly one selected column gives its index, while none or several give -1; for example {2}
    // yields 2 and {1,2} yields -1.
    if (selectedColumnIndices.length == 1) {
      return selectedColumnIndices[0];
    }
    else {
      return -1;
    }
  }

  @Override
  public int[] getSelectedRows() {
    return selectedRows;
  }

  protected void setSelectedRows(int[] selectedRows) {
    if (selectedRows == null) {
      this.selectedRows = TableResultSelectionModel.EMPTY_SELECTION;
    }
    else {
      this.selectedRows = selectedRows;
    }
  }

  @Override
  public int getSelectedRow() {

    int[] selectedRowIndices = getSelectedRows();
    if (selectedRowIndices.length == 1) {
      return selectedRowIndices[0];
    }
    else {
      return -1;
    }
  }

  /**
   * Builds the indices 0 to length-1, so length 3 gives {0,1,2} and length 0 gives an empty array.
   */
  protected int[] allIndexesSelected(int length) {
    int[] selectedIndexes = new int[length];
    for (int i = 0; i < length; i++) {
      selectedIndexes[i] = i;
    }
    return selectedIndexes;
  }

}
