/*
 * Static relational-style operations on Table objects: sorting, distinct, grouping with
 * aggregation, nesting and unnesting of sub-tables, flattening, merge joins, per-column and
 * per-row operators, and Swing TableModel views. Most operations follow one path: build an
 * IComparator over row arrays, sort a copy of the row array, find where each run of equal keys
 * starts with the private distinct, then build one output row per run. The private helpers sort,
 * distinct, invertMap and compoundComparator are shared by distinct, group, nest, nestAndAggregate
 * and join. Every operation returns a new Table and none reorders the input table's row array.
 */
package de.gallanix.lib.table;

import de.gallanix.lib.common.model.table.SerializableAbstractTableModel;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.Range;

/**
 * Every member is static except operate(Table, RowOperator); since no constructor is declared, the
 * default public one exists and an instance is needed only for that method.
 */
public final class TableOperations {

  /**
   * Single shared comparator instances, one per kind; defaultComparator fills every slot when sort
   * is given ascending flags but no comparators.
   */
  private static final IComparator defaultComparator = new DefaultComparator();
  private static final IComparator numberComparator = new NumberComparator();
  private static final IComparator stringValueComparator = new StringValueComparator();

  /**
   * Calls init before feeding the elements, then returns whatever the aggregator reports after the
   * last one; an empty column yields the result of a freshly initialised aggregator.
   */
  public static Object aggregate(ColumnVector column, Aggregator aggregator) {
    aggregator.init();
    int numElements = column.getLength();
    for (int i = 0; i < numElements; i++)
      aggregator.aggregate(column.get(i));
    return aggregator.getResult();
  }

  /**
   * Aggregates the half-open row range [startRow, endRow) of one column. group and
   * nestAndAggregate pass the same Aggregator instance once per group, so the init call here
   * starts each group's run afresh.
   */
  private static Object aggregate(Object[][] rows, int startRow, int endRow, int columnIndex, Aggregator aggregator) {
    aggregator.init();
    for (int i = startRow; i < endRow; i++)
      aggregator.aggregate(rows[i][columnIndex]);
    return aggregator.getResult();
  }

  /**
   * Same as the ColumnVector overload but reads cells through table.get, one row at a time.
   */
  public static Object aggregate(Table table, int columnIndex, Aggregator aggregator) {
    aggregator.init();
    int numElements = table.getRowCount();
    for (int i = 0; i < numElements; i++)
      aggregator.aggregate(table.get(i, columnIndex));
    return aggregator.getResult();
  }

  /**
   * The new column is named after the original column count, so collapsing columns of a 5-column
   * table names the result column "5".
   */
  public static Table aggregateRows(Table table, int startColumn, int numColumns, Aggregator aggregator) {
    return aggregateRows(table, startColumn, numColumns, aggregator, String.valueOf(table.getColumnCount()));
  }

  /**
   * Replaces the numColumns columns starting at startColumn with one column holding their per-row
   * aggregate. Example: 5 columns, startColumn 1, numColumns 3 gives width 5 - 3 + 1 = 3 with
   * layout [c0, agg(c1..c3), c4]. Requires startColumn + numColumns to stay within the column
   * count.
   */
  public static Table aggregateRows(Table table, int startColumn, int numColumns, Aggregator aggregator, String colName) {
    Object[][] elements = table.getArray();
    Object[][] result = new Object[elements.length]
        [table.getColumnCount() - numColumns + 1];
    // Columns to the right of the collapsed block; in the 5-column example this is 5 - 3 - 1 = 1.
    int numTrailingColumns = table.getColumnCount() - numColumns - startColumn;
    for (int i = 0; i < result.length; i++) {
      // Leading columns first, then the aggregate at startColumn, then the trailing columns
      // shifted left by numColumns - 1.
      System.arraycopy(elements[i], 0, result[i], 0, startColumn);
      aggregator.init();
      for (int j = 0; j < numColumns; j++)
        aggregator.aggregate(elements[i][startColumn + j]);
      result[i][startColumn] = aggregator.getResult();
      System.arraycopy(elements[i], startColumn + numColumns, result[i], startColumn + 1, numTrailingColumns);
    }
    // Column names follow the same three-part layout as the cells, with colName in the collapsed
    // position.
    String[] columnNames = table.getColumnNameArray();
    String[] newColNames = new String[table.getColumnCount() - numColumns + 1];
    System.arraycopy(columnNames, 0, newColNames, 0, startColumn);
    newColNames[startColumn] = colName;
    System.arraycopy(columnNames, startColumn + numColumns, newColNames, startColumn + 1, numTrailingColumns);
    return new Table(newColNames, result);
  }

  /**
   * A read-through view: each call asks the table again, so it reflects the table's current state
   * and holds no copy; it extends the plain AbstractTableModel, unlike the
   * SerializableAbstractTableModel views below.
   */
  public static TableModel asTableModel(final Table table) {
    return new AbstractTableModel() {
      public int getColumnCount() {
        return table.getColumnCount();
      }

      public String getColumnName(int column) {
        return table.getColumnName(column);
      }

      public int getRowCount() {
        return table.getRowCount();
      }

      public Object getValueAt(int row, int column) {
        return table.get(row, column);
      }
    };
  }

  /**
   * Orders rows (Object[]) column by column in the given order; the first column whose comparator
   * reports a non-zero difference decides, negated when that column is descending. Rows equal on
   * every listed column compare as 0.
   */
  private static IComparator compoundComparator(final int[] columnIndices, final boolean[] ascending,
      final IComparator[] comparators) {
    IComparator c = new IComparator() {

      public double compare(Object o1, Object o2) {
        double diff = 0;
        for (int i = 0; i < columnIndices.length; i++) {
          Object value1 = ((Object[]) o1)[columnIndices[i]];
          Object value2 = ((Object[]) o2)[columnIndices[i]];
          diff = comparators[i].compare(value1, value2);
          if (diff != 0) {
            // Only the deciding difference is negated, so later columns are never consulted once a
            // direction has been applied.
            if (!ascending[i])
              diff = -diff;
            break;
          }
        }
        return diff;
      }
    };
    return c;
  }

