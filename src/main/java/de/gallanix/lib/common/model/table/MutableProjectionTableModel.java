/*
 * Presents a chosen subset and order of a mutable model's columns, looked up by name, and writes
 * new rows back in the source column layout. setProjectionColumnNames builds columnMap, which
 * holds the source column index for each visible column, and every read and add path depends on
 * it. Reads translate both rows and columns to the anchor. Adds place each value at its source
 * position, leave the other positions null, and hand the widened row to the inherited add methods.
 */
package de.gallanix.lib.common.model.table;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.table.TableModel;

public class MutableProjectionTableModel extends MutableMapTableModel {

  /**
   * Null means all source columns are shown in their source order.
   */
  private List<String> projectionColumnNames;
  /**
   * Entry i is the source column index of visible column i, so its length is the visible column
   * count.
   */
  private int[] columnMap;
  private final boolean ignoreCase;

  public MutableProjectionTableModel(final IMutableTableModel mutableTableModel) {
    this(mutableTableModel, null);
  }

  public MutableProjectionTableModel(
      final IMutableTableModel mutableTableModel,
      final List<String> projectionColumnNames) {
    this(mutableTableModel, projectionColumnNames, false);
  }

  public MutableProjectionTableModel(final IMutableTableModel mutableTableModel,
      final List<String> projectionColumnNames, final boolean ignoreCase) {
    super(mutableTableModel);
    this.ignoreCase = ignoreCase;
    // Runs after the superclass is set up because createColumnMap reads the model's columns; until
    // then columnMap is null.
    this.setProjectionColumnNames(projectionColumnNames);
  }

  public List<String> getProjectionColumnNames() {
    return this.projectionColumnNames;
  }

  /**
   * If a model's column has the same as several columns in an
   * MutalbeProjectionTableModel, only the first will be used in the projection
   */
  public void setProjectionColumnNames(final List<String> projectionColumnNames) {
    this.projectionColumnNames = projectionColumnNames;
    // The map is rebuilt before the structure event, so listeners see the new column count. If a
    // name is unknown, the exception leaves projectionColumnNames already replaced and no event is
    // fired.
    this.createColumnMap();
    this.fireTableStructureChanged();
  }

  @Override
  protected int[] getColumnMap() {
    return this.columnMap;
  }

  private void createColumnMap() {
    final TableModel tableModel = this.getModel();
    final int origColumnCount = tableModel.getColumnCount();

    if (this.projectionColumnNames != null) {
      final int columnCount = this.projectionColumnNames.size();
      this.columnMap = new int[columnCount];

      for (int i = 0; i < columnCount; i++) {
        this.columnMap[i] = -1;
        final String projCol = this.projectionColumnNames.get(i);
        // Linear scan with break, so the first source column with a matching name wins. For
        // example, source columns ID, Name, Age with names Age, ID give the map [2, 0], and with
        // ignoreCase "age" also matches Age. A name listed twice maps both times to the same
        // source column. A null name throws NullPointerException here when the source has any
        // column.
        for (int j = 0; j < origColumnCount; j++) {
          if (this.ignoreCase ? projCol.equalsIgnoreCase(tableModel.getColumnName(j))
              : projCol.equals(tableModel.getColumnName(j))) {
            this.columnMap[i] = j;
            break;
          }
        }
        if (this.columnMap[i] == -1) {
          throw new IllegalArgumentException("TableModel has no column \"" + projCol
              + "\"!");
        }
      }
    } else {
      this.columnMap = new int[origColumnCount];
      for (int i = 0; i < origColumnCount; i++) {
        this.columnMap[i] = i;
      }
    }
  }

  @Override
  public int getColumnCount() {
    return this.columnMap.length;
  }

  @Override
  public String getColumnName(final int index) {
    // Names come from getModel() through the map rather than from the projection list, so their
    // letter case follows the source.
    return this.getModel().getColumnName(this.columnMap[index]);
  }

