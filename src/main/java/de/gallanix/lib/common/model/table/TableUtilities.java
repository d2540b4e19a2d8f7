/*
 * Static helpers that read a Swing TableModel only through its counts, column names and classes
 * and getValueAt, turning rows into vectors, arrays, key lists or sets and returning row indices
 * as int arrays. Lookups such as findRows, findFirstRow and the null checks scan rows from index 0
 * upward, so the indices they return ascend. The set-style operations (unique, distinct,
 * intersect, minus, row mapping) fill a hash set or table from one model's rows and probe it row
 * by row, so they depend on the equality of the row wrappers. A few helpers act on a JTable or
 * ListSelectionModel instead, and dumpTableModel writes the whole model as tab-separated text for
 * toString and console output. The class has no fields, so no state is shared between calls.
 */
package de.gallanix.lib.common.model.table;

import de.gallanix.lib.collection.IntVector;
import de.gallanix.lib.common.model.table.sort.ChainedSortingStrategy;
import de.gallanix.lib.common.model.table.sort.ISortingStrategy;
import de.gallanix.lib.tools.MinMaxRange;
import de.gallanix.lib.tools.NumberUtilities;
import de.gallanix.lib.tools.object.ObjectArray;
import de.gallanix.lib.tools.valuevalidator.ITableRowValidator;
import de.gallanix.lib.tools.valuevalidator.IValueValidator;
import de.gallanix.lib.tools.valuevalidator.IsNotNullValueValidator;

import java.awt.Rectangle;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

/**
 * Offers some 'core java' functionality for {@link javax.swing.table.TableModel}s:<br>
 * printing to string, console or other output streams<br>
 * rows and columns as native java objects<br>
 * row lookup with different filters<br>
 */
public class TableUtilities {

  /**
   * The list index equals the column index, so position i holds the name of column i;
   * getColumnIdentifierArray and the table copies made by createUniqueTableModel reuse this order.
   */
  public static List<String> getColumnIdentifiers(final TableModel tm) {
    final int size = tm.getColumnCount();
    final List<String> columnIdentifiers = new ArrayList<String>(size);
    for (int i = 0; i < size; i++) {
      columnIdentifiers.add(tm.getColumnName(i));
    }
    return columnIdentifiers;
  }

  public static Class[] getColumnClasses(final TableModel tm) {
    final int size = tm.getColumnCount();
    final Class[] columnClasses = new Class[size];
    for (int i = 0; i < size; i++) {
      columnClasses[i] = tm.getColumnClass(i);
    }
    return columnClasses;
  }