  /**
   * Same column-by-column ordering as above but always ascending; used to sort and to find runs of
   * equal keys in distinct, group, nest and join.
   */
  private static IComparator compoundComparator(final int[] columnIndices, final IComparator[] comparators) {
    IComparator c = new IComparator() {

      public double compare(Object o1, Object o2) {
        double diff = 0;
        for (int i = 0; i < columnIndices.length; i++) {
          diff = comparators[i].compare(((Object[]) o1)[columnIndices[i]], ((Object[]) o2)[columnIndices[i]]);
          if (diff != 0)
            break;
        }
        return diff;
      }
    };
    return c;
  }

  /**
   * Compares a row of one table with a row of another whose key columns sit at different
   * positions: key i is read from columnIndices1[i] in o1 and columnIndices2[i] in o2. join uses
   * it to line up the two sorted tables.
   */
  private static IComparator compoundComparator(final int[] columnIndices1, final int[] columnIndices2,
      final IComparator[] comparators) {
    IComparator c = new IComparator() {

      public double compare(Object o1, Object o2) {
        double diff = 0;
        // The loop runs over comparators.length, so both index arrays need at least that many
        // entries.
        for (int i = 0; i < comparators.length; i++) {
          diff = comparators[i].compare(((Object[]) o1)[columnIndices1[i]], ((Object[]) o2)[columnIndices2[i]]);
          if (diff != 0)
            break;
        }
        return diff;
      }
    };
    return c;
  }

  /**
   * Reports Object.class for every column; use the two-argument overload for more specific column
   * types.
   */
  public static TableModel createColumnNameTableModel(final Table table) {
    Class[] columnClasses = new Class[table.getColumnCount()];
    for (int i = 0; i < columnClasses.length; i++)
      columnClasses[i] = Object.class;
    return createColumnNameTableModel(table, columnClasses);
  }

  /**
   * Like asTableModel but serializable, and with a caller-supplied class per column, which must
   * match the column count or the Ensure check rejects the call.
   */
  public static TableModel createColumnNameTableModel(final Table table, final Class[] columnClasses) {
    Ensure.ensureArgumentEquals(table.getColumnCount(), columnClasses.length);
    return new SerializableAbstractTableModel() {
      public int getColumnCount() {
        return table.getColumnCount();
      }

      public String getColumnName(int column) {
        return table.getColumnName(column);
      }

      public Class getColumnClass(int column) {
        return columnClasses[column];
      }

      public int getRowCount() {
        return table.getRowCount();
      }

      public Object getValueAt(int row, int column) {
        return table.get(row, column);
      }
    };
  }

  /** @deprecated Use {@link TableOperations#createTableModel(Table, String)} */
  @Deprecated
  public static TableModel createTableModel(final Table table) {
    // Column names come out as "C0", "C1" and so on.
    return createTableModel(table, "C");
  }

  /**
   * Column names are the prefix followed by the zero-based column index, ignoring the table's own
   * names; with prefix "Col" the third column is named "Col2".
   */
  public static TableModel createTableModel(final Table table, final String columnNamePrefix) {
    return new SerializableAbstractTableModel() {
      public int getColumnCount() {
        return table.getColumnCount();
      }

      public String getColumnName(int column) {
        return columnNamePrefix + column;
      }

      public int getRowCount() {
        return table.getRowCount();
      }

      public Object getValueAt(int row, int column) {
        return table.get(row, column);
      }
    };
  }

  /**
   * Given rows already sorted by comparator, returns the index of the first row of each run of
   * equal rows. Keys [a, a, b, c, c] give [0, 2, 3]; an empty input gives an empty array. Unsorted
   * input leaves equal rows apart, so duplicates would survive.
   */
  private static int[] distinct(Object[][] rows, IComparator comparator) {
    int[] distRows = new int[rows.length];
    int j = 0;
    // Row 0 always starts a run; each later row starts one when it differs from its predecessor.
    if (rows.length > 0) {
      distRows[j++] = 0;
      for (int i = 1; i < rows.length; i++)
        if (comparator.compare(rows[i - 1], rows[i]) != 0)
          distRows[j++] = i;
    }
    int[] result = new int[j];
    if (j > 0)
      System.arraycopy(distRows, 0, result, 0, j);
    return result;
  }

  /**
   * Keeps one row per distinct value of the column, in comparator order. Arrays.sort on objects is
   * stable, so of several equal rows the one that came first in the table is kept.
   */
  public static Table distinct(Table table, int columnIndex, IComparator comparator) {
    IComparator c = rowComparator(columnIndex, comparator);
    Object[][] sortRows = sort(table, c);
    int[] distRows = distinct(sortRows, c);
    Object[][] result = new Object[distRows.length][];
    for (int i = 0; i < distRows.length; i++)
      result[i] = sortRows[distRows[i]];
    return new Table(table.getColumnNameArray(), result);
  }

  /**
   * Multi-column variant: rows are duplicates only if every listed column compares equal.
   */
  public static Table distinct(Table table, int[] columnIndices, IComparator[] comparators) {
    IComparator c = compoundComparator(columnIndices, comparators);
    Object[][] sortRows = sort(table, c);
    int[] distRows = distinct(sortRows, c);
    Object[][] result = new Object[distRows.length][];
    for (int i = 0; i < distRows.length; i++)
      result[i] = sortRows[distRows[i]];
    return new Table(table.getColumnNameArray(), result);
  }

  public static Table distinct(Table table, String columnName) {
    return distinct(table, table.getColumnIndex(columnName));
  }

  public static Table distinct(Table table, int columnIndex) {
    return distinct(table, columnIndex, new ComparableComparator());
  }

  public static Table distinct(Table table, String columnName, IComparator comparator) {
    return distinct(table, table.getColumnIndex(columnName), comparator);
  }

  /**
   * The same ComparableComparator instance goes into every slot of the array.
   */
  public static Table distinct(Table table, String[] columns) {
    IComparator[] comparators = new IComparator[columns.length];
    Arrays.fill(comparators, new ComparableComparator());
    return distinct(table, columns, comparators);
  }

  public static Table distinct(Table table, String[] columnNames, IComparator[] comparators) {
    return distinct(table, table.getColumnIndices(columnNames), comparators);
  }

