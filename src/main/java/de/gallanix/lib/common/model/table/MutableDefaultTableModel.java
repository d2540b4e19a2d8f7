package de.gallanix.lib.common.model.table;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.table.TableModel;

/**
 * This is a simple subclass of <code>SerializableDefaultTableModel</code> that provides behaviors
 * for mutating the state of the model, such as adding and removing rows and columns, and keeps an
 * optional class per column.
 */
public class MutableDefaultTableModel extends SerializableDefaultTableModel implements IMutableTableModel {
  // Class array for all columns, or null if not specified
  protected Class[] columnClasses;

  /**
   * Generates a table model from an existing TableModel. Convenience constructor.
   */
  public MutableDefaultTableModel(TableModel tm) {
    // The column classes from tm are copied, so the lazy class lookup is not needed for them.
    this(TableUtilities.getAllRows(tm), TableUtilities.getColumnIdentifiers(tm), TableUtilities.getColumnClasses(tm));
  }

  /**
   * Constructs a default <code>MutableDefaultTableModel</code> which is a table of zero columns and
   * zero rows.
   */
  public MutableDefaultTableModel() {
    super();
  }

  /**
   * Constructs a MutableDefaultTableModel with the specified number of rows and columns.
   * @param rowCount
   *          the number of rows the table holds
   * @param columnCount
   *          the number of columns the table holds
   */
  public MutableDefaultTableModel(int rowCount, int columnCount) {
    super(rowCount, columnCount);
  }

  /**
   * Constructs a MutableDefaultTableModel with rowCount empty rows and with the column headers
   * specified in the columnNames List.
   * @param columnNames
   *          a List containing the column names
   * @param rowCount
   *          the number of rows the table holds
   */
  public MutableDefaultTableModel(List<String> columnNames, int rowCount) {
    super(columnNames, rowCount);
  }

  /**
   * Constructs a MutableDefaultTableModel with rowCount empty rows and with the column names and
   * column classes specified.
   * @param columnNames
   *          a List containing the column names
   * @param columnClasses
   *          class for each column
   * @param rowCount
   *          the number of rows the table holds
   */
  public MutableDefaultTableModel(List<String> columnNames, Class<?>[] columnClasses, int rowCount) {
    this(columnNames, rowCount);
    // The array is cloned, so later changes to the caller's array do not reach this model.
    this.columnClasses = (Class[]) columnClasses.clone();
  }

  /**
   * Constructs a MutableDefaultTableModel with rowCount empty rows and with the column names
   * specified in the columnNames array.
   * @param columnNames
   *          the name of each column
   * @param rowCount
   *          the number of rows the table holds
   */
  public MutableDefaultTableModel(String[] columnNames, int rowCount) {
    super(columnNames, rowCount);
  }

  /**
   * Constructs a MutableDefaultTableModel with rowCount empty rows and with the column names and
   * column classes specified.
   * @param columnNames
   *          the name of each column
   * @param columnClasses
   *          class for each column
   * @param rowCount
   *          the number of rows the table holds
   */
  public MutableDefaultTableModel(String[] columnNames, Class[] columnClasses, int rowCount) {
    this(columnNames, rowCount);
    this.columnClasses = columnClasses.clone();
  }

  /**
   * Constructs an empty MutableDefaultTableModel with the column names and column classes
   * specified.
   * @param columnNames
   *          the name of each column
   * @param columnClasses
   *          class for each column
   */
  public MutableDefaultTableModel(String[] columnNames, Class[] columnClasses) {
    this(columnNames, columnClasses, 0);
  }

  /**
   * Constructs a MutableDefaultTableModel initialized with the given data and column names.
   * @param data
   *          vector of <code>TableModelRows</code>
   * @param columnNames
   *          the names of the columns
   */
  public MutableDefaultTableModel(Vector<TableModelRow> data, List<String> columnNames) {
    super(data, columnNames);
  }

  /**
   * Constructs a MutableDefaultTableModel initialized with the given data, column names and
   * column classes.
   * @param data
   *          vector of <code>TableModelRows</code>
   * @param columnNames
   *          the names of the columns
   * @param columnClasses
   *          class for each column
   */
  public MutableDefaultTableModel(Vector<TableModelRow> data, List<String> columnNames, Class[] columnClasses) {
    this(data, columnNames);
    this.columnClasses = columnClasses.clone();
  }

  /**
   * Constructs a MutableDefaultTableModel initialized with the given data and column names.
   * @param data
   *          the data of the table
   * @param columnNames
   *          the names of the columns
   */
  public MutableDefaultTableModel(Object[][] data, String[] columnNames) {
    super(data, columnNames);
  }

  /**
   * Constructs a MutableDefaultTableModel initialized with the given data, column names and
   * column classes.
   * @param data
   *          the data of the table
   * @param columnNames
   *          the names of the columns
   * @param columnClasses
   *          class for each column
   */
  public MutableDefaultTableModel(Object[][] data, String[] columnNames, Class[] columnClasses) {
    this(data, columnNames);
    this.columnClasses = columnClasses.clone();
  }

  /**
   * Sets all the table's rows in one shot by removing all existing rows and adding the given ones.
   * @param rows
   *          a List of <code>TableModelRow</code> objects that will be set as the new table rows
   */
  @Override
  public final void setRows(List<TableModelRow> rows) {
    // Fires one removal event and then one insertion event, with no event per row.
    removeAllRows(); // remove them all
    addRows(rows);
  }

