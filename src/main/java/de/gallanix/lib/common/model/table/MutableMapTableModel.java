/*
 * Wraps a mutable table model so that rows can be read, added and removed through a MapTableModel
 * view. Additions go straight to the wrapped model that setModel stores. Reads and removals first
 * translate view row indexes with getRowIndexInAnchor and then call the anchor model. Because
 * getAllRows builds its result through getRow, a subclass that overrides getRow also changes what
 * getAllRows returns.
 */
package de.gallanix.lib.common.model.table;

import java.util.List;
import java.util.Vector;

import javax.swing.table.TableModel;

public abstract class MutableMapTableModel extends MapTableModel
    implements IMutableTableModel {

  /**
   * Set only by setModel and used by every add method, so added rows go to this model without any
   * index translation.
   */
  private IMutableTableModel mutableTableModel;

  public MutableMapTableModel(final IMutableTableModel tableModel) {
    super(tableModel);
  }

  @Override
  public void setModel(final TableModel tableModel) {
    // A null argument fails this test, and building the message then throws NullPointerException.
    if (tableModel instanceof IMutableTableModel) {
      // The superclass is updated first, so if it throws, this field still refers to the previous
      // model.
      super.setModel(tableModel);
      this.mutableTableModel = (IMutableTableModel) tableModel;
    } else {
      throw new IllegalArgumentException("Need an instance of MutableTableModel which "
          + tableModel.getClass() + " is not");
    }
  }

  @Override
  public void addColumn(final String columnName, final List<Object> columnData) {
    this.mutableTableModel.addColumn(columnName, columnData);
  }

  @Override
  public void addColumn(final String columnName, final Object[] columnData) {
    this.mutableTableModel.addColumn(columnName, columnData);
  }

  @Override
  public void addRow(final TableModelRow rowData) {
    this.mutableTableModel.addRow(rowData);
  }

  @Override
  public void addRow(final Object[] rowData) {
    this.mutableTableModel.addRow(rowData);
  }

  /**
   * The view row is mapped to its anchor row before removal; for example, if view row 0 maps to
   * anchor row 5, anchor row 5 is removed.
   */
  @Override
  public void removeRow(final int row) {
    ((IMutableTableModel) this.getAnchorTableModel()).removeRow(this.getRowIndexInAnchor(row));
  }

  @Override
  public void removeAllRows() {
    ((IMutableTableModel) this.getAnchorTableModel()).removeAllRows();
  }

  @Override
  public void setRows(final List<TableModelRow> rows) {
    // Clearing goes through the anchor while adding goes through the wrapped model; an empty list
    // leaves the model empty.
    this.removeAllRows();
    this.addRows(rows);
  }

  @Override
  public TableModelRow getRow(final int rowIndex) {
    return ((IMutableTableModel) this.getAnchorTableModel()).getRow(this
        .getRowIndexInAnchor(rowIndex));
  }

  @Override
  public Vector<TableModelRow> getRows(final int[] rowIndexes) {
    // Indexes are translated one by one in the order given, and then all rows are fetched with a
    // single call on the anchor.
    final int[] mapRowIndexes = new int[rowIndexes.length];
    for (int i = 0; i < rowIndexes.length; i++) {
      mapRowIndexes[i] = this.getRowIndexInAnchor(rowIndexes[i]);
    }
    return ((IMutableTableModel) this.getAnchorTableModel()).getRows(mapRowIndexes);
  }

  @Override
  public Vector<TableModelRow> getAllRows() {
    final Vector<TableModelRow> rows = new Vector<TableModelRow>();
    // Calls getRow once per row, so the getRow in effect decides the content of each row.
    for (int i = 0; i < this.getRowCount(); i++) {
      rows.add(this.getRow(i));
    }
    return rows;
  }

  @Override
  public void addRows(final List<TableModelRow> rows) {
    this.mutableTableModel.addRows(rows);
  }

  @Override
  public void removeRows(final int[] rowIndexes) {
    final int[] mapRowIndexes = new int[rowIndexes.length];
    for (int i = 0; i < rowIndexes.length; i++) {
      mapRowIndexes[i] = this.getRowIndexInAnchor(rowIndexes[i]);
    }
    ((IMutableTableModel) this.getAnchorTableModel()).removeRows(mapRowIndexes);
  }

  @Override
  public int[] findRows(final int columnIndex, final Object value) {
    // Searches through this wrapper rather than through the wrapped model.
    return TableUtilities.findRows(this, columnIndex, value);
  }

}