  /**
   * Keeps the rows the filter accepts, in their original order; accepted row arrays are placed in
   * the result as they are, not copied here.
   */
  public static Table filterRows(Table table, RowFilter filter) {
    Object[][] elements = table.getArray();
    Vector v = new Vector();
    if (elements.length > 0) {
      // One RowVector is reused and repointed at each row, so a filter that keeps the RowVector it
      // was given will later see a different row.
      RowVector row = new RowVector(elements[0]);
      for (int i = 0; i < elements.length; i++) {
        row.setArray(elements[i]);
        if (filter.accept(row))
          v.addElement(elements[i]);
      }
    }
    Object[][] result = new Object[v.size()][];
    v.copyInto(result);
    return new Table(table.getColumnNameArray(), result);
  }

  /**
   * Wraps the table so flat(TableModel) can walk it generically, keeping its column names.
   */
  public static Table flat(Table table) {
    return flat(createColumnNameTableModel(table));
  }

  /**
   * Expands cells that hold tables, table models or ColumnVectors into blocks of plain cells,
   * recursing into nested levels first. Each outer row becomes as many rows as its tallest nested
   * table, and each outer column as wide as its widest nested table. Cells not covered by a nested
   * value stay null.
   */
  public static Table flat(TableModel tm) {

    final int rowCount = tm.getRowCount();
    final int colCount = tm.getColumnCount();

    Object[][] innerFlat = new Object[rowCount][colCount];
    for (int i = 0; i < rowCount; i++)
      for (int j = 0; j < colCount; j++) {
        Object element = tm.getValueAt(i, j);
        // A ColumnVector becomes a one-column model of its elements, so it is flattened below like
        // any other nested table.
        if (element instanceof ColumnVector) {
          final ColumnVector v = ((ColumnVector) element);
          element = new AbstractTableModel() {
            public int getColumnCount() {
              return 1;
            }

            public int getRowCount() {
              return v.getLength();
            }

            public Object getValueAt(int row, int column) {
              return v.get(row);
            }
          };
        }
        // Nested values are flattened before measuring, so the sizes computed next already include
        // deeper levels.
        if (element instanceof Table)
          innerFlat[i][j] = flat((Table) element);
        else if (element instanceof TableModel)
          innerFlat[i][j] = flat((TableModel) element);
        else
          innerFlat[i][j] = element;
      }
    // Every outer row takes at least one output row and every outer column at least its own name,
    // so a nested table with zero rows or zero columns still occupies one cell.
    int[] rowSize = new int[rowCount];
    String[][] colNames = new String[colCount][];
    for (int i = 0; i < rowCount; i++)
      rowSize[i] = 1;
    for (int i = 0; i < colCount; i++)
      colNames[i] = new String[] { tm.getColumnName(i) };

    // rowSize[i] becomes the tallest nested table in row i; colNames[j] becomes the names of the
    // widest nested table in column j. A one-column nested table never replaces the outer column
    // name, since the test is strictly greater.
    for (int i = 0; i < rowCount; i++)
      for (int j = 0; j < colCount; j++)
        if (innerFlat[i][j] instanceof Table) {
          Table t = (Table) innerFlat[i][j];
          int rc = t.getRowCount();
          int cc = t.getColumnCount();
          if (rc > rowSize[i])
            rowSize[i] = rc;
          if (cc > colNames[j].length)
            colNames[j] = t.getColumnNameArray();
        }
    int newRowCount = 0;
    for (int i = 0; i < rowCount; i++)
      newRowCount += rowSize[i];
    int newColCount = 0;
    for (int i = 0; i < colCount; i++)
      newColCount += colNames[i].length;

    // Example: a row whose column 0 holds a 3x2 table and whose column 1 holds a scalar fills
    // three output rows; column 0 spans two output columns and the scalar sits only in the first
    // of the three rows.
    Object[][] flat = new Object[newRowCount][newColCount];
    int startRow = 0;
    int startCol = 0;
    for (int i = 0; i < rowCount; i++) {
      startCol = 0;
      for (int j = 0; j < colCount; j++) {
        // A nested table is copied with its top-left at the block's top-left; narrower or shorter
        // tables leave the rest of the block null.
        if (innerFlat[i][j] instanceof Table) {
          Table t = (Table) innerFlat[i][j];
          int rc = t.getRowCount();
          int cc = t.getColumnCount();
          Object[][] inner = t.getArray();
          for (int k = 0; k < rc; k++)
            for (int l = 0; l < cc; l++)
              flat[startRow + k][startCol + l] = inner[k][l];
        } else
          flat[startRow][startCol] = innerFlat[i][j];
        // Offsets advance by the block sizes fixed above, not by the current cell's own size, so
        // blocks stay aligned across rows.
        startCol += colNames[j].length;
      }
      // The next outer row starts below this row's tallest block.
      startRow += rowSize[i];
    }
    // Concatenates each outer column's name list in column order, matching the widths used for the
    // cells.
    String[] newColNames = new String[newColCount];
    int index = 0;
    for (int i = 0; i < colNames.length; i++) {
      System.arraycopy(colNames[i], 0, newColNames, index, colNames[i].length);
      index += colNames[i].length;
    }

    return new Table(newColNames, flat);
  }

  public static IComparator getNumberComparator() {
    return numberComparator;
  }

  public static IComparator getStringValueComparator() {
    return stringValueComparator;
  }

