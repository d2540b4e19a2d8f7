/*
 * Presents columns picked by name from one or more source table models as a single Swing table
 * model. Each projection column is a ColumnMapEntry holding a source model, a column name and the
 * index that name resolves to, and cell reads, writes, classes and editability go through it.
 * Constructors build parallel lists of models and names, then the column map and listener
 * registration, then optional print names. Source events return through tableChanged, which remaps
 * indices or re-fires the change in projection coordinates.
 */
package de.gallanix.lib.common.model.table;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class MultiProjectionTableModel extends AbstractTableModel implements
    TableModelListener {

  /**
   * Header text by projection column; null means getColumnName asks the source model.
   */
  protected String[] projectionColumnPrintNames;
  /**
   * One entry per projection column in display order; its length is the column count.
   */
  protected ColumnMapEntry[] columnMap;
  /**
   * Distinct source models, so a model feeding several columns registers this listener once.
   */
  protected HashSet tableModels;

  //
  // constructors
  //

  public MultiProjectionTableModel(TableModel tableModel) {    
    this(tableModel,null);
  }

  /**
   * Combines all columns of the given table models into one model.
   * 
   * @param tableModels
   *        Der Tabellenmodelle, die gemeinsam in einem
   *        <code>MultiProjectionTableModel</code> aufgenommen
   *        werden sollen.
   */
  
  public MultiProjectionTableModel(List tableModels) {
    List models=new ArrayList();
    List projectionColumnNames=new ArrayList();
    // Models and names are collected as parallel lists, one pair per column; e.g. model A with two
    // columns and B with one give three columns, from A, A, B.
    for(int i=0; i< tableModels.size(); i++) {
      TableModel tableModel=(TableModel)tableModels.get(i);
      int colCount=tableModel.getColumnCount();
      for(int j=0; j< colCount; j++) {
        projectionColumnNames.add(tableModel.getColumnName(j));
        models.add(tableModel);
      }
    }
    setProjectionColumnSource(models, projectionColumnNames);
    setProjectionColumnPrintNames(null);
  }

  public MultiProjectionTableModel(TableModel tableModel,
      List projectionColumnNames) {
    this(tableModel,projectionColumnNames,null);
  }

  public MultiProjectionTableModel(TableModel tableModel,
      List projectionColumnNames, List projectionColumnPrintNames) {
    List tableModels = new ArrayList();
    // Without names, every column of the model is projected under its current name.
    if(projectionColumnNames==null) {
      projectionColumnNames=new ArrayList();
      int colCount=tableModel.getColumnCount();
      for(int i=0; i<colCount; i++) {
        projectionColumnNames.add(tableModel.getColumnName(i));
      }
    }
    // The model is listed once per projection column to keep both lists parallel; e.g. names [c,
    // a] over columns a, b, c resolve to source indices 2 and 0.
    for (int i = 0; i < projectionColumnNames.size(); i++) {
      tableModels.add(tableModel);
    }
    setProjectionColumnSource(tableModels, projectionColumnNames);
    // Print names come after the column source because their count is checked against
    // getColumnCount, which reads the column map.
    setProjectionColumnPrintNames(projectionColumnPrintNames);
  }

  public MultiProjectionTableModel(List tableModels,
      List projectionColumnNames, List projectionColumnPrintNames) {
    setProjectionColumnSource(tableModels, projectionColumnNames);
    setProjectionColumnPrintNames(projectionColumnPrintNames);
  }

  private void setProjectionColumnSource(List tableModels,
      List projectionColumnNames) {

    // Detaches this listener from earlier sources before the set is refilled; on a first call the
    // set is created instead.
    if (this.tableModels != null) {
      Iterator i = this.tableModels.iterator();
      while (i.hasNext()) {
        ((TableModel) i.next()).removeTableModelListener(this);
      }
      this.tableModels.clear();
    }
    else {
      this.tableModels = new HashSet();
    }
    // The map is built before listeners are attached, so a size or row-count mismatch throws
    // before any source refers to this model.
    createColumnMap(tableModels, projectionColumnNames);

    for (int i = 0; i < tableModels.size(); i++) {
      this.tableModels.add(tableModels.get(i));
    }

    Iterator i = this.tableModels.iterator();
    while (i.hasNext()) {
      ((TableModel) i.next()).addTableModelListener(this);
    }

    fireTableStructureChanged();
  }

  private void setProjectionColumnPrintNames(List projectionColumnPrintNames) {
    if (projectionColumnPrintNames == null) {
      this.projectionColumnPrintNames = null;
    }
    else {
      int colCount = getColumnCount();
      // Print names must match the projection column count exactly.
      if (projectionColumnPrintNames.size() != colCount) {
        throw new IllegalArgumentException("ColumnCount Mismatch !");
      }
      this.projectionColumnPrintNames = new String[colCount];
      for (int i = 0; i < colCount; i++) {
        this.projectionColumnPrintNames[i] = (String) projectionColumnPrintNames
            .get(i);
      }
    }
  }

  private void createColumnMap(List tableModels, List projectionColumnNames) {
    if (projectionColumnNames.size() != tableModels.size()) {
      throw new IllegalArgumentException("ColumnCount Mismatch !");
    }
    int columnCount = tableModels.size();
    columnMap = new ColumnMapEntry[columnCount];
    for (int i = 0; i < columnCount; i++) {
      columnMap[i]=new ColumnMapEntry(
          (TableModel)tableModels.get(i),
          (String)projectionColumnNames.get(i));
    }

    // All sources must report the same row count here, because getRowCount reads only the first
    // column's model.
    if (columnCount > 1) {
      int rowCount = columnMap[0].getTableModel().getRowCount();
      for (int i = 1; i < columnCount; i++) {
        if (columnMap[i].getTableModel().getRowCount() != rowCount) {
          throw new IllegalArgumentException("RowCount Mismatch!");
        }
      }
    }
  }

  //
  // TableModel implementation
  //

  /**
   * @param column
   *        the index of the column whose name is queried.
   * @return the name of the underlying model's column, or the print name of
   *         the column if <code>projectionColumnPrintNames</code> were
   *         defined.
   */
 
  public String getColumnName(int column) {
    if (projectionColumnPrintNames == null) {
      return columnMap[column].getTableModel().getColumnName(
          columnMap[column].getColumnIndex());
    }
    else {
      return projectionColumnPrintNames[column];
    }
  }

  public Object getValueAt(int row, int column) {
    // Row indices pass through unchanged; only the column is translated to its source index.
    return columnMap[column].getTableModel().getValueAt(row,
        columnMap[column].getColumnIndex());
  }

  public void setValueAt(Object value, int row, int column) {
    columnMap[column].getTableModel().setValueAt(value, row,
        columnMap[column].getColumnIndex());
  }

  public int getRowCount() {
    return (columnMap == null || columnMap.length == 0) ? 0 : columnMap[0]
        .getTableModel().getRowCount();
  }

  public int getColumnCount() {
    return (columnMap == null) ? 0 : columnMap.length;
  }

  public Class getColumnClass(int column) {
    return (columnMap == null) ? Object.class : columnMap[column]
        .getTableModel().getColumnClass(columnMap[column].getColumnIndex());
  }

  public boolean isCellEditable(int row, int column) {
    return columnMap[column].getTableModel().isCellEditable(row,
        columnMap[column].getColumnIndex());
  }

  //
  // TableModelListener
  //

  /**
   * On header changes, recomputes the column indices of the columns taken
   * from the source model; forwards all other events to all
   * {@link TableModelListener}s.
   */
  public void tableChanged(TableModelEvent e) {
    int firstRow = e.getFirstRow();
    TableModel source = (TableModel) e.getSource();

    // A header change may rename or reorder source columns, so each entry from that source looks
    // its name up again; the event is not passed to this model's listeners.
    if (firstRow == TableModelEvent.HEADER_ROW) {
      for (int i = 0; i < columnMap.length; i++) {
        if (columnMap[i].getTableModel() == source) {
          columnMap[i].createColumnIndex();
        }
      }
    }
    else {
      int column = e.getColumn();
      // A change across all source columns is re-fired across all projection columns with the same
      // rows and type.
      if (column == TableModelEvent.ALL_COLUMNS) {
        fireTableChanged(new TableModelEvent(this, firstRow, e.getLastRow(),
            TableModelEvent.ALL_COLUMNS, e.getType()));
      }
      else {
        // A single-column change is re-fired once per projection column showing that source
        // column, so a column projected twice yields two events and an unprojected one yields
        // none.
        for (int i = 0; i < columnMap.length; i++) {
          if (columnMap[i].getTableModel() == source
              && columnMap[i].getColumnIndex() == column) {
            fireTableChanged(new TableModelEvent(this, firstRow,
                e.getLastRow(), i, e.getType()));
          }
        }
      }
    }
  }

  //
  // Inner Classes
  //

  public class ColumnMapEntry {

    private TableModel tableModel;
    private String columnName;
    /**
     * Index of the first source column whose name equals columnName, or -1 if none does.
     */
    private int column;

    public ColumnMapEntry(TableModel tableModel, String columnName) {
      this.tableModel = tableModel;
      this.columnName = columnName;
      createColumnIndex();
    }

    /**
     * Linear search by name, run at construction and after header changes; when names repeat, the
     * first match wins.
     */
    public void createColumnIndex() {
      int colCount = tableModel.getColumnCount();
      int column = -1;
      for (int j = 0; j < colCount; j++) {
        if (Objects.equals(tableModel.getColumnName(j), columnName)) {
          column = j;
          break;
        }
      }
      this.column = column;
    }

    public TableModel getTableModel() {
      return tableModel;
    }

    public String getColumnName() {
      return columnName;
    }

    public int getColumnIndex() {
      return column;
    }

  }
}
