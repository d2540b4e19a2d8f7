/*
 * Holds a rectangular grid of cell values with one name per column, built from a Swing TableModel,
 * a column count or given arrays. Every editing method leaves this table unchanged and returns a
 * new Table, copying only the arrays it has to alter. Row arrays that an edit does not touch are
 * shared between the old and the new table. Row edits copy only the outer array, while column
 * edits rebuild every row, and removal and retention are expressed as index maps applied by
 * mapRows and mapColumns.
 */
package de.gallanix.lib.table;

import java.io.Serializable;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;

public final class Table implements Serializable, ITable {

  /**
   * Its length defines the column count, even when the table has no rows.
   */
  private final String[] columnNames;
  /**
   * Cells indexed [row][column]; the copying methods rely on each row having columnNames.length
   * entries.
   */
  private final Object[][] elements;

  /**
   * Snapshots names and values once, so later changes to the model are not seen by this table.
   */
  public Table(final TableModel tm) {
    this.columnNames = new String[tm.getColumnCount()];
    for (int i = 0; i < columnNames.length; i++) {
      this.columnNames[i] = tm.getColumnName(i);
    }
    this.elements = new Object[tm.getRowCount()][columnNames.length];
    for (int i = 0; i < elements.length; i++) {
      for (int j = 0; j < columnNames.length; j++) {
        this.elements[i][j] = tm.getValueAt(i, j);
      }
    }
  }

  /**
   * Generates names from the indices and starts with no rows, e.g. 3 gives columns "0", "1", "2".
   */
  public Table(final int columnCount) {
    this(createColumnNames(columnCount), new Object[0][]);
  }

  public Table(final String[] columnNames) {
    this(columnNames, new Object[0][]);
  }

  /**
   * Stores both arrays as given, without copying, so a caller that later writes into them changes
   * this table.
   */
  public Table(final String[] columnNames, final Object[][] elements) {
    this.columnNames = columnNames;
    this.elements = elements;
  }

  private static String[] createColumnNames(final int columnCount) {
    final String[] columnNames = new String[columnCount];
    for (int i = 0; i < columnNames.length; i++) {
      columnNames[i] = String.valueOf(i);
    }
    return columnNames;
  }

  /**
   * Returns the internal array itself rather than a clone, unlike getColumnNames(); writes through
   * it affect this table and every table sharing the array.
   */
  String[] getColumnNameArray() {
    return columnNames;
  }

  /**
   * Returns the internal row arrays themselves, with the same sharing as getColumnNameArray.
   */
  Object[][] getArray() {
    return elements;
  }

  @Override
  public int getRowCount() {
    return elements.length;
  }

  @Override
  public int getColumnCount() {
    return columnNames.length;
  }

  public String getColumnName(final int column) {
    return columnNames[column];
  }

  public String[] getColumnNames() {
    return columnNames.clone();
  }

  /**
   * Picks names by index, so a map may reorder or repeat columns, e.g. {2, 0} on names A, B, C
   * gives C, A.
   */
  public String[] getColumnNames(final int[] columnMap) {
    final String[] newColNames = new String[columnMap.length];
    for (int j = 0; j < columnMap.length; j++) {
      newColNames[j] = columnNames[columnMap[j]];
    }
    return newColNames;
  }

  /**
   * Linear search by equals; with duplicate names the lowest index wins.
   */
  public int getColumnIndex(final String columnName) {
    for (int i = 0; i < columnNames.length; i++) {
      if (columnNames[i].equals(columnName)) {
        return i;
      }
    }
    throw new IllegalArgumentException("unknown column name: " + columnName);
  }

  /**
   * Stops at the first unknown name with the exception thrown by getColumnIndex.
   */
  public int[] getColumnIndices(final String[] columns) {
    final int[] columnIndices = new int[columns.length];
    for (int i = 0; i < columns.length; i++) {
      columnIndices[i] = getColumnIndex(columns[i]);
    }
    return columnIndices;
  }

  public Object get(final int row, final int column) {
    return elements[row][column];
  }

  public Object get(final int row, final String columnName) {
    return get(row, getColumnIndex(columnName));
  }