  /**
   * Groups rows by the group columns and returns one row per group with the original column
   * layout: group columns hold the group's key, aggregate columns the aggregator result, and every
   * other column a ColumnVector of that group's values. Groups appear in comparator order.
   */
  public static Table group(Table table, int[] groupIndices, IComparator[] comparators, int[] aggregateIndices,
      Aggregator[] aggregators) {
    int[] allIndices = new int[groupIndices.length + aggregateIndices.length];
    System.arraycopy(groupIndices, 0, allIndices, 0, groupIndices.length);
    System.arraycopy(aggregateIndices, 0, allIndices, groupIndices.length, aggregateIndices.length);
    // invertMap sizes its result as the column count minus the listed indices, so group and
    // aggregate indices must be distinct and below the column count.
    int[] otherIndices = invertMap(allIndices, table.getColumnCount());
    // The same comparator both sorts and detects group boundaries, so each group is one contiguous
    // run in sortRows.
    IComparator c = compoundComparator(groupIndices, comparators);
    Object[][] sortRows = sort(table, c);
    int[] distRows = distinct(sortRows, c);
    Object[][] rows = new Object[distRows.length][table.getColumnCount()];
    int startRow = 0;
    for (int i = 0; i < distRows.length; i++) {
      int endRow;
      // A group ends where the next one starts, and the last ends at the final row. Keys [a, a, b]
      // give distRows [0, 2], so the groups span [0, 2) and [2, 3).
      if (i < distRows.length - 1)
        endRow = distRows[i + 1];
      else
        endRow = sortRows.length;
      // Key values are taken from the group's first row; every row in the run compares equal to
      // it.
      for (int k = 0; k < groupIndices.length; k++)
        rows[i][groupIndices[k]] = sortRows[distRows[i]][groupIndices[k]];
      // aggregators[k] is paired with aggregateIndices[k], so both arrays need the same length.
      for (int k = 0; k < aggregateIndices.length; k++)
        rows[i][aggregateIndices[k]] = aggregate(sortRows, startRow, endRow, aggregateIndices[k], aggregators[k]);
      // Non-key, non-aggregated columns keep all of the group's values, in sorted order, as a
      // ColumnVector.
      for (int k = 0; k < otherIndices.length; k++) {
        Object[] column = new Object[endRow - startRow];
        for (int j = startRow; j < endRow; j++) {
          int row = j - startRow;
          column[row] = sortRows[j][otherIndices[k]];
        }
        rows[i][otherIndices[k]] = new ColumnVector(column);
      }
      startRow = endRow;
    }
    return new Table(table.getColumnNameArray(), rows);
  }

  /**
   * Returns, in ascending order, the indices in [0, count) that do not occur in map. Example: map
   * {3, 0}, count 5 sorts to {0, 3}; the loop writes 1 and 2, the tail writes 4, giving {1, 2, 4}.
   * map must hold distinct values in [0, count).
   */
  static int[] invertMap(int[] map, int count) {
    int[] sortMap = new int[map.length];
    System.arraycopy(map, 0, sortMap, 0, map.length);
    sort(sortMap);
    // Sorting a copy leaves the caller's index array in its original order.
    int[] invMap = new int[count - map.length];
    int j = 0;
    // Before the i-th listed index, i indices have been skipped, so an unlisted index j goes to
    // position j - i.
    for (int i = 0; i < map.length; i++) {
      while (j < sortMap[i]) {
        invMap[j - i] = j;
        j++;
      }
      j++;
    }
    // Indices above the largest listed one: all map.length listed indices have been skipped, so j
    // lands at j - map.length.
    while (j < count) {
      invMap[j - map.length] = j;
      j++;
    }
    return invMap;
  }

  /**
   * Single-key inner join; see the array overload for the row layout.
   */
  public static Table join(Table table1, int selIndex1, Table table2, int selIndex2, IComparator comparator) {
    return join(table1, new int[] { selIndex1 }, table2, new int[] { selIndex2 }, new IComparator[] { comparator });
  }