  /**
   * Returns the class of the column. If no class was specified, the class of the first non-null
   * value in the column is determined and cached.
   * @param colIndex
   *          the index of the column
   * @return the column class, or <code>Object.class</code> if it cannot be determined
   */
  @Override
  public Class getColumnClass(int colIndex) {
    if (columnClasses == null) {
      // Sized to the current column count. Columns added later go through addColumnClass, which
      // extends the array.
      columnClasses = new Class[getColumnCount()];
    }
    if (columnClasses[colIndex] == null) {
      int rowCount = getRowCount();
      for (int i = 0 ; i < rowCount ; i++) {
        Object value = getValueAt(i, colIndex);
        // cache the class of the first non-null value
        if (value != null) {
          // Only a non-null value's class is cached. An all-null or empty column returns
          // Object.class each time and is scanned again on the next call.
          columnClasses[colIndex] = value.getClass();
          return columnClasses[colIndex];
        }
      }
      return Object.class;
    }
    else {
      return columnClasses[colIndex];
    }
  }

  /**
   * Adds a List of rows to the bottom of the existing table data. The rows should match the number
   * of columns in the table.
   * @param rows
   *          the List of rows being added
   */
  @Override
  public void addRows(List<TableModelRow> rows) {
    int sizeOfRows = rows.size();
    // Returns early so no insertion event is fired for an empty interval, where the last row would
    // be firstRow - 1.
    if (sizeOfRows == 0) {
      return;
    }
    // add all rows, not a single row at a time
    int firstRow = dataVector.size(); // the index of the first row added
    // Reserves space once for the whole batch instead of growing the vector for each row.
    dataVector.ensureCapacity(dataVector.size() + sizeOfRows);
    for (int i = 0 ; i < sizeOfRows ; i++) {
      dataVector.addElement(rows.get(i));
    }
    // Example: with 10 existing rows, adding 3 reports inserted rows 10 through 12 in one event.
    fireTableRowsInserted(firstRow, firstRow + sizeOfRows - 1); // additions go to the end of the
                                                                // table
  }

  /**
   * Removes the rows at the given indices.
   * @param rowIndices
   *          the rows to remove
   */
  @Override
  public void removeRows(int[] rowIndices) {
    DefaultTableTools.removeRows(this, rowIndices);
  }

  /**
   * Removes all rows from this table model
   */
  @Override
  public void removeAllRows() {
    setNumRows(0);
  }

  /**
   * @param rowIndex
   *          the index of the desired row
   * @return the row at position <code> rowIndex </code>
   */
  @Override
  public TableModelRow getRow(int rowIndex) {
    return dataVector.elementAt(rowIndex);
  }

  /**
   * @param rowIndexes
   *          the indices of the desired rows in array form
   * @return <code> Vector </code> containing the rows at the given indices
   */
  @Override
  public Vector<TableModelRow> getRows(int[] rowIndexes) {
    Vector<TableModelRow> rows = new Vector<TableModelRow>(rowIndexes.length);
    for (int i = 0 ; i < rowIndexes.length ; i++) {
      rows.addElement(dataVector.elementAt(rowIndexes[i]));
    }
    return rows;
  }

  /**
   * The returned vector is a copy of the row vector.
   * @return <code> Vector </code> containing all rows in table
   */
  @Override
  public Vector<TableModelRow> getAllRows() {
    // A shallow copy: the vector is new but the row objects are shared with this model.
    return (Vector<TableModelRow>) dataVector.clone();
  }

  /**
   * Adds a column to the model. The new column will have the identifier <code>columnName</code>.
   * @param columnName
   *          the name of this column
   * @param columnData
   *          array of column data
   */
  @Override
  public void addColumn(String columnName, Object[] columnData) {
    addColumn(columnName, Object.class, columnData);
  }

  public void addColumn(String columnName, Class columnClass, Object[] columnData) {
    // The base add can fire events before the class is recorded. During that event the new
    // column's class is found by scanning or falls back to Object.class.
    super.addColumn(columnName, Arrays.asList(columnData));
    addColumnClass(columnClass);
  }

  /**
   * Adds a column to the model. The new column will have the identifier <code>columnName</code>.
   * @param columnName
   *          the name of this column
   */
  @Override
  public void addColumn(String columnName) {
    addColumn(columnName, Object.class);
  }

  public void addColumn(String columnName, Class columnClass) {
    // The list overload of the base class is called directly, since its other overloads come back
    // to the list overload of this class, which would record a second class.
    super.addColumn(columnName, (List<Object>) null);
    addColumnClass(columnClass);
  }

  @Override
  public void addColumn(String columnName, List<Object> columnData) {
    addColumn(columnName, Object.class, columnData);
  }

  public void addColumn(String columnName, Class columnClass, List<Object> columnData) {
    super.addColumn(columnName, columnData);
    addColumnClass(columnClass);
  }

  private void addColumnClass(Class columnClass) {
    // lazy initialization
    if (columnClasses == null) {
      // Sized as getColumnCount(), because in the first call the super.addColumn call has already
      // counted the new column.
      columnClasses = new Class[getColumnCount()];
    }
    else {
      Class[] old = columnClasses;
      columnClasses = new Class[old.length + 1];
      System.arraycopy(old, 0, columnClasses, 0, old.length); // previous values are preserved
    }
    // The new class always goes in the last slot, matching the column appended at the end.
    columnClasses[columnClasses.length - 1] = columnClass;
  }
}