  /**
   * Copies the outer array and only the changed row, so all other rows stay shared with this
   * table; e.g. set(x, 1, 0) on 3 rows allocates just one new row.
   */
  public Table set(final Object value, final int row, final int column) {
    final Object[][] result = new Object[elements.length][];
    System.arraycopy(elements, 0, result, 0, elements.length);
    final Object[] newRow = new Object[columnNames.length];
    System.arraycopy(elements[row], 0, newRow, 0, columnNames.length);
    newRow[column] = value;
    result[row] = newRow;
    return new Table(columnNames, result);
  }

  /**
   * Only the name array is copied; the row data is shared unchanged.
   */
  public Table setColumnName(final int column, final String name) {
    final String[] newColNames = new String[columnNames.length];
    System.arraycopy(columnNames, 0, newColNames, 0, columnNames.length);
    newColNames[column] = name;
    return new Table(newColNames, elements);
  }

  /**
   * The given array is stored without copying, and the existing row data is kept.
   */
  public Table setColumnNames(final String[] columnNames) {
    Ensure.ensureArgumentEquals(getColumnCount(), columnNames.length);
    return new Table(columnNames, elements);
  }

  /**
   * Passes this table's own row array, together with the column names, to RowVector.
   */
  public RowVector getRow(final int row) {
    return new RowVector(elements[row], columnNames);
  }

  /**
   * Collects one cell per row into a fresh array, so the vector length equals the row count.
   */
  public ColumnVector getColumn(final int column) {
    final Object[] colData = new Object[elements.length];
    for (int i = 0; i < elements.length; i++) {
      colData[i] = elements[i][column];
    }
    return new ColumnVector(colData);
  }

  /**
   * Rows of t go in before the current row at rowIndex: for 3 rows and 2 inserted at 1, the result
   * is e0, t0, t1, e1, e2. A rowIndex equal to the row count skips the tail copy, which is how
   * append works. Row arrays are shared, not copied.
   */
  public Table insert(final Table t, final int rowIndex) {
    if (columnNames.length != t.columnNames.length) {
      throw new IllegalArgumentException(
          "Tabellen haben unterschiedlich viele Spalten");
    }
    final Object[][] result = new Object[elements.length + t.elements.length][];
    System.arraycopy(elements, 0, result, 0, rowIndex);
    System.arraycopy(t.elements, 0, result, rowIndex, t.elements.length);
    if (rowIndex < elements.length) {
      System.arraycopy(elements, rowIndex, result, rowIndex + t.elements.length,
          elements.length - rowIndex);
    }
    return new Table(columnNames, result);
  }

  /**
   * Unlike the Table version, this inserts the row's array as a single row once its length matches
   * the column count.
   */
  public Table insert(final RowVector row, final int rowIndex) {
    if (columnNames.length != row.getLength()) {
      throw new IllegalArgumentException(
          "Tabelle und Zeile haben unterschiedlich viele Spalten");
    }
    final Object[][] result = new Object[elements.length + 1][];
    System.arraycopy(elements, 0, result, 0, rowIndex);
    result[rowIndex] = row.getArray();
    if (rowIndex < elements.length) {
      System.arraycopy(elements, rowIndex, result, rowIndex + 1, elements.length
          - rowIndex);
    }
    return new Table(columnNames, result);
  }

  /**
   * No column-count check is made here; the array of rows[i] becomes row rowIndex + i.
   */
  public Table insert(final RowVector[] rows, final int rowIndex) {
    final Object[][] result = new Object[elements.length + rows.length][];
    System.arraycopy(elements, 0, result, 0, rowIndex);
    for (int i = 0; i < rows.length; i++) {
      result[rowIndex + i] = rows[i].getArray();
    }
    if (rowIndex < elements.length) {
      System.arraycopy(elements, rowIndex, result, rowIndex + rows.length,
          elements.length - rowIndex);
    }
    return new Table(columnNames, result);
  }

  public Table append(final Table t) {
    return insert(t, elements.length);
  }

  public Table append(final RowVector row) {
    return insert(row, elements.length);
  }

  public Table append(final RowVector[] rows) {
    return insert(rows, elements.length);
  }

  /**
   * The default name is the current column count as text, whatever the position, e.g. inserting
   * into 3 columns names the new one "3".
   */
  public Table insert(final ColumnVector column, final int columnIndex) {
    return insert(column, columnIndex, String.valueOf(columnNames.length));
  }