  /**
   * Sort-merge join on key columns. Both tables are sorted by their keys and split into runs of
   * equal keys; run heads are compared with a cross-table comparator, the smaller side advances,
   * and equal runs yield every pairing of their rows. Output rows are [key columns, table1's other
   * columns, table2's other columns]. outer1 or outer2 also emits unmatched rows of that table
   * with the other table's part left null.
   */
  public static Table join(Table table1, int[] selIndices1, boolean outer1, Table table2, int[] selIndices2,
      boolean outer2, IComparator[] comparators) {
    IComparator c1 = compoundComparator(selIndices1, comparators);
    IComparator c2 = compoundComparator(selIndices2, comparators);
    Object[][] sortRows1 = sort(table1, c1);
    Object[][] sortRows2 = sort(table2, c2);
    int[] distRows1 = distinct(sortRows1, c1);
    int[] distRows2 = distinct(sortRows2, c2);
    int[] otherIndices1 = invertMap(selIndices1, table1.getColumnCount());
    int[] otherIndices2 = invertMap(selIndices2, table2.getColumnCount());
    int joinLen = comparators.length;
    int t1Len = otherIndices1.length;
    int t2Len = otherIndices2.length;
    // Comparing across tables needs key i read from selIndices1[i] in table1's row and
    // selIndices2[i] in table2's row; the same comparators also sort each table, so both sides
    // must order keys consistently.
    IComparator c = compoundComparator(selIndices1, selIndices2, comparators);
    int i1 = 0;
    int i2 = 0;
    Vector v = new Vector();
    // Example widths: two key columns, three other columns in table1 and one in table2 give rows
    // of 2 + 3 + 1 = 6 cells.
    int rowLen = t1Len + t2Len + joinLen;
    // With either table empty no merging happens; only the outer handling after the loop can add
    // rows.
    if (distRows1.length > 0 && distRows2.length > 0) {
      Object[] row1 = sortRows1[distRows1[i1]];
      Object[] row2 = sortRows2[distRows2[i2]];
      double diff = c.compare(row1, row2);
      int startRow1 = 0;
      int startRow2 = 0;
      // Each pass skips table1 runs that sort before the current table2 run, then table2 runs that
      // sort before the current table1 run, then pairs the two runs if equal. Leaving by break
      // done means one side is exhausted and any unconsumed runs are left to the outer loops after
      // it.
      done: while (true) {
        // Table1's current key is smaller, so this run has no partner in table2.
        while (diff < 0) {
          // For an outer join the run's start is recorded before i1 moves past it, then its rows
          // are emitted with table2's columns null.
          if (outer1)
            startRow1 = distRows1[i1];
          i1++;
          if (outer1) {
            int endRow1;
            if (i1 < distRows1.length)
              endRow1 = distRows1[i1];
            else
              endRow1 = sortRows1.length;
            // Key cells are copied from table1's run, since that is the table contributing the
            // row.
            Object[] join = new Object[joinLen];
            for (int k = 0; k < joinLen; k++)
              join[k] = sortRows1[startRow1][selIndices1[k]];
            for (int j = startRow1; j < endRow1; j++) {
              Object[] row = new Object[rowLen];
              System.arraycopy(join, 0, row, 0, joinLen);
              for (int k = 0; k < otherIndices1.length; k++)
                row[joinLen + k] = sortRows1[j][otherIndices1[k]];
              v.addElement(row);
            }
          }
          if (i1 < distRows1.length) {
            row1 = sortRows1[distRows1[i1]];
            diff = c.compare(row1, row2);
          } else
            break done;
        }
        // table2's current key is smaller: its run is unmatched and is emitted only for outer2,
        // with table1's columns null.
        if (i1 < distRows1.length)
          while (diff > 0) {
            if (outer2)
              startRow2 = distRows2[i2];
            i2++;
            if (outer2) {
              int endRow2;
              if (i2 < distRows2.length)
                endRow2 = distRows2[i2];
              else
                endRow2 = sortRows2.length;
              Object[] join = new Object[joinLen];
              for (int k = 0; k < joinLen; k++)
                join[k] = sortRows2[startRow2][selIndices2[k]];
              for (int j = startRow2; j < endRow2; j++) {
                Object[] row = new Object[rowLen];
                System.arraycopy(join, 0, row, 0, joinLen);
                for (int k = 0; k < otherIndices2.length; k++)
                  row[joinLen + t1Len + k] = sortRows2[j][otherIndices2[k]];
                v.addElement(row);
              }
            }
            if (i2 < distRows2.length) {
              row2 = sortRows2[distRows2[i2]];
              diff = c.compare(row1, row2);
            } else
              break done;
          }
        // Equal keys: both runs are consumed together, and each row of table1's run is paired with
        // each row of table2's run. Example: keys [1, 1, 2] against [1, 3] pair the two 1-rows
        // with the single 1-row, giving 2 rows.
        if (i2 < distRows2.length) {
          if (diff == 0) {
            startRow1 = distRows1[i1];
            startRow2 = distRows2[i2];
            i1++;
            i2++;
            int endRow1;
            if (i1 < distRows1.length)
              endRow1 = distRows1[i1];
            else
              endRow1 = sortRows1.length;
            int endRow2;
            if (i2 < distRows2.length)
              endRow2 = distRows2[i2];
            else
              endRow2 = sortRows2.length;
            // The key cells of a matched pair come from table1.
            Object[] join = new Object[joinLen];
            for (int k = 0; k < joinLen; k++)
              join[k] = sortRows1[startRow1][selIndices1[k]];
            // table2's projected rows are built once per run and reused for every row of table1's
            // run.
            Object[][] rows2 = new Object[endRow2 - startRow2]
                [otherIndices2.length];
            for (int j2 = startRow2; j2 < endRow2; j2++) {
              int s = j2 - startRow2;
              for (int k = 0; k < otherIndices2.length; k++)
                rows2[s][k] = sortRows2[j2][otherIndices2[k]];
            }
            for (int j1 = startRow1; j1 < endRow1; j1++) {
              Object[] r1 = new Object[otherIndices1.length];
              for (int k = 0; k < otherIndices1.length; k++)
                r1[k] = sortRows1[j1][otherIndices1[k]];
              for (int j2 = startRow2; j2 < endRow2; j2++) {
                Object[] row = new Object[rowLen];
                System.arraycopy(join, 0, row, 0, joinLen);
                System.arraycopy(r1, 0, row, joinLen, t1Len);
                System.arraycopy(rows2[j2 - startRow2], 0, row, joinLen + t1Len, t2Len);
                v.addElement(row);
              }
            }
            // endRow1 and endRow2 are the next runs' first rows, so they become the new heads; if
            // either side is exhausted the merge stops.
            if (i1 < distRows1.length && i2 < distRows2.length) {
              row1 = sortRows1[endRow1];
              row2 = sortRows2[endRow2];
              diff = c.compare(row1, row2);
            } else
              break done;
          }
        } else
          break done;
      }
    }
    // Runs left in table1 after the merge stops are unmatched; for outer1 they are appended in key
    // order with table2's columns null.
    if (outer1)
      while (i1 < distRows1.length) {
        int startRow1 = distRows1[i1];
        i1++;
        int endRow1;
        if (i1 < distRows1.length)
          endRow1 = distRows1[i1];
        else
          endRow1 = sortRows1.length;
        Object[] join = new Object[joinLen];
        for (int k = 0; k < joinLen; k++)
          join[k] = sortRows1[startRow1][selIndices1[k]];
        for (int j = startRow1; j < endRow1; j++) {
          Object[] row = new Object[rowLen];
          System.arraycopy(join, 0, row, 0, joinLen);
          for (int k = 0; k < otherIndices1.length; k++)
            row[joinLen + k] = sortRows1[j][otherIndices1[k]];
          v.addElement(row);
        }
      }
    // Likewise for table2's remaining runs, with table1's columns null.
    if (outer2)
      while (i2 < distRows2.length) {
        int startRow2 = distRows2[i2];
        i2++;
        int endRow2;
        if (i2 < distRows2.length)
          endRow2 = distRows2[i2];
        else
          endRow2 = sortRows2.length;
        Object[] join = new Object[joinLen];
        for (int k = 0; k < joinLen; k++)
          join[k] = sortRows2[startRow2][selIndices2[k]];
        for (int j = startRow2; j < endRow2; j++) {
          Object[] row = new Object[rowLen];
          System.arraycopy(join, 0, row, 0, joinLen);
          for (int k = 0; k < otherIndices2.length; k++)
            row[joinLen + t1Len + k] = sortRows2[j][otherIndices2[k]];
          v.addElement(row);
        }
      }
    Object[][] result = new Object[v.size()][];
    v.copyInto(result);
    // Key column names come from table1, so they follow table1's naming when the two tables name
    // their keys differently.
    String[] selColNames = table1.getColumnNames(selIndices1);
    String[] otherColNames1 = table1.getColumnNames(otherIndices1);
    String[] otherColNames2 = table2.getColumnNames(otherIndices2);
    String[] newColNames = new String[selColNames.length + otherColNames1.length + otherColNames2.length];
    System.arraycopy(selColNames, 0, newColNames, 0, selColNames.length);
    System.arraycopy(otherColNames1, 0, newColNames, selColNames.length, otherColNames1.length);
    System.arraycopy(otherColNames2, 0, newColNames, selColNames.length + otherColNames1.length,
        otherColNames2.length);
    return new Table(newColNames, result);
  }

  /**
   * Inner join: rows whose keys appear in only one table are dropped.
   */
  public static Table join(Table table1, int[] selIndices1, Table table2, int[] selIndices2, IComparator[] comparators) {
    return join(table1, selIndices1, false, table2, selIndices2, false, comparators);
  }

