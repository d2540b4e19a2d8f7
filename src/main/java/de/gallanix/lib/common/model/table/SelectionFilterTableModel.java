/*
 * Shows only the rows of a source model that are selected in a ListSelectionModel, and listens to
 * that model to stay current. The row map is recomputed from the selection on each getRowMap call,
 * so every row lookup scans the source rows.
 */
package de.gallanix.lib.common.model.table;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

public class SelectionFilterTableModel extends MapTableModel implements ListSelectionListener {

  private ListSelectionModel selectionModel;

  public SelectionFilterTableModel(final TableModel tableModel) {
    this(tableModel, null);
  }

  public SelectionFilterTableModel(final TableModel tableModel, final ListSelectionModel selectionModel) {
    super(tableModel);
    this.setSelectionModel(selectionModel);
  }

  @Override
  protected int[] getRowMap() {
    return this.filterSelection();
  }

  public void setSelectionModel(final ListSelectionModel selectionModel) {
    // The old model's listener is removed first, so events from a replaced selection no longer
    // refresh this view.
    if (this.selectionModel != null) {
      this.selectionModel.removeListSelectionListener(this);
    }
    if (selectionModel != null) {
      selectionModel.addListSelectionListener(this);
    }
    this.selectionModel = selectionModel;
    this.fireTableDataChanged();
  }

  private int[] filterSelection() {
    if (this.selectionModel == null) {
      // Without a selection model no map is used, and getRowIndexInModel passes indexes through
      // unchanged.
      return null;
    }
    final int leadSelectionIndex = this.selectionModel.getLeadSelectionIndex();
    // A lead index of -1 is treated as no selection and yields an empty view without scanning.
    if (leadSelectionIndex == -1) {
      return new int[0];
    }
    final int[] selectionIndices = new int[this.getSelectionCount()];
    int selectionCount = 0;
    // Stops once all counted rows are found; for example, rows 1 and 4 selected out of 6 give [1,
    // 4].
    for (int row = 0; selectionCount < selectionIndices.length; row++) {
      if (this.selectionModel.isSelectedIndex(row)) {
        selectionIndices[selectionCount++] = row;
      }
    }
    return selectionIndices;
  }

  private int getSelectionCount() {
    int count = 0;
    final int rowCount = this.getModel().getRowCount();
    for (int row = 0; row < rowCount; row++) {
      if (this.selectionModel.isSelectedIndex(row)) {
        count++;
      }
    }
    return count;
  }

  @Override
  public void valueChanged(final ListSelectionEvent e) {
    // Every selection event refreshes the whole view, including intermediate events while the
    // selection is still adjusting.
    this.fireTableDataChanged();
  }

  public ListSelectionModel getSelectionModel() {
    return this.selectionModel;
  }

  @Override
  public int getRowIndexInModel(int rowIndex) {
    final int[] rowMap = this.getRowMap();
    if (rowMap != null) {
      rowIndex = rowMap[rowIndex];
    }
    return rowIndex;
  }

}