  public Table insert(
      final ColumnVector column,
      final int columnIndex,
      final String colName) {
    if (elements.length != column.getLength()) {
      throw new IllegalArgumentException(
          "Tabelle und Spalte haben unterschiedlich viele Zeilen");
    }
    // Names and rows are each built in three parts: everything before columnIndex, the new entry,
    // then the shifted tail. E.g. inserting at 1 into A, B, C gives A, new, B, C. A columnIndex
    // equal to the column count skips the tail and appends.
    final String[] newColNames = new String[columnNames.length + 1];
    System.arraycopy(columnNames, 0, newColNames, 0, columnIndex);
    newColNames[columnIndex] = colName;
    if (columnIndex < columnNames.length) {
      System.arraycopy(columnNames, columnIndex, newColNames, columnIndex + 1,
          columnNames.length - columnIndex);
    }
    // Every row is rebuilt because each one gains a cell.
    final Object[][] result = new Object[elements.length][columnNames.length + 1];
    for (int i = 0; i < elements.length; i++) {
      System.arraycopy(elements[i], 0, result[i], 0, columnIndex);
      result[i][columnIndex] = column.get(i);
      if (columnIndex < columnNames.length) {
        System.arraycopy(elements[i], columnIndex, result[i], columnIndex + 1,
            columnNames.length - columnIndex);
      }
    }
    return new Table(newColNames, result);
  }

  /**
   * Default names continue from the column count, e.g. two columns added to 3 are named "3" and
   * "4".
   */
  public Table insert(final ColumnVector[] columns, final int columnIndex) {
    final String[] colNames = new String[columns.length];
    for (int j = 0; j < columns.length; j++) {
      colNames[j] = String.valueOf(columnNames.length + j);
    }
    return insert(columns, columnIndex, colNames);
  }

  public Table insert(
      final ColumnVector[] columns,
      final int columnIndex,
      final String[] colNames) {
    final String[] newColNames = new String[columnNames.length + columns.length];
    System.arraycopy(columnNames, 0, newColNames, 0, columnIndex);
    // With no columns to insert, colNames is not read at all. Otherwise it is copied in full and
    // so needs exactly one name per column.
    if (columns.length > 0) {
      System.arraycopy(colNames, 0, newColNames, columnIndex, colNames.length);
    }
    if (columnIndex < columnNames.length) {
      System.arraycopy(columnNames, columnIndex, newColNames, columnIndex
          + columns.length, columnNames.length - columnIndex);
    }

    final Object[][] result = new Object[elements.length][columnNames.length
        + columns.length];
    for (int i = 0; i < elements.length; i++) {
      System.arraycopy(elements[i], 0, result[i], 0, columnIndex);
      for (int j = 0; j < columns.length; j++) {
        result[i][columnIndex + j] = columns[j].get(i);
      }
      if (columnIndex < columnNames.length) {
        System.arraycopy(elements[i], columnIndex, result[i], columnIndex
            + columns.length, columnNames.length - columnIndex);
      }
    }
    return new Table(newColNames, result);
  }

  public Table append(final ColumnVector column) {
    return insert(column, columnNames.length);
  }

  public Table append(final ColumnVector column, final String colName) {
    return insert(column, columnNames.length, colName);
  }

  public Table append(final ColumnVector[] columns) {
    return insert(columns, columnNames.length);
  }

  public Table append(final ColumnVector[] columns, final String[] colNames) {
    return insert(columns, columnNames.length, colNames);
  }
  
  /**
   * Example: removing row 1 of 4 gives newRowCount 3 and remainRowCount 2, so e0 stays and e2 and
   * e3 move up to positions 1 and 2. Removing the last row leaves remainRowCount 0 and skips the
   * second copy.
   */
  public Table removeRow(final int rowIndex) {
    final int newRowCount = elements.length - 1;
    final int remainRowCount = newRowCount - rowIndex;
    final Object[][] result = new Object[newRowCount][];
    System.arraycopy(elements, 0, result, 0, rowIndex);
    if (remainRowCount > 0) {
      System.arraycopy(elements, rowIndex + 1, result, rowIndex, remainRowCount);
    }
    return new Table(columnNames, result);
  }
  
  /**
   * Delegates to mapRows with the map that TableOperations.invertMap produces for the current row
   * count.
   */
  public Table removeRows(final int[] rowIndices) {
    return mapRows(TableOperations.invertMap(rowIndices, elements.length));
  }