  /**
   * Groups by one column; the nested column is named "nested".
   */
  public static Table nest(Table table, int groupIndex, IComparator comparator) {
    return nest(table, new int[] { groupIndex }, new IComparator[] { comparator });
  }

  public static Table nest(Table table, int groupIndex, IComparator comparator, String colName) {
    return nest(table, new int[] { groupIndex }, new IComparator[] { comparator }, colName);
  }

  public static Table nest(Table table, int[] groupIndices, IComparator[] comparators) {
    return nest(table, groupIndices, comparators, "nested");
  }

  /**
   * Groups rows by the group columns and returns one row per group: the key values followed by a
   * Table of that group's remaining columns in their original order, named colName. Groups appear
   * in comparator order.
   */
  public static Table nest(Table table, int[] groupIndices, IComparator[] comparators, String colName) {
    // The nested tables hold exactly the columns not used for grouping, with their original names.
    int[] otherIndices = invertMap(groupIndices, table.getColumnCount());
    String[] otherColNames = table.getColumnNames(otherIndices);
    IComparator c = compoundComparator(groupIndices, comparators);
    Object[][] sortRows = sort(table, c);
    int[] distRows = distinct(sortRows, c);
    // Output width is the group columns plus one for the nested table.
    Object[][] rows = new Object[distRows.length][groupIndices.length + 1];
    int j = 0;
    for (int i = 0; i < distRows.length; i++) {
      // j walks the sorted rows continuously, so each group's run begins where the previous one
      // ended and startRow equals distRows[i].
      int startRow = j;
      int endRow;
      if (i < distRows.length - 1)
        endRow = distRows[i + 1];
      else
        endRow = sortRows.length;
      Object[][] innerRows = new Object[endRow - startRow]
          [otherIndices.length];
      while (j < endRow) {
        int row = j - startRow;
        for (int k = 0; k < otherIndices.length; k++)
          innerRows[row][k] = sortRows[j][otherIndices[k]];
        j++;
      }
      for (int k = 0; k < groupIndices.length; k++)
        rows[i][k] = sortRows[distRows[i]][groupIndices[k]];
      // The key values come from the group's first row; the nested Table holds every row of the
      // run, including that one.
      rows[i][groupIndices.length] = new Table(otherColNames, innerRows);
    }
    String[] groupColNames = table.getColumnNames(groupIndices);
    String[] newColNames = new String[groupColNames.length + 1];
    System.arraycopy(groupColNames, 0, newColNames, 0, groupColNames.length);
    newColNames[groupColNames.length] = colName;
    return new Table(newColNames, rows);
  }

  public static Table nest(Table table, String columnName, StringValueComparator comparator) {
    return nest(table, table.getColumnIndex(columnName), comparator);
  }

  public static Table nest(Table table, String[] columnIndices, IComparator[] comparators, String colName) {
    return nest(table, table.getColumnIndices(columnIndices), comparators, colName);
  }

  /**
   * Aggregated columns are left out of the nested tables; see the keepColumns overload.
   */
  public static Table nestAndAggregate(Table table, int[] groupIndices, IComparator[] comparators,
      int[] aggregateIndices, Aggregator[] aggregators) {
    return nestAndAggregate(table, groupIndices, comparators, aggregateIndices, aggregators, "nested");
  }

  /**
 * @param keepColumns An array of booleans that indicates wether the column with the same 
 * index as the boolean stays within the table.
 */
  public static Table nestAndAggregate(Table table, int[] groupIndices, IComparator[] comparators,
      int[] aggregateIndices, Aggregator[] aggregators, boolean[] keepColumns) {
    // Uses "nested" as the name of the nested-table column.
    return nestAndAggregate(table, groupIndices, comparators, aggregateIndices, aggregators, keepColumns, "nested");
  }

  /**
 * @param keepColumns An array of booleans that indicates wether the column with the same 
 * index as the boolean stays within the table.
 */
  public static Table nestAndAggregate(Table table, int[] groupIndices, IComparator[] comparators,
      int[] aggregateIndices, Aggregator[] aggregators, boolean[] keepColumns, String colName) {
    // keepColumns[i] refers to aggregateIndices[i], not to a table column index: false drops that
    // aggregated column from the nested tables, true also keeps its raw values there. keepColumns
    // may not be longer than aggregateIndices.
    int removeIndCount = 0;
    for (int i = 0; i < keepColumns.length; i++)
      if (keepColumns[i] == false)
        removeIndCount++;
    // Columns excluded from the nested tables: the group columns plus each aggregated column
    // marked false.
    int[] allIndices = new int[groupIndices.length + removeIndCount];
    System.arraycopy(groupIndices, 0, allIndices, 0, groupIndices.length);
    int j = groupIndices.length;
    for (int i = 0; i < keepColumns.length; i++) {
      if (keepColumns[i] == false)
        allIndices[j++] = aggregateIndices[i];
    }
    // The remaining columns, in ascending order, form each nested table.
    int[] otherIndices = invertMap(allIndices, table.getColumnCount());
    String[] otherColNames = table.getColumnNames(otherIndices);
    IComparator c = compoundComparator(groupIndices, comparators);
    Object[][] sortRows = sort(table, c);
    int[] distRows = distinct(sortRows, c);
    // Output row layout: group columns, then one column per aggregator, then the nested table.
    Object[][] rows = new Object[distRows.length]
        [groupIndices.length + aggregateIndices.length + 1];
    j = 0;
    for (int i = 0; i < distRows.length; i++) {
      int startRow = j;
      int endRow;
      if (i < distRows.length - 1)
        endRow = distRows[i + 1];
      else
        endRow = sortRows.length;
      Object[][] innerRows = new Object[endRow - startRow]
          [otherIndices.length];
      while (j < endRow) {
        int row = j - startRow;
        for (int k = 0; k < otherIndices.length; k++)
          innerRows[row][k] = sortRows[j][otherIndices[k]];
        j++;
      }
      for (int k = 0; k < groupIndices.length; k++)
        rows[i][k] = sortRows[distRows[i]][groupIndices[k]];
      // Each aggregator runs over the rows of this group only, [startRow, endRow), of the sorted
      // array.
      for (int k = 0; k < aggregateIndices.length; k++)
        rows[i][groupIndices.length + k] = aggregate(sortRows, startRow, endRow, aggregateIndices[k], aggregators[k]);
      // The nested table always takes the last position, after the aggregate values.
      rows[i][groupIndices.length + aggregateIndices.length] = new Table(otherColNames, innerRows);
    }
    String[] groupColNames = table.getColumnNames(groupIndices);
    String[] aggregateColNames = table.getColumnNames(aggregateIndices);
    String[] newColNames = new String[groupColNames.length + aggregateColNames.length + 1];
    System.arraycopy(groupColNames, 0, newColNames, 0, groupColNames.length);
    System.arraycopy(aggregateColNames, 0, newColNames, groupColNames.length, aggregateColNames.length);
    newColNames[groupColNames.length + aggregateColNames.length] = colName;
    return new Table(newColNames, rows);
  }