  /**
   * Both the row index and the column index are translated to the anchor.
   */
  @Override
  public TableModelRow getRow(final int row) {
    final List<Object> rowData = new Vector<Object>();
    final int colCount = this.getColumnCount();
    for (int i = 0; i < colCount; i++) {
      rowData.add(this.getAnchorTableModel().getValueAt(this.getRowIndexInAnchor(row),
        this.getColumnIndexInAnchor(i)));
    }
    return new TableModelRow(rowData);
  }

  @Override
  public Vector<TableModelRow> getRows(final int[] rows) {
    final Vector<TableModelRow> rowData = new Vector<TableModelRow>();
    final int colCount = this.getColumnCount();

    // Anchor column indexes are computed once and reused for every requested row, and each row
    // index is translated only once.
    final int[] origColIndices = new int[colCount];
    for (int i = 0; i < colCount; i++) {
      origColIndices[i] = this.getColumnIndexInAnchor(i);
    }
    final TableModel originialTableModel = this.getAnchorTableModel();

    for (final int row : rows) {
      final Vector<Object> rowValues = new Vector<Object>();
      final int origRowIndex = this.getRowIndexInAnchor(row);

      for (int j = 0; j < colCount; j++) {
        rowValues.add(originialTableModel.getValueAt(origRowIndex, origColIndices[j]));
      }

      rowData.add(new TableModelRow(new ArrayList<Object>(rowValues)));
    }

    return rowData;
  }

  @Override
  public Vector<TableModelRow> getAllRows() {
    final Vector<TableModelRow> rowData = new Vector<TableModelRow>();
    final int colCount = this.getColumnCount();
    final int rowCount = this.getRowCount();

    final int[] origColIndices = new int[colCount];
    for (int i = 0; i < colCount; i++) {
      origColIndices[i] = this.getColumnIndexInAnchor(i);
    }
    final TableModel originialTableModel = this.getAnchorTableModel();

    for (int i = 0; i < rowCount; i++) {
      final List<Object> v = new Vector<Object>();
      final int origRowIndex = this.getRowIndexInAnchor(i);

      for (int j = 0; j < colCount; j++) {
        v.add(originialTableModel.getValueAt(origRowIndex, origColIndices[j]));
      }

      rowData.addElement(new TableModelRow(v));
    }

    return rowData;
  }

  @Override
  public void addRow(final TableModelRow rowData) {
    final Object[] rowArray = new Object[this.getColumnCount()];
    // A null row becomes a row of nulls; otherwise only the first getColumnCount values are taken,
    // in projection order.
    if (rowData != null) {
      for (int i = 0; i < rowArray.length; i++) {
        rowArray[i] = rowData.getValue(i);
      }
    }
    this.addRow(rowArray);
  }

  @Override
  public void addRow(final Object[] rowData) {
    // Values are placed at their source positions. With map [2, 0], an inherited column count of 3
    // and input [30, 7], the row passed on is [7, null, 30]. Positions outside the projection stay
    // null, and an input longer than the map throws ArrayIndexOutOfBoundsException.
    final Object[] projectionRow = new Object[super.getColumnCount()];
    for (int i = 0; i < rowData.length; i++) {
      projectionRow[this.columnMap[i]] = rowData[i];
    }

    super.addRow(projectionRow);
  }

  @Override
  public void addRows(final List<TableModelRow> rows) {
    final Vector<TableModelRow> projectionRows = new Vector<TableModelRow>();
    final int colCount = this.getColumnCount();
    final int projectionColCount = super.getColumnCount();

    for (int i = 0; i < rows.size(); i++) {
      final Vector<Object> v = new Vector<Object>();
      // Filling the row with nulls first gives setElementAt a valid slot for every source position
      // it writes.
      for (int j = 0; j < projectionColCount; j++) {
        v.add(null);
      }

      for (int j = 0; j < colCount; j++) {
        v.setElementAt(rows.get(i).getValue(j), this.columnMap[j]);
      }
      projectionRows.add(new TableModelRow(v));
    }

    super.addRows(projectionRows);
  }

  @Override
  public int getColumnIndexInModel(int columnIndex) {
    // Without a map the index is returned unchanged.
    if (this.columnMap != null) {
      columnIndex = this.columnMap[columnIndex];
    }
    return columnIndex;
  }

}