  /**
   * Applies the removeRow pattern to the name array and to every row; e.g. removing column 0 of 3
   * gives remainColCount 2.
   */
  public Table removeColumn(final int columnIndex) {
    final String[] newColNames = new String[columnNames.length - 1];
    final int remainColCount = newColNames.length - columnIndex;
    System.arraycopy(columnNames, 0, newColNames, 0, columnIndex);
    if (remainColCount > 0) {
      System.arraycopy(columnNames, columnIndex + 1, newColNames, columnIndex,
          remainColCount);
    }
    final Object[][] result = new Object[elements.length][newColNames.length];
    for (int i = 0; i < elements.length; i++) {
      System.arraycopy(elements[i], 0, result[i], 0, columnIndex);
      if (remainColCount > 0) {
        System.arraycopy(elements[i], columnIndex + 1, result[i], columnIndex,
            remainColCount);
      }
    }
    return new Table(newColNames, result);
  }

  public Table removeColumns(final int[] columnIndices) {
    // Delegates to mapColumns with the map that TableOperations.invertMap produces for the current
    // column count.
    return mapColumns(TableOperations.invertMap(columnIndices, columnNames.length));
  }

  
  /**
   * Swaps references in a copied outer array; no row contents are copied.
   */
  public Table swapRows(final int row1, final int row2) {
    final Object[][] result = new Object[elements.length][];
    System.arraycopy(elements, 0, result, 0, elements.length);
    result[row1] = elements[row2];
    result[row2] = elements[row1];
    return new Table(columnNames, result);
  }

  /**
   * Needs full row copies because the swap happens inside each row.
   */
  public Table swapColumns(final int column1, final int column2) {
    final String[] newColNames = new String[columnNames.length];
    System.arraycopy(columnNames, 0, newColNames, 0, columnNames.length);
    newColNames[column1] = columnNames[column2];
    newColNames[column2] = columnNames[column1];
    final Object[][] result = new Object[elements.length][columnNames.length];
    for (int i = 0; i < elements.length; i++) {
      System.arraycopy(elements[i], 0, result[i], 0, columnNames.length);
      result[i][column1] = elements[i][column2];
      result[i][column2] = elements[i][column1];
    }
    return new Table(newColNames, result);
  }

  /**
   * Keeps the existing name of the replaced column.
   */
  public Table exchange(final int columnIndex, final ColumnVector newColumn) {
    return exchange(columnIndex, newColumn, columnNames[columnIndex]);
  }

  public Table exchange(
      final int columnIndex,
      final ColumnVector newColumn,
      final String colName) {
    final String[] newColNames = new String[columnNames.length];
    System.arraycopy(columnNames, 0, newColNames, 0, columnNames.length);
    newColNames[columnIndex] = colName;
    final Object[][] result = new Object[elements.length][columnNames.length];
    // The vector's array is indexed by row, so it needs at least as many entries as the table has
    // rows.
    final Object[] column = newColumn.getArray();
    for (int i = 0; i < elements.length; i++) {
      System.arraycopy(elements[i], 0, result[i], 0, columnNames.length);
      result[i][columnIndex] = column[i];
    }
    return new Table(newColNames, result);
  }

  /**
   * Keeps the current names of the replaced columns.
   */
  public Table exchange(
      final int[] columnIndices,
      final ColumnVector[] newColumns) {
    final String[] colNames = getColumnNames(columnIndices);
    return exchange(columnIndices, newColumns, colNames);
  }

  public Table exchange(
      final int[] columnIndices,
      final ColumnVector[] newColumns,
      final String[] colNames) {
    final String[] newColNames = new String[columnNames.length];
    System.arraycopy(columnNames, 0, newColNames, 0, columnNames.length);
    // Names are applied in pairs with columnIndices, and the length of colNames sets how many.
    for (int i = 0; i < colNames.length; i++) {
      newColNames[columnIndices[i]] = colNames[i];
    }
    final Object[][] result = new Object[elements.length][columnNames.length];
    for (int i = 0; i < elements.length; i++) {
      System.arraycopy(elements[i], 0, result[i], 0, columnNames.length);
      // Values come in pairs from newColumns, and the length of columnIndices sets how many; a
      // later entry for the same index overwrites an earlier one.
      for (int j = 0; j < columnIndices.length; j++) {
        result[i][columnIndices[j]] = newColumns[j].get(i);
      }
    }
    return new Table(newColNames, result);
  }