  /**
   * Every entry of keepColumns is false, so every aggregated column is removed from the nested
   * tables.
   */
  public static Table nestAndAggregate(Table table, int[] groupIndices, IComparator[] comparators,
      int[] aggregateIndices, Aggregator[] aggregators, String colName) {
    int aggregateIndicesCount = aggregateIndices.length;
    boolean keepColumns[] = new boolean[aggregateIndicesCount];
    for (int i = 0; i < aggregateIndicesCount; i++)
      keepColumns[i] = false;
    return nestAndAggregate(table, groupIndices, comparators, aggregateIndices, aggregators, keepColumns, colName);
  }

  /**
   * Keeps the column's existing name.
   */
  public static Table operate(Table table, int column, Operator operator) {
    String colName = table.getColumnName(column);
    return operate(table, column, operator, colName);
  }

  /**
   * Applies the operator to each cell of one column, top to bottom, and lets Table.exchange
   * produce the result with the new column, named colName, in place of the old one.
   */
  public static Table operate(Table table, int column, Operator operator, String colName) {
    Object[][] elements = table.getArray();
    Object[] newColumn = new Object[elements.length];
    for (int i = 0; i < elements.length; i++)
      newColumn[i] = operator.operate(elements[i][column]);
    // An empty table gives an empty column.
    return table.exchange(column, new ColumnVector(newColumn), colName);
  }

  /**
   * Keeps each column's existing name.
   */
  public static Table operate(Table table, int[] columns, Operator[] operators) {
    String[] colNames = table.getColumnNames(columns);
    return operate(table, columns, operators, colNames);
  }

  /**
   * operators[i] and colNames[i] belong to columns[i]. Every operator reads the input table's
   * values, so one column's new values are never seen by another operator.
   */
  public static Table operate(Table table, int[] columns, Operator[] operators, String[] colNames) {
    Object[][] elements = table.getArray();
    ColumnVector[] newColumns = new ColumnVector[columns.length];
    for (int i = 0; i < columns.length; i++) {
      Object[] newColumn = new Object[elements.length];
      for (int j = 0; j < elements.length; j++)
        newColumn[j] = operators[i].operate(elements[j][columns[i]]);
      newColumns[i] = new ColumnVector(newColumn);
    }
    return table.exchange(columns, newColumns, colNames);
  }

  /**
   * In-place ascending sort of a[lo0..hi0] (both ends inclusive) by partitioning around the value
   * at the middle position; invertMap reaches it through sort(int[]).
   */
  private static void quickSort(int a[], int lo0, int hi0) {
    int lo = lo0;
    int hi = hi0;
    if (hi0 > lo0) {
      // The pivot is copied as a value, so swaps that move the middle element do not change it.
      int mid = a[(lo0 + hi0) / 2];
      while (lo <= hi) {
        while (lo < hi0 && a[lo] < mid)
          lo++;
        while (hi > lo0 && a[hi] > mid)
          hi--;
        // After each swap both cursors step past the swapped pair; the loop ends once they cross,
        // leaving a[lo0..hi] no greater than mid and a[lo..hi0] no smaller.
        if (lo <= hi) {
          swap(a, lo, hi);
          lo++;
          hi--;
        }
      }
      // Each side is recursed into only if it holds at least two elements.
      if (lo0 < hi)
        quickSort(a, lo0, hi);
      if (lo < hi0)
        quickSort(a, lo, hi0);
    }
  }

  /**
   * Compares rows (Object[]) by one column; descending order negates the column comparator's
   * result.
   */
  private static IComparator rowComparator(final int columnIndex, final boolean ascending, final IComparator comparator) {
    return new IComparator() {

      public double compare(Object o1, Object o2) {
        if (ascending)
          return comparator.compare(((Object[]) o1)[columnIndex], ((Object[]) o2)[columnIndex]);
        else
          return -comparator.compare(((Object[]) o1)[columnIndex], ((Object[]) o2)[columnIndex]);
      }
    };
  }

  /**
   * Ascending single-column row comparator, also used by distinct to find runs.
   */
  private static IComparator rowComparator(final int columnIndex, final IComparator comparator) {
    return new IComparator() {

      public double compare(Object o1, Object o2) {
        return comparator.compare(((Object[]) o1)[columnIndex], ((Object[]) o2)[columnIndex]);
      }
    };
  }

  /**
   * An empty array gives hi0 = -1, so quickSort does nothing.
   */
  private static void sort(int[] a) {
    quickSort(a, 0, a.length - 1);
  }

  /**
   * Sorts a new array holding the table's row references, so the array from getArray is not
   * reordered, and returns it for building new tables.
   */
  private static Object[][] sort(Table table, final IComparator comparator) {
    Comparator c = new Comparator() {
      public int compare(Object o1, Object o2) {
        double d = comparator.compare(o1, o2);
        // IComparator returns a double, so it is mapped to its sign; a plain int cast would turn a
        // difference such as 0.5 into 0 and treat unequal rows as equal.
        return (d > 0) ? 1 : ((d < 0) ? -1 : 0);
      }
    };
    Object[][] elements = table.getArray();
    Object[][] result = new Object[elements.length][];
    System.arraycopy(elements, 0, result, 0, elements.length);
    // Arrays.sort on objects is stable, so rows that compare equal keep their table order, which
    // distinct relies on to keep the first occurrence.
    Arrays.sort(result, c);
    return result;
  }

