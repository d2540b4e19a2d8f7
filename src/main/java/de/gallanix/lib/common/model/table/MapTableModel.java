package de.gallanix.lib.common.model.table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.List;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * This is a selective delegating TableModel which implements transformation between a
 * <code>TableModel</code>-view and the state of a wrapped, delegated
 * <code>TableModel</code>-model. Specifically, MapTableModels map external API
 * <code>TableModel</code> method calls to the TableModel being wrapped. Hence its job as the view,
 * to implement row and column mapping.
 * <p>
 * MapTableModels may be considered fluid buffers. If the column names or significance of data in a
 * wrapped TableModel is not of the desired type or form, a MapTableModel shows the mapped view of
 * the data under consideration.
 * <p>
 * MapTableModels implement TableModelListener and pass events of the wrapped model on to their
 * own listeners unless adjusting. Descendant classes may override the
 * <code>fireTableChanged()</code> notification method.
 * <p>
 * <I>Implementation note</I>: <code>getRowIndexInModel()</code> and
 * <code>getColumnIndexInModel()</code> by default use <code>getRowMap()</code> and
 * <code>getColumnMap()</code>, respectively. Descendant classes may override either.
 * <p>
 * A mapTableModel is a decorator TableModel. The methods it makes available are mostly
 * <code>SELECT</code>ive.
 */