  /**
   * Row i of the result is row rowMap[i] of this table, sharing its array. Maps may drop, reorder
   * or repeat rows, e.g. {2, 2} gives two references to row 2.
   */
  public Table mapRows(final int[] rowMap) {
    final Object[][] result = new Object[rowMap.length][];
    for (int i = 0; i < rowMap.length; i++) {
      result[i] = elements[rowMap[i]];
    }
    return new Table(columnNames, result);
  }

  /**
   * Result cell [i][j] is this table's cell [i][columnMap[j]], and names are picked the same way.
   */
  public Table mapColumns(final int[] columnMap) {
    final String[] newColNames = getColumnNames(columnMap);
    final Object[][] result = new Object[elements.length][columnMap.length];
    for (int i = 0; i < elements.length; i++) {
      for (int j = 0; j < columnMap.length; j++) {
        result[i][j] = elements[i][columnMap[j]];
      }
    }
    return new Table(newColNames, result);
  }

  public Table mapColumns(final String[] columnNames) {
    return mapColumns(getColumnIndices(columnNames));
  }

  @Override
  public String toString() {
    // Writes the class name and then each row in braces, e.g. rows a, b and c, d give
    // "de.gallanix.lib.table.Table { { a, b }, { c, d }}". The last row and the last cell of each
    // row are handled separately so that no trailing commas appear.
    String s = getClass().getName() + " { ";

    for (int i = 0; i < elements.length - 1; i++) {
      s += "{ ";
      for (int j = 0; j < columnNames.length - 1; j++) {
        s += elements[i][j] + ", ";
      }
      if (columnNames.length > 0) {
        s += elements[i][columnNames.length - 1] + " ";
      }
      s += "}, ";
    }
    if (elements.length > 0) {
      s += "{ ";
      for (int j = 0; j < columnNames.length - 1; j++) {
        s += elements[elements.length - 1][j] + ", ";
      }
      if (columnNames.length > 0) {
        s += elements[elements.length - 1][columnNames.length - 1] + " ";
      }
      s += "}";
    }
    s += "}";
    return s;
  }

  @Override
  public Object getValueAt(final int rowIndex, final int columnIndex) {
    return get(rowIndex, columnIndex);
  }
  
  /**
   * Retains from this table only the column with the given name.
   * 
   * @param columnName The name of the column to retain.
   * @return A new table containing only the specified column.
   * @exception IllegalArgumentException Thrown if no column has that name.
   */
  public Table retainColumn(final String columnName) {
    return retainColumn(getColumnIndex(columnName));
  }

  /**
   * Retains from this table only the column at the given index.
   * 
   * @param columnIndex The index of the column to retain.
   * @return A new table containing only the specified column.
   */
  public Table retainColumn(final int columnIndex) {
    return retainColumns(new int[] { columnIndex });
  }

  /**
   * Retains from this table only the columns with the given names. The names
   * have to be given in the order of the columns in this table.
   * 
   * @param columnNames The names of the columns to retain.
   * @return A new table containing only the specified columns.
   * @exception IllegalArgumentException Thrown if a name is not a column of
   *              this table.
   */
  public Table retainColumns(final String[] columnNames) {
    return retainColumns(getColumnIndices(columnNames));
  }

  /**
   * Retains from this table only the given columns. The indices have to be
   * valid and in ascending order.
   * 
   * @param columnIndices The indices of the columns to retain.
   * @return A new table containing only the specified columns.
   */
  public Table retainColumns(final int[] columnIndices) {
    // Walks all columns once, advancing retainIndex on each match and listing every other column
    // for removal; e.g. 5 columns retaining {1, 3} removes {0, 2, 4}. The array size assumes the
    // indices are distinct and in range.
    final int[] columnsToRemove = new int[getColumnCount() - columnIndices.length];
    int removeIndex = 0;
    int retainIndex = 0;
    for (int column = 0; column < getColumnCount(); column++) {
      if ((retainIndex < columnIndices.length)
          && column == columnIndices[retainIndex]) {
        retainIndex++;
      }
      else {
        columnsToRemove[removeIndex++] = column;
      }
    }
    return removeColumns(columnsToRemove);
  }

  public TableModel toTableModel() {
    // Conversion is delegated to TableOperations.asTableModel.
    return TableOperations.asTableModel(this);
  }
}