  /**
   * Names are compared with equals from column 0 on, so when two columns share a name the lower
   * index wins; a null name or no match yields -1, which getMinMaxRange checks for.
   */
  public static int getColumnIndex(final TableModel tm, final String columnName) {
    if (columnName == null) {
      return -1;
    }
    for (int i = 0; i < tm.getColumnCount(); i++) {
      if (columnName.equals(tm.getColumnName(i))) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Reads every column of one row into a Vector and wraps it, so the wrapper's equality is what
   * createRowSet and intersectRowIndices use when matching rows across models.
   */
  public static TableModelRow getRow(final TableModel tm, final int rowIndex) {
    final int colCount = tm.getColumnCount();
    final Vector<Object> row = new Vector<Object>(colCount);
    for (int i = 0; i < colCount; i++) {
      row.addElement(tm.getValueAt(rowIndex, i));
    }
    return new TableModelRow(row);
  }

  /**
   * Same values as getRow but held in an ObjectArray, the key type getRowIndexMapping puts into
   * its Hashtable.
   */
  public static ObjectArray<Object> getRowAsObjectArray(final TableModel tm, final int rowIndex) {
    final int colCount = tm.getColumnCount();
    final Object[] row = new Object[colCount];
    for (int i = 0; i < colCount; i++) {
      row[i] = tm.getValueAt(rowIndex, i);
    }
    return new ObjectArray<Object>(row);
  }

  public static ObjectArray<Object> getRowAsObjectArray(
      final TableModel tm,
      final int rowIndex,
      final int[] columnIndices) {
    return new ObjectArray<Object>(getRowValues(tm, rowIndex, columnIndices));
  }

  /**
   * Result length is columnIndices.length and slot i holds column columnIndices[i]; for indices
   * {2, 0} the array is {value at column 2, value at column 0}. Indices may repeat or be left out.
   */
  private static Object[] getRowValues(final TableModel tm, final int rowIndex, final int[] columnIndices) {
    final Object[] row = new Object[columnIndices.length];
    for (int i = 0; i < columnIndices.length; i++) {
      row[i] = tm.getValueAt(rowIndex, columnIndices[i]);
    }
    return row;
  }

  /**
   * Rows are copied in the order of rowIndexes, so duplicate indices give duplicate rows;
   * intersect relies on this to copy the matched rows in ascending order.
   */
  public static Vector<TableModelRow> getRows(final TableModel tm, final int[] rowIndexes) {
    final Vector<TableModelRow> rows = new Vector<TableModelRow>(rowIndexes.length);
    for (int i = 0; i < rowIndexes.length; i++) {
      rows.add(getRow(tm, rowIndexes[i]));
    }
    return rows;
  }

  public static Vector<TableModelRow> getAllRows(final TableModel tm) {
    final int rowCount = tm.getRowCount();
    final Vector<TableModelRow> rows = new Vector<TableModelRow>(rowCount);
    for (int i = 0; i < rowCount; i++) {
      rows.add(getRow(tm, i));
    }
    return rows;
  }

  /**
   * @return 0 ... rowCount - 1.
   */
  public static int[] getAllRowIndices(final TableModel tm) {
    final int[] indices = new int[tm.getRowCount()];
    for (int i = 0; i < indices.length; i++) {
      indices[i] = i;
    }
    return indices;
  }

  /**
   * Find the index(es) of the rows of the <code>tm</code> containing the value <code>value</code>
   * in column <code>columnIndex</code>.
   * 
   * @return Indices of rows containing the value <code>value</code>
   *         in column <code>columnIndex</code>
   */
  public static int[] findRows(final TableModel tm, final int columnIndex, final Object value) {
    // Each row is tested through the general filter overload; value is the receiver of equals, so
    // the row value's own equals is never consulted.
    return findRows(tm, new ITableModelRowFilter() {
      @Override
      public boolean accept(final TableModel tableModel, final int rowIndex) {
        return value.equals(tableModel.getValueAt(rowIndex, columnIndex));
      }
    });
  }

  /**
   * Every row from 0 to getRowCount() - 1 is passed to the filter once, and accepted indices are
   * collected in that ascending order; no match yields an empty array.
   */
  public static int[] findRows(final TableModel tableModel, final ITableModelRowFilter rowFilter) {
    final IntVector rowIndices = new IntVector();
    for (int i = 0; i < tableModel.getRowCount(); i++) {
      if (rowFilter.accept(tableModel, i)) {
        rowIndices.add(i);
      }
    }
    return rowIndices.toArray();
  }

  /**
   * Find the index of the first row of the <code>tm</code> containing the value <code>value</code>
   * in column <code>columnIndex</code>.
   */
  public static int findFirstRow(final TableModel tm, final int columnIndex, final Object value) {
    // Only the first match is returned and the scan stops there; -1 means no row held the value.
    for (int i = 0; i < tm.getRowCount(); i++) {
      if (ObjectUtilities.equals(tm.getValueAt(i, columnIndex), value)) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Find the index of the first row of the <code>tm</code> matching the given arguments.
   * All values of the vector <code>values</code> are compared to the respective columns.
   */
  public static int findFirstRow(final TableModel tm, final Object[] values) {
    // Builds the index list 0 ... columnCount - 1 so that values[j] is compared with column j;
    // values must have at least columnCount entries, and extra entries are never read.
    final int[] columnIndices = new int[tm.getColumnCount()];
    for (int i = 0; i < columnIndices.length; i++) {
      columnIndices[i] = i;
    }
    return findFirstRow(tm, columnIndices, values);
  }

  /**
   * Find the index of the first row of the <code>tm</code> matching the given arguments.
   * Only the fields in the specified <code>columnIndices</code>are compared.
   * Returns -1 if no matching row is found.
   */
  public static int findFirstRow(final TableModel tm, final int[] columnIndices, final Object[] values) {
    // Stops at the first row for which isTableRowEqual holds, so with duplicate rows the lowest
    // index is returned.
    for (int rowIndex = 0; rowIndex < tm.getRowCount(); rowIndex++) {
      if (isTableRowEqual(tm, rowIndex, columnIndices, values)) {
        return rowIndex;
      }
    }
    return -1;
  }

  public static boolean isTableRowEqual(
      final TableModel tm,
      final int rowIndex,
      final int[] columnIndices,
      final Object[] values) {
    // values[j] is paired with column columnIndices[j], so both arrays must line up; with an empty
    // columnIndices the loop does not run and every row counts as equal.
    for (int j = 0; j < columnIndices.length; j++) {
      final Object value1 = values[j];
      final Object value2 = tm.getValueAt(rowIndex, columnIndices[j]);
      if (!ObjectUtilities.equals(value1, value2)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Null input gives null rather than an empty vector; an empty array gives an empty vector.
   */
  public static Vector<Object> convertToVector(final Object[] anArray) {
    if (anArray == null) {
      return null;
    }
    final Vector<Object> v = new Vector<Object>(anArray.length);
    for (int i = 0; i < anArray.length; i++) {
      v.addElement(anArray[i]);
    }
    return v;
  }

  public static IMutableTableModel createDistinctTableModel(final TableModel tm) {
    // Using every column as the key makes createUniqueTableModel drop rows that repeat an earlier
    // row in all columns, keeping the first copy.
    final int[] indices = new int[tm.getColumnCount()];
    for (int i = 0; i < indices.length; i++) {
      indices[i] = i;
    }
    return createUniqueTableModel(tm, indices);
  }

  public static String[] getColumnNames(final TableModel tm) {
    final String[] colNames = new String[tm.getColumnCount()];
    for (int i = 0; i < tm.getColumnCount(); i++) {
      colNames[i] = tm.getColumnName(i);
    }
    return colNames;
  }

  public static Set<Object> collectColumnUniques(final TableModel tableModel, final int columnIndex) {
    final Set<Object> columnUniques = new HashSet<Object>();
    return addColumnUniques(columnUniques, tableModel, columnIndex);
  }

  /**
   * The given set is filled in place and returned, so several columns or models can be merged by
   * passing the same set; null cell values are skipped.
   */
  public static Set<Object> addColumnUniques(
      final Set<Object> columnUniques,
      final TableModel tableModel,
      final int columnIndex) {
    final int rowCount = tableModel.getRowCount();
    for (int row = 0; row < rowCount; row++) {
      final Object value = tableModel.getValueAt(row, columnIndex);
      if (value != null) {
        columnUniques.add(value);
      }
    }
    return columnUniques;
  }

  public static int compareRowsByColumn(
      final TableModel tableModel,
      final int row1,
      final int row2,
      final int column) {
    // Delegates with the strategy from ChainedSortingStrategy.createDefaults(), so callers without
    // their own strategy get that one.
    return compareRowsByColumn(tableModel, row1, row2, column, ChainedSortingStrategy.createDefaults());
  }

  public static int compareRowsByColumn(
      final TableModel tableModel,
      final int rowIndex1,
      final int rowIndex2,
      final int columnIndex,
      final ISortingStrategy strategy) {
    // The column class is passed with both values so the strategy can pick a comparison by type;
    // the sign of its result is returned unchanged.
    final Class type = tableModel.getColumnClass(columnIndex);
    final Object value1 = tableModel.getValueAt(rowIndex1, columnIndex);
    final Object value2 = tableModel.getValueAt(rowIndex2, columnIndex);
    return strategy.compare(type, value1, value2);
  }

  public static String toString(final TableModel table) {
    final StringWriter sw = new StringWriter();
    // The whole dump is written into the StringWriter, which is then read back as one string
    // including the header lines.
    dumpTableModel(table, sw);
    return sw.toString();
  }

  public static void dumpTableModel(final TableModel table) {
    dumpTableModel(table, System.out);
  }

  public static void dumpTableModel(final TableModel table, final OutputStream out) {
    // The OutputStreamWriter is not closed here, only flushed through the PrintWriter in the
    // overload below, so the stream (such as System.out) stays open for the caller.
    dumpTableModel(table, new OutputStreamWriter(out));
  }

  public static void dumpTableModel(final TableModel table, final Writer writer) {
    PrintWriter out = null;
    try {
      out = new PrintWriter(writer);
      // Output layout: class name, column count, row count, a header line of name(class) pairs,
      // then one line per row; cells are separated by tabs with none after the last column.
      out.println(table.getClass().getName());
      out.println("columnCount: " + table.getColumnCount());
      out.println("   rowCount: " + table.getRowCount());
      for (int columnIndex = 0; columnIndex < table.getColumnCount(); columnIndex++) {
        out.print(table.getColumnName(columnIndex));
        out.print('(');
        out.print(table.getColumnClass(columnIndex));
        out.print(')');
        if (columnIndex < table.getColumnCount() - 1) {
          out.print("\t");
        }
      }
      out.println();
      for (int rowIndex = 0; rowIndex < table.getRowCount(); rowIndex++) {
        for (int columnIndex = 0; columnIndex < table.getColumnCount(); columnIndex++) {
          // PrintWriter.print(Object) writes "null" for empty cells, so nulls show up as that text
          // in the dump.
          out.print(table.getValueAt(rowIndex, columnIndex));
          if (columnIndex < table.getColumnCount() - 1) {
            out.print("\t");
          }
        }
        out.println();
      }
    }
    catch (final RuntimeException e) {
      // A runtime failure from the model is written into the same output before it is rethrown, so
      // the dump shows how far it got; the finally block still flushes what was written.
      e.printStackTrace(out);
      throw e;
    }
    finally {
      if (out != null) {
        out.flush();
      }
    }
  }

  public static boolean containsNullValues(final TableModel tableModel, final int columnIndex) {
    // Wraps the single column in a one-element array and uses the multi-column check.
    return containsNullValues(tableModel, new int[] { columnIndex });
  }

  public static boolean containsNullValues(final TableModel tableModel, final int[] columnIndices) {
    // True when any cell in the given columns is null; an empty column array makes isValid return
    // true, so the result is false.
    return !isValid(tableModel, columnIndices, new IsNotNullValueValidator());
  }

  public static boolean isValid(final TableModel table, final int columnIndex, final IValueValidator validator) {
    // Stops at the first value the validator rejects; a model with no rows counts as valid.
    for (int rowIndex = 0; rowIndex < table.getRowCount(); rowIndex++) {
      if (!validator.isValid(table.getValueAt(rowIndex, columnIndex))) {
        return false;
      }
    }
    return true;
  }

  public static boolean isValid(final TableModel table, final int[] columnIndices, final IValueValidator validator) {
    // Checks column by column, each over all rows, and stops at the first failing column; an empty
    // index array yields true.
    for (int i = 0; i < columnIndices.length; i++) {
      if (!isValid(table, columnIndices[i], validator)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Mapps the first table model to the second. Unmapped rows get -1 as mapped value.
   */
  public static int[] getRowIndexMapping(final TableModel fromTableModel, final TableModel toTableModel) {
    Ensure.ensureArgumentNotNull(fromTableModel);
    Ensure.ensureArgumentNotNull(toTableModel);
    // Maps the full contents of each target row to its index. If the target holds equal rows, put
    // overwrites the earlier entry, so the last such index is the one returned.
    final Hashtable<ObjectArray, Integer> rowIndexTable = new Hashtable<ObjectArray, Integer>();
    for (int rowIndex = 0; rowIndex < toTableModel.getRowCount(); rowIndex++) {
      rowIndexTable.put(getRowAsObjectArray(toTableModel, rowIndex), new Integer(rowIndex));
    }
    final IntVector v = new IntVector(fromTableModel.getRowCount());
    // The result has one slot per source row: for example target rows A, B and source rows B, C, A
    // give {1, -1, 0}.
    for (int i = 0; i < fromTableModel.getRowCount(); i++) {
      final Object key = getRowAsObjectArray(fromTableModel, i);
      if (rowIndexTable.containsKey(key)) {
        v.add(rowIndexTable.get(key));
      }
      else {
        v.add(-1);
      }
    }
    return v.toArray();
  }

  public static void setSelectedIndices(final int[] indices, final ListSelectionModel model) {
    // Marking the model as adjusting while clearing and adding intervals lets listeners that check
    // getValueIsAdjusting react once after the last change instead of on every interval.
    model.setValueIsAdjusting(true);
    model.clearSelection();
    for (int i = 0; i < indices.length; i++) {
      // Each index is added as a one-row interval, so unsorted or repeated indices are accepted;
      // an empty array leaves the selection cleared.
      model.addSelectionInterval(indices[i], indices[i]);
    }
    model.setValueIsAdjusting(false);
  }

  public static void ensureSelectionVisible(final JTable table) {
    // getSelectedRow gives -1 when no row is selected, in which case nothing is scrolled.
    final int i = table.getSelectedRow();
    if (i == -1)
      return;
    // Only column 0 of the selected row is targeted, with cell spacing included, so the table
    // scrolls vertically to that row and horizontally to its first column.
    final Rectangle rectangle = table.getCellRect(i, 0, true);
    table.scrollRectToVisible(rectangle);
  }

  /**
   * @return unique values of <code>table</code> from column <code>columnIndex</code> in sequential order
   */
  public static Object[] extractUniqueColumnValuesIgnoringNull(final TableModel table, final int columnIndex) {
    // LinkedHashSet keeps the order of first appearance, so the values come out in row order; for
    // column values a, null, b, a the result is {a, b}.
    final Collection<Object> set = new LinkedHashSet<Object>();
    for (int rowIndex = 0; rowIndex < table.getRowCount(); rowIndex++) {
      final Object value = table.getValueAt(rowIndex, columnIndex);
      if (value != null) {
        if (!set.contains(value)) {
          set.add(value);
        }
      }
    }
    return set.toArray();
  }

  public static int[] getRowIndicesContainingNullValues(
      final TableModel table,
      final int[] columnIndices) {
    final IntVector rowIndices = new IntVector();
    for (int rowIndex = 0; rowIndex < table.getRowCount(); rowIndex++) {
      // A row is listed if any of the given columns is null in it; with an empty column array no
      // row is listed.
      if (containsNullValues(table, rowIndex, columnIndices)) {
        rowIndices.add(rowIndex);
      }
    }
    return rowIndices.toArray();
  }

  public static int[] getRowIndicesNotContainingNullValues(
      final TableModel table,
      final int[] columnIndices) {
    final IntVector rowIndices = new IntVector();
    for (int rowIndex = 0; rowIndex < table.getRowCount(); rowIndex++) {
      // The complement of getRowIndicesContainingNullValues: together the two results cover every
      // row index exactly once.
      if (!containsNullValues(table, rowIndex, columnIndices)) {
        rowIndices.add(rowIndex);
      }
    }
    return rowIndices.toArray();
  }

  public static boolean containsNullValues(
      final TableModel table,
      final int rowIndex,
      final int[] columnIndices) {
    // Returns at the first null cell; the column indices are read in array order.
    for (int i = 0; i < columnIndices.length; i++) {
      if (table.getValueAt(rowIndex, columnIndices[i]) == null) {
        return true;
      }
    }
    return false;
  }

  /**
   * Creates a table model containing only the first row for each distinct combination
   * of values in the columns <code>keyAttributeIndices</code>.
   */
  public static IMutableTableModel createUniqueTableModel(final TableModel tm, final int[] keyAttributeIndices) {
    final int rowCount = tm.getRowCount();
    // The capacity rowCount / 0.75 with load factor 0.75 lets the set hold one key per row without
    // rehashing; for 30 rows the capacity is 40, whose threshold of 30 entries is not exceeded.
    final Set<List> keyValues = new HashSet<List>((int) (rowCount / 0.75), 0.75f);
    final Vector<TableModelRow> dataVector = new Vector<TableModelRow>();
    for (int i = 0; i < rowCount; i++) {
      // add returns false for a key list equal to one already seen, so only the first row of each
      // key combination is copied, and rows keep their original order.
      if (keyValues.add(getKeyValues(tm, i, keyAttributeIndices))) {
        dataVector.add(getRow(tm, i));
      }
    }
    // The copy takes the column names of tm but is filled with TableModelRow objects built by
    // getRow.
    return new MutableDefaultTableModel(dataVector, getColumnIdentifiers(tm));
  }

  /**
   * Returns false if the table model contains at least two rows with equal values
   * in the columns <code>keyAttributeIndices</code>.
   */
  public static boolean isDistinct(final TableModel tm, final int[] keyAttributeIndices) {
    final int rowCount = tm.getRowCount();
    final Set<List> keyValues = new HashSet<List>((int) (rowCount / 0.75), 0.75f);
    for (int i = 0; i < rowCount; i++) {
      // Returns false on the first repeated key list, without reading the remaining rows.
      if (!keyValues.add(getKeyValues(tm, i, keyAttributeIndices))) {
        return false;
      }
    }
    return true;
  }

  /**
   * An ArrayList is used as the key because its equals and hashCode compare element by element and
   * accept null, so rows with null in the same key columns count as equal.
   */
  private static List<Object> getKeyValues(final TableModel tm, final int row, final int[] keyAttributeIndices) {
    final List<Object> keyAtts = new ArrayList<Object>(keyAttributeIndices.length);
    for (int i = 0; i < keyAttributeIndices.length; i++) {
      keyAtts.add(tm.getValueAt(row, keyAttributeIndices[i]));
    }
    return keyAtts;
  }

  /**
   * Returns the row indices of valid rows.
   * The given <code>validator</code> defines what <i>valid</i> means.
   */
  public static int[] getValidRowIndices(final TableModel table, final ITableRowValidator validator) {
    // The NULL_VALIDATOR constant is detected by identity and short-cuts to a generated index
    // array without calling the validator on any row.
    if (validator == ITableRowValidator.NULL_VALIDATOR) {
      return NumberUtilities.createAscendingIntArray(table.getRowCount());
    }
    final IntVector rowIndices = new IntVector();
    for (int rowIndex = 0; rowIndex < table.getRowCount(); rowIndex++) {
      if (validator.isValid(table, rowIndex)) {
        rowIndices.add(rowIndex);
      }
    }
    return rowIndices.toArray();
  }

  /**
   * Returns the row indices of invalid rows.
   * The given <code>validator</code> defines what <i>invalid</i> means.
   */
  public static int[] getInvalidRowIndices(final TableModel table, final ITableRowValidator validator) {
    // For the NULL_VALIDATOR constant no row is reported invalid, so the result is empty without
    // scanning.
    if (validator == ITableRowValidator.NULL_VALIDATOR) {
      return new int[0];
    }
    final IntVector rowIndices = new IntVector();
    for (int rowIndex = 0; rowIndex < table.getRowCount(); rowIndex++) {
      if (!validator.isValid(table, rowIndex)) {
        rowIndices.add(rowIndex);
      }
    }
    return rowIndices.toArray();
  }

  public static Set<TableModelRow> createRowSet(final TableModel tableModel) {
    // Equal rows collapse to one entry, so the set size can be smaller than the row count.
    final Set<TableModelRow> rowSet = new HashSet<TableModelRow>();
    for (int i = 0; i < tableModel.getRowCount(); i++) {
      rowSet.add(getRow(tableModel, i));
    }
    return rowSet;
  }

  public static TableModel intersect(final TableModel tableModel1, final TableModel tableModel2) {
    return intersect(tableModel1, tableModel2, true);
  }

  public static TableModel minus(final TableModel tableModel1, final TableModel tableModel2) {
    return intersect(tableModel1, tableModel2, false);
  }

  private static TableModel intersect(
      final TableModel tableModel1,
      final TableModel tableModel2,
      final boolean intersect) {
    // Result columns take the names and classes of tableModel1, and its rows are copied in
    // ascending index order.
    final int[] rowIndices = intersectRowIndices(tableModel1, tableModel2, intersect);
    final MutableDefaultTableModel resultTableModel = new MutableDefaultTableModel(
        TableUtilities.getColumnNames(tableModel1),
        TableUtilities.getColumnClasses(tableModel1));
    resultTableModel.addRows(getRows(tableModel1, rowIndices));
    return resultTableModel;
  }

  public static int[] intersectRowIndices(final TableModel tableModel1, final TableModel tableModel2) {
    return intersectRowIndices(tableModel1, tableModel2, true);
  }

  public static int[] minusRowIndices(final TableModel tableModel1, final TableModel tableModel2) {
    return intersectRowIndices(tableModel1, tableModel2, false);
  }

  private static int[] intersectRowIndices(
      final TableModel tableModel1,
      final TableModel tableModel2,
      final boolean intersect) {
    // An empty first model returns early, so the second model's row set is not built.
    if (tableModel1.getRowCount() == 0) {
      return new int[0];
    }
    final Set<TableModelRow> rowSet = createRowSet(tableModel2);
    final IntVector rowIndicesVector = new IntVector();
    for (int i = 0; i < tableModel1.getRowCount(); i++) {
      final TableModelRow row = getRow(tableModel1, i);
      // Comparing the lookup with the flag selects matches for intersect and non-matches for
      // minus. Duplicate rows of tableModel1 are each judged on their own and may all be kept.
      if (rowSet.contains(row) == intersect) {
        rowIndicesVector.add(i);
      }
    }
    return rowIndicesVector.toArray();
  }

  public static String[] getColumnIdentifierArray(final TableModel tableModel) {
    final List<String> columnIdentifiers = getColumnIdentifiers(tableModel);
    return columnIdentifiers.toArray(new String[columnIdentifiers.size()]);
  }

  public static MinMaxRange getMinMaxRange(final TableModel tableModel, final String columnName) {
    final int columnIndex = getColumnIndex(tableModel, columnName);
    if (columnIndex == -1) {
      return MinMaxRange.createDefaultRange();
    }
    // Starting min at Double.MAX_VALUE and max at -Double.MAX_VALUE means the first number
    // replaces both; non-Number cells, including null, are skipped.
    double max = -Double.MAX_VALUE;
    double min = Double.MAX_VALUE;
    for (int rowIndex = 0; rowIndex < tableModel.getRowCount(); rowIndex++) {
      final Object attributeValue = tableModel.getValueAt(rowIndex, columnIndex);
      if (attributeValue instanceof Number) {
        final Number value = (Number) attributeValue;
        if (value.doubleValue() < min) {
          min = value.doubleValue();
        }
        if (value.doubleValue() > max) {
          max = value.doubleValue();
        }
      }
    }
    // If no Number was found the initial bounds remain, and the default range is returned instead;
    // for cells 3, "x", 7.5, null the result is min 3.0 and max 7.5.
    if ((min == Double.MAX_VALUE) || (max == -Double.MAX_VALUE)) {
      return MinMaxRange.createDefaultRange();
    }
    return new MinMaxRange(min, max);
  }

  public static Object[][] getAllRowValues(final TableModel tableModel, final int[] columnIndices) {
    // Row-major result: values[r][i] holds row r at column columnIndices[i], and every inner array
    // has columnIndices.length entries.
    final Object[][] values = new Object[tableModel.getRowCount()][];
    for (int rowIndex = 0; rowIndex < tableModel.getRowCount(); rowIndex++) {
      values[rowIndex] = getRowValues(tableModel, rowIndex, columnIndices);
    }
    return values;
  }

  public static int[][] getRowIndexMapping(final IRowMapper rowMapper, final int rowCount) {
    final int[][] rowIndexMapping = new int[rowCount][];
    for (int i = 0; i < rowIndexMapping.length; i++) {
      // Each entry is a one-element array holding the model row that rowMapper gives for index i,
      // for i from 0 to rowCount - 1.
      rowIndexMapping[i] = new int[] { rowMapper.getRowIndexInModel(i), };
    }
    return rowIndexMapping;
  }
}