public abstract class MapTableModel extends SerializableAbstractTableModel implements ITableMapper, IRowMapper,
    IColumnMapper, TableModelListener {
  private TableModel tableModel; // data source

  /**
   * The model at the bottom of the mapping chain, resolved by initAnchorTableModel.
   */
  private TableModel anchorTableModel;

  // flag to prevent model from sending events during coordinated data adjustments
  protected boolean isAdjusting;

  // local store for decoration switches
  private boolean isModelInstanceOfITableRowMapper;
  /**
   * Set from an IColumnMapper check, not a MapTableModel check; it decides whether column lookups
   * continue through the wrapped model.
   */
  private boolean isModelInstanceOfMapTableModel;

  public MapTableModel(Vector<TableModelRow> data, List<String> columnNames) {
    this(new SerializableDefaultTableModel(data, columnNames));
  }

  /**
   * sets this MapTableModel's TableModel to wrap
   * @param tableModel
   *          the TableModel to be wrapped
   */
  public MapTableModel(TableModel tableModel) {
    // Runs before subclass fields are initialized, so overrides reached through
    // fireTableStructureChanged can see those fields still null.
    setModel(tableModel);
    isAdjusting = false;
  }

  @Override
  public TableModel getModel() {
    return tableModel;
  }

  /**
   * Sets <code>TableModel</code> wrapped by this model. If the input is null, the model will fail
   * for get and set methods.
   * @param tableModel
   *          the <code>TableModel</code> being wrapped
   */
  @Override
  public void setModel(TableModel tableModel) {
    if (this.tableModel != null) {
      // Unregisters from the previous model so its events stop reaching this one.
      this.tableModel.removeTableModelListener(this);
    }
    this.tableModel = tableModel;
    if (tableModel != null) {
      tableModel.addTableModelListener(this);
    }
    // Cached so the anchor lookups skip an instanceof check on every call.
    isModelInstanceOfITableRowMapper = tableModel instanceof IRowMapper;
    isModelInstanceOfMapTableModel = tableModel instanceof IColumnMapper;
    // With a null model, the previous anchor model is kept.
    initAnchorTableModel();
    // metadata has changed
    fireTableStructureChanged();
  }

  /**
   * This method can assume that <code>tableModel</code> has already been set.
   * @param rowIndex
   *          the row whose value is to be looked up, must be in range
   * @param columnIndex
   *          the column whose value is to be looked up, must be in range
   * @return value at row and column map
   */
  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    // throw the right exceptions
    EnsureTableModelIndices.ensureRowIndexValid(this, rowIndex);
    // Bounds are checked against this view's counts before mapping into the wrapped model.
    EnsureTableModelIndices.ensureColumnIndexValid(this, columnIndex);
    return tableModel.getValueAt(getRowIndexInModel(rowIndex), getColumnIndexInModel(columnIndex));
  }

  /**
   * Sets the value in the underlying TableModel.
   * @param value
   *          the new cell value
   * @param row
   *          the row index of the new value, cannot be out of range
   * @param column
   *          the column index of the new value, cannot be out of range
   */
  @Override
  public void setValueAt(Object value, int row, int column) {
    // delegate to the wrapped model setValueAt method.
    tableModel.setValueAt(value, getRowIndexInModel(row), getColumnIndexInModel(column));
  }

  /**
   * @return the number of rows in the mapped table, or 0 if tableModel is null.
   */
  @Override
  public int getRowCount() {
    // With a row map, the row count is the map's length, not the wrapped model's row count.
    return tableModel == null ? 0 : (getRowMap() == null ? tableModel.getRowCount() : getRowMap().length);
  }

  /**
   * @return the number of columns in this table.
   */
  @Override
  public int getColumnCount() {
    return tableModel == null ? 0 : (getColumnMap() == null ? tableModel.getColumnCount() : getColumnMap().length);
  }

  @Override
  public String getColumnName(int column) {
    return tableModel.getColumnName(getColumnIndexInModel(column));
  }

  @Override
  public Class<?> getColumnClass(int column) {
    // lookup the column class and return
    return tableModel.getColumnClass(getColumnIndexInModel(column));
  }

  @Override
  public boolean isCellEditable(int row, int column) {
    return tableModel.isCellEditable(getRowIndexInModel(row), getColumnIndexInModel(column));
  }

  /**
   * Invoked by the row map delegate to simplify its use.
   * 
   * @param originalIndex
   *          the row index in the tableModel
   * @return row index in MapTableModel coordinate system, or -1 if it's not included in this
   *         MapTableModel. If no row map is configured, the index itself is returned.
   */
  public int getMappedIndexFor(int originalIndex) {
    // first of all delegate upwards if necessary
    if (tableModel instanceof MapTableModel) {
      // Converts the index into the wrapped map model's coordinates first, because this row map
      // refers to that model.
      originalIndex = ((MapTableModel) tableModel).getMappedIndexFor(originalIndex);
    }
    // only included rows are returned in MapTableModel coordinates
    int[] indices = getRowMap();
    if (indices == null) {
      return originalIndex; // all rows are included anyway
    }
    // Linear search. Example: with map {4,7,9}, index 7 gives 1 and index 5 gives -1.
    for (int index = 0 ; index < indices.length ; index++) {
      if (indices[index] == originalIndex) {
        return index;
      }
    }
    return -1;
  }

  /**
   * OVERRIDE THIS METHOD TO DEFINE ROW SUBSETS OF THE wrapped TABLEMODEL
   * @return the rows this map makes visible
   */
  protected int[] getRowMap() {
    return null;
  }

  /**
   * OVERRIDE THIS METHOD TO DEFINE COLUMN SUBSETS OF THE wrapped TABLEMODEL
   * @return the columns this map makes visible
   */
  protected int[] getColumnMap() {
    return null;
  }

  /**
   * @return the anchor TableModel, whose status is passed transitively through to this model
   */
  protected final TableModel getAnchorTableModel() {
    return anchorTableModel;
  }

  // public CONVENIENCE METHODS

  /**
   * @param columnIndex
   *          the index of the column
   * @param value
   *          row entry
   * @return an array of indices matching this request
   */
  public int[] findRows(int columnIndex, Object value) {
    return TableUtilities.findRows(this, columnIndex, value);
  }

  // private methods

  private void initAnchorTableModel() {
    if (tableModel != null) {
      if (tableModel instanceof ITableMapper) {
        // Uses the mapper's direct model, so the anchor sits one level down and is not resolved
        // any further.
        anchorTableModel = ((ITableMapper) tableModel).getModel();
      } else {
        anchorTableModel = tableModel;
      }
    }
  }

  // mapper interface
  /**
   * Returns the anchor row index referenced by a given row index in this TableModel.
   * 
   * @param index
   *          the index of the row in this TableModel
   * @return the row index in the anchor model, resolved through the wrapped model if it is a row
   *         mapper itself
   */
  @Override
  public int getRowIndexInAnchor(int index) {
    // Maps into the wrapped model first, then lets a wrapped row mapper continue the mapping
    // toward the anchor.
    index = getRowIndexInModel(index);
    if (isModelInstanceOfITableRowMapper) {
      index = ((IRowMapper) tableModel).getRowIndexInAnchor(index);
    }
    return index;
  }

  /**
   * Returns the anchor column index referenced by a given column index in this TableModel.
   * 
   * @param index
   *          the index of the column in this TableModel
   * @return the column index in the anchor model, resolved through the wrapped model if it is a
   *         column mapper itself
   */
  @Override
  public int getColumnIndexInAnchor(int index) {
    index = getColumnIndexInModel(index);
    if (isModelInstanceOfMapTableModel) {
      index = ((IColumnMapper) tableModel).getColumnIndexInAnchor(index);
    }
    return index;
  }

  @Override
  public void fireTableChanged(TableModelEvent e) {
    // While adjusting, events are dropped rather than queued, so a change made during adjustment
    // is never reported.
    if (!isAdjusting) {
      // pass through to listeners registered with this TableModel
      super.fireTableChanged(e);
    }
  }

  /**
   * Passes the <code>TableModelEvent</code> to listeners of this <code>TableModel</code>.
   */
  @Override
  public void tableChanged(TableModelEvent e) {
    // pass event along to listeners of this model.
    fireTableChanged(e);
  }

  // re-registers this model as listener of the wrapped model after deserialization
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    // The listener list is not kept across serialization, so the registration is added again.
    in.defaultReadObject();
    if (tableModel != null) {
      tableModel.addTableModelListener(this);
    }
  }

  /**
   * Converts view-based row coordinate to corresponding row coordinate in the backing TableModel,
   * in this case the tableModel.
   * 
   * @param rowIndex
   *          the number of the row
   * @return if a row map is installed, the mapped row index, otherwise the row index itself
   */
  @Override
  public int getRowIndexInModel(int rowIndex) {
    // if there is a row map, return it, otherwise, return the row index
    return getRowMap() == null ? rowIndex : getRowMap()[rowIndex];
  }

  /**
   * Converts view-based column coordinate to corresponding column coordinate in the backing
   * TableModel, in this case the tableModel.
   * 
   * @param columnIndex
   *          the number of the column before modification
   * @return if a column map is installed, the mapped column index, otherwise the column index
   *         itself
   */
  @Override
  public int getColumnIndexInModel(int columnIndex) {
    // if there is a col map, return it, otherwise, return the col index
    return getColumnMap() == null ? columnIndex : getColumnMap()[columnIndex];
  }
}
