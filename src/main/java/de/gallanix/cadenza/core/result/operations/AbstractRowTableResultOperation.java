/*
 * Performs row-set operations on two table results by splitting each row into compare columns,
 * chosen by the options, and all remaining columns. Each table becomes a map from its
 * compare-column tuple to the tuples of its remaining columns, and a subclass combines the two
 * maps. The combined map is then rebuilt into a table whose column names and classes come from the
 * first table. The same index arrays are applied to both tables, so both need the same column
 * layout.
 */
package de.gallanix.cadenza.core.result.operations;

import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.TableResultHelper;
import de.gallanix.lib.tools.object.ObjectArray;

import java.util.Iterator;
import java.util.Set;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.gallanix.commons.core.collection.MultipleValueHashMap;

public abstract class AbstractRowTableResultOperation extends AbstractTableResultOperation {

  @Override
  public TableModel createOperatedTableModel() {
    int[] columnIndices = getOptions().getColumnIndices();
    // Complement of the compare columns in ascending order: with 5 columns and compare indices
    // {1,3} this gives {0,2,4}.
    int[] invertedColumnIndices = getInvertedColumnIndices(getTableResult1().getColumnCount(), columnIndices);

    MultipleValueHashMap list1 = preprocessTableResult(getTableResult1(), columnIndices, invertedColumnIndices);
    MultipleValueHashMap list2 = preprocessTableResult(getTableResult2(), columnIndices, invertedColumnIndices);

    // The subclass decides which keys and which remaining tuples survive; the result map keeps the
    // same key/value shape as the inputs.
    MultipleValueHashMap list = operateOnTableResults(list1, list2);

    return postprocessTableResults(list, columnIndices, invertedColumnIndices);
  }

  protected abstract MultipleValueHashMap operateOnTableResults(MultipleValueHashMap list1,
      MultipleValueHashMap list2);

  /*
   * Der MultipleValueHashMap der Listen 1 und 2 wird erstellt.
   */
  private MultipleValueHashMap preprocessTableResult(final ITableResult tableResult, int[] compareAttributeIndices,
      int[] remainingAttributeIndices) {
    // Each row adds one entry, with its compare tuple as key and its remaining tuple as value, so
    // rows sharing compare values are grouped under one key.
    MultipleValueHashMap remainingAttributesByCompareAttributes = new MultipleValueHashMap();

    for (int i = 0; i < tableResult.getTableModel().getRowCount(); i++) {
      ITableResultRow compareTableResultRow = createTableResultRow(tableResult, compareAttributeIndices, i);
      ITableResultRow remainingTableResultRow = createTableResultRow(tableResult, remainingAttributeIndices, i);

      remainingAttributesByCompareAttributes.add(compareTableResultRow, remainingTableResultRow);
    }

    return remainingAttributesByCompareAttributes;
  }

  private ITableResultRow createTableResultRow(final ITableResult tableResult, int[] attributeIndices,
      int rowIndex) {
    // Copies only the given columns, in the order of the index array, and tags the tuple with the
    // table's object type.
    Object[] rowToOperateOn = new Object[attributeIndices.length];

    for (int j = 0; j < attributeIndices.length; j++) {
      rowToOperateOn[j] = tableResult.getTableModel().getValueAt(rowIndex, attributeIndices[j]);
    }

    return new TableResultRow(new ObjectArray<Object>(
        rowToOperateOn), tableResult.getCadenzaObjectType());
  }

  /*
   * Die 'originale' Reihenfolge der Spalten in die Arrays übertragen
   */
  private TableModel postprocessTableResults(MultipleValueHashMap list, int[] columnIndices,
      int[] invertedColumnIndices) {
    // Column classes and names come from the first table only; ensureComplyingTableResults has
    // already checked that names match position by position.
    TableModel tableModel = new TableResultHelper(tableResult1).getLogicalNameTableModel();
    final Class[] columnClasses = new Class[tableModel.getColumnCount()];
    String[] colNames = new String[tableModel.getColumnCount()];

    for (int i = 0; i < tableModel.getColumnCount(); i++) {
      columnClasses[i] = tableModel.getColumnClass(i);
      colNames[i] = tableModel.getColumnName(i);
    }

    // The width is compare plus remaining columns, which equals the first table's column count.
    // getColumnClass is overridden so consumers see the original column classes rather than
    // Object.
    DefaultTableModel defaultTableModel = new DefaultTableModel(0, columnIndices.length + invertedColumnIndices.length) {
      @Override
      public Class getColumnClass(int columnIndex) {
        return columnClasses[columnIndex];
      }
    };

    defaultTableModel.setColumnIdentifiers(colNames);

    // Each key produces one output row per tuple in its value set, joined with the key's compare
    // values.
    Iterator iter = list.keySet().iterator();
    while (iter.hasNext()) {
      ITableResultRow element = (ITableResultRow) iter.next();
      Set rowsToCopyOnly = list.getSet(element);
      Iterator iterator = rowsToCopyOnly.iterator();
      while (iterator.hasNext()) {
        ITableResultRow copyTableResultRow = (ITableResultRow) iterator.next();
        defaultTableModel.addRow(constructOneArray(element.getRow().toArray(), copyTableResultRow.getRow().toArray(),
            columnIndices, invertedColumnIndices));
      }
    }

    return defaultTableModel;
  }

  /*
   * Alle Elemente zu einem Array der passenden Größe zusammenkopieren
   */
  private static Object[] constructOneArray(Object[] array1, Object[] array2, int[] columnIndices1, int[] columnIndices2)
      throws IllegalArgumentException {
    // Scatters both tuples back to their original positions. With compare indices {1,3} and
    // remaining indices {0,2,4}, the tuples (b,d) and (a,c,e) become (a,b,c,d,e). A length
    // mismatch throws IllegalArgumentException.
    if (array1.length == columnIndices1.length && array2.length == columnIndices2.length) {
      Object[] array = new Object[columnIndices1.length + columnIndices2.length];

      for (int i = 0; i < columnIndices1.length; i++) {
        array[columnIndices1[i]] = array1[i];
      }

      for (int i = 0; i < columnIndices2.length; i++) {
        array[columnIndices2[i]] = array2[i];
      }

      return array;
    } else {
      throw new IllegalArgumentException("The column indices are not suitable for these arrays.");
    }
  }

  /*
   * Alle Spalten ermitteln, die nicht im Vergleichsarray enthalten sind
   */
  private static int[] getInvertedColumnIndices(int length, int[] columnIndices) {
    // The compare indices must be distinct and lie in 0..length-1, or this array size does not
    // match the number of uncovered columns.
    int[] invertedColumnIndices = new int[length - columnIndices.length];

    int index = 0;
    for (int i = 0; i < length; i++) {
      boolean contained = false;
      for (int element : columnIndices) {
        if (i == element) {
          contained = true;
          break;
        }
      }

      if (!contained) {
        invertedColumnIndices[index++] = i;
      }
    }

    return invertedColumnIndices;
  }

}