  /**
   * Single-column sort with an explicit direction; the returned Table keeps the original column
   * names.
   */
  public static Table sort(Table table, int columnIndex, boolean ascending, IComparator comparator) {
    return new Table(table.getColumnNameArray(), sort(table, rowComparator(columnIndex, ascending, comparator)));
  }

  public static Table sort(Table table, int columnIndex, IComparator comparator) {
    return new Table(table.getColumnNameArray(), sort(table, rowComparator(columnIndex, comparator)));
  }

  /**
   * Uses defaultComparator for every column; ascending must have at least as many entries as
   * columnIndices.
   */
  public static Table sort(Table table, int[] columnIndices, boolean[] ascending) {
    IComparator[] comparators = new IComparator[columnIndices.length];
    for (int i = 0; i < columnIndices.length; i++)
      comparators[i] = defaultComparator;
    return sort(table, columnIndices, ascending, comparators);
  }

  /**
   * Multi-column sort with a direction per key; later keys only break ties of earlier ones.
   */
  public static Table sort(Table table, int[] columnIndices, boolean[] ascending, IComparator[] comparators) {
    return new Table(table.getColumnNameArray(), sort(table, compoundComparator(columnIndices, ascending, comparators)));
  }

  /**
   * Multi-column sort, all ascending.
   */
  public static Table sort(Table table, int[] columnIndices, IComparator[] comparators) {
    return new Table(table.getColumnNameArray(), sort(table, compoundComparator(columnIndices, comparators)));
  }

  public static Table sort(Table table, String columnName, IComparator comparator) {
    return sort(table, table.getColumnIndex(columnName), comparator);
  }

  private static void swap(int a[], int i, int j) {
    int t = a[i];
    a[i] = a[j];
    a[j] = t;
  }

  /**
   * Expands a column of nested tables: each outer row is repeated once per row of its nested
   * table, and the nested columns are appended at the end. Columns [A, N, B] with N holding tables
   * named [x, y] become [A, B, x, y]. A nested table with no rows drops its outer row.
   */
  public static Table unnest(Table table, int column) {
    Object[][] elements = table.getArray();
    int colCount = table.getColumnCount();
    int rowCount = elements.length;
    String[] innerColNames;
    // Nested column names come from the first row's cell only; later cells must have at least that
    // many columns. A plain value keeps the outer column's name, and an empty table gives no
    // nested columns.
    if (rowCount > 0) {
      Object element = elements[0][column];
      if (element instanceof Table)
        innerColNames = ((Table) element).getColumnNameArray();
      else if (element instanceof TableModel) {
        TableModel tm = (TableModel) element;
        innerColNames = new String[tm.getColumnCount()];
        for (int i = 0; i < innerColNames.length; i++)
          innerColNames[i] = tm.getColumnName(i);
      } else
        innerColNames = new String[] { table.getColumnName(column) };
    } else
      innerColNames = new String[0];
    // A plain cell becomes a one-by-one table, so it yields exactly one output row.
    Vector rows = new Vector();
    for (int i = 0; i < rowCount; i++) {
      Object element = table.get(i, column);
      Table inner;
      if (element instanceof Table)
        inner = (Table) element;
      else if (element instanceof TableModel)
        inner = new Table((TableModel) element);
      else
        inner = new Table(innerColNames, new Object[][] { { element } });
      // Each nested row is combined with the same outer row's values before and after the expanded
      // column.
      Object[][] innerElements = inner.getArray();
      int innerRowCount = innerElements.length;
      // Layout per row: outer columns before column, outer columns after it shifted left by one,
      // then the nested values starting at colCount - 1.
      for (int j = 0; j < innerRowCount; j++) {
        Object[] row = new Object[colCount - 1 + innerColNames.length];
        System.arraycopy(elements[i], 0, row, 0, column);
        if (innerColNames.length > 0)
          System.arraycopy(innerElements[j], 0, row, colCount - 1, innerColNames.length);
        if (column + 1 < colCount)
          System.arraycopy(elements[i], column + 1, row, column, colCount - column - 1);
        rows.addElement(row);
      }
    }
    Object[][] result = new Object[rows.size()][];
    rows.copyInto(result);
    String[] columnNames = table.getColumnNameArray();
    // The names follow the same layout as the cells: outer names without the expanded column, then
    // the nested names.
    String[] newColNames = new String[columnNames.length - 1 + innerColNames.length];
    int remainColCount = columnNames.length - 1 - column;
    System.arraycopy(columnNames, 0, newColNames, 0, column);
    if (remainColCount > 0)
      System.arraycopy(columnNames, column + 1, newColNames, column, remainColCount);
    if (innerColNames.length > 0)
      System.arraycopy(innerColNames, 0, newColNames, column + remainColCount, innerColNames.length);
    return new Table(newColNames, result);
  }

  /**
   * Applies the operator to each row and returns the results as a column, one entry per row; each
   * row gets its own RowVector, unlike filterRows.
   */
  public ColumnVector operate(Table table, RowOperator operator) {
    int rowCount = table.getRowCount();
    Object[] result = new Object[rowCount];
    Object[][] elements = table.getArray();
    for (int i = 0; i < rowCount; i++)
      result[i] = operator.operate(new RowVector(elements[i]));
    return new ColumnVector(result);
  }

  /**
   * Resolves column names to indices and delegates to the index-based group.
   */
  public static Table group(Table resultTable, String[] groupColumns, IComparator[] comparators,
      String[] aggregateColumns, Aggregator[] aggregators) {
    return group(resultTable, resultTable.getColumnIndices(groupColumns), comparators,
        resultTable.getColumnIndices(aggregateColumns), aggregators);
  }

  /**
   * Returns the values of a specific column of <code>table</code>.
   */
  public static Object[] getColumnValues(final ITable table, final int columnIndex) {
    // Rejects a column index outside 0 to column count minus 1 before any row is read.
    Ensure.ensureArgumentIndexInBounds(columnIndex, new Range(0, table.getColumnCount() - 1));

    // One entry per row, read through getValueAt in row order; a table with no rows gives an empty
    // array.
    final Object[] values = new Object[table.getRowCount()];

    for (int rowIndex = 0; rowIndex < values.length; rowIndex++) {
      values[rowIndex] = table.getValueAt(rowIndex, columnIndex);
    }

    return values;
  }
}
