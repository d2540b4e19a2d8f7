/*
 * Static helpers that read a Swing TableModel. They resolve column names to indices, check that
 * column combinations are unique, validate cell types against column classes, find rows by value
 * or predicate, merge rows into a mutable model without duplicates and render a table as text.
 * Every lookup by name goes through getColumnIndices, so an unknown name throws
 * IllegalArgumentException instead of yielding -1. The two private entry classes give isKey
 * value-based hashing and equality over two or three cells. No state is kept between calls.
 */
package de.gallanix.lib.tools;

import de.gallanix.lib.common.model.table.IMutableTableModel;
import de.gallanix.lib.common.model.table.TableModelRow;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.predicate.IPredicate;
import net.gallanix.commons.core.util.ObjectUtilities;

public class TableModelUtilities {
   /**
    * Returns one name per column in column order, or an empty array for a model with no columns;
    * getColumnIndices also uses it to list the known names in its error message.
    */
   public static String[] getColumnNames(TableModel tableModel) {
      String[] columnNames = new String[tableModel.getColumnCount()];
      for (int index = 0; index < tableModel.getColumnCount(); index++) {
         columnNames[index] = tableModel.getColumnName(index);
      }
      return columnNames;
   }

   // True if no two rows share the same combination of values in the given columns.
   public static boolean isKey(TableModel table, int columnIndex1, int columnIndex2, int columnIndex3) {
      // The scan stops at the first repeated combination, and a table with zero rows counts as a
      // key.
      HashSet keys = new HashSet();
      int rowCount = table.getRowCount();
      for (int row = 0; row < rowCount; row++) {
         TableTrippleEntry entry = new TableTrippleEntry(
               table.getValueAt(row, columnIndex1),
               table.getValueAt(row, columnIndex2),
               table.getValueAt(row, columnIndex3));
         if (keys.contains(entry)) {
            return false;
         }
         keys.add(entry);
      }
      return true;
   }

   // True if no two rows share the same combination of values in the given columns.
   public static boolean isKey(TableModel table, int columnIndex1, int columnIndex2) {
      // Works like the three-column form, with pairs of cells as set entries.
      HashSet keys = new HashSet();
      int rowCount = table.getRowCount();
      for (int row = 0; row < rowCount; row++) {
         TableDoubleEntry entry = new TableDoubleEntry(
               table.getValueAt(row, columnIndex1),
               table.getValueAt(row, columnIndex2));
         if (keys.contains(entry)) {
            return false;
         }
         keys.add(entry);
      }
      return true;
   }
   /**
    * Walks column by column, so the first mismatch reported is the lowest column index that fails.
    * Null cells are skipped, and a subclass of the column class passes isAssignableFrom.
    */
   public static void checkTableModelConsistency(TableModel tableModel) throws IllegalArgumentException {
      for (int columnNo = 0; columnNo < tableModel.getColumnCount(); columnNo++) {
         Class columnClass = tableModel.getColumnClass(columnNo);
         for (int rowNo = 0; rowNo < tableModel.getRowCount(); rowNo++) {
            Object value = tableModel.getValueAt(rowNo, columnNo);
            if (value != null) {
               Class valueClass = value.getClass();
               if (!columnClass.isAssignableFrom(valueClass)) {
                  throw new IllegalArgumentException("Illegal object type at row " + rowNo + ", column "
                        + columnNo + " - expected " + columnClass + ", found " + valueClass);
               }
            }
         }
      }
   }

   /**
    * The single-name form relies on getColumnIndices, so a missing name throws rather than
    * returning -1.
    */
   public static int getColumnIndex(TableModel tableModel, String columnName) {
      return TableModelUtilities.getColumnIndices(tableModel, columnName)[0];
   }

   /**
    * Keeps the order of the requested names, not of the model; with columns A, B, C a request for
    * ("C", "A") gives [2, 0].
    */
   public static int[] getColumnIndices(TableModel tableModel, String... columnNames) {
      int[] indices = new int[columnNames.length];
      Arrays.fill(indices, -1);
      List<String> names = Arrays.asList(columnNames);
      for (int index = 0; index < tableModel.getColumnCount(); index++) {
         // indexOf gives the first slot holding this model column's name. If the model has two
         // columns with the same name, the later one overwrites, so the last match wins. If a name
         // is requested twice, only its first slot is filled, and the second stays -1 and leads to
         // the exception below.
         int indexInColumnNames = names.indexOf(tableModel.getColumnName(index));
         if (indexInColumnNames > -1) {
            indices[indexInColumnNames] = index;
         }
      }
      // A slot still at -1 marks a name the model lacks; only the first such name is reported,
      // together with all known names.
      for (int index = 0; index < indices.length; index++) {
         if (indices[index] == -1) {
            throw new IllegalArgumentException("illegal column name: " + columnNames[index] +
               "(known column names: " +
               ArrayUtilities.getRepresentation(TableModelUtilities.getColumnNames(tableModel)) + ")");
         }
      }
      return indices;
   }

   /**
    * Set entry for isKey over three cells. The hash multiplies the cell hashes, so it ignores
    * order, while equals compares position by position: (a, b, c) and (b, a, c) share a hash but
    * are not equal.
    */
   private static class TableTrippleEntry {
      protected Object object1;
      protected Object object2;
      protected Object object3;

      TableTrippleEntry(Object object1, Object object2, Object object3) {
         this.object1 = object1;
         this.object2 = object2;
         this.object3 = object3;
      }

      public int hashCode() {
         return ObjectUtilities.getHashCode(object1)
               * ObjectUtilities.getHashCode(object2)
               * ObjectUtilities.getHashCode(object3);
      }

      public boolean equals(Object o) {
         if (o instanceof TableTrippleEntry) {
            TableTrippleEntry t = (TableTrippleEntry)o;
            return ObjectUtilities.equals(object1,t.object1)
                  && ObjectUtilities.equals(object2,t.object2)
                  && ObjectUtilities.equals(object3,t.object3);
         }
         return false;
      }
   }

   /**
    * Two-cell counterpart of TableTrippleEntry, used by the two-column isKey, with the same
    * product hash and positional equality.
    */
   private static class TableDoubleEntry {
      protected Object object1;
      protected Object object2;

      TableDoubleEntry(Object object1, Object object2) {
         this.object1 = object1;
         this.object2 = object2;
      }

      public int hashCode() {
         return ObjectUtilities.getHashCode(object1)
               * ObjectUtilities.getHashCode(object2);
      }

      public boolean equals(Object o) {
         if (o instanceof TableDoubleEntry) {
            TableDoubleEntry t = (TableDoubleEntry)o;
            return ObjectUtilities.equals(object1,t.object1)
                  && ObjectUtilities.equals(object2,t.object2);
         }
         return false;
      }
   }

   /**
    * Returns the index of the first row whose cell in the named column equals value, or -1. equals
    * is called on value, so a null value throws NullPointerException as soon as the model has a
    * row.
    */
   public static int getFirstRowIndex(TableModel tableModel, String columnName, Object value) {
      int columnIndex = getColumnIndices(tableModel, columnName)[0];
      for (int rowIndex = 0; rowIndex < tableModel.getRowCount(); rowIndex++) {
         if (value.equals(tableModel.getValueAt(rowIndex, columnIndex))) {
            return rowIndex;
         }
      }
      return -1;
   }

   /**
    * Same first-match scan as the value form, but each cell, null included, is passed to the
    * predicate.
    */
   public static int getFirstRowIndex(TableModel tableModel, String columnName, IPredicate<Object> predicate) {
      int columnIndex = getColumnIndices(tableModel, columnName)[0];
      for (int rowIndex = 0; rowIndex < tableModel.getRowCount(); rowIndex++) {
         if (predicate.evaluate(tableModel.getValueAt(rowIndex, columnIndex))) {
            return rowIndex;
         }
      }
      return -1;
   }

   /**
    * Resolves the column by name first, so an unknown name throws IllegalArgumentException before
    * any cell is read.
    */
   public static Object getValue(TableModel tableModel, int rowIndex, String columName) {
      int columnIndex = getColumnIndices(tableModel, columName)[0];
      return tableModel.getValueAt(rowIndex, columnIndex);
   }

   public static void addRowsNotYetContained(IMutableTableModel tableModel,
         IMutableTableModel rowsToAdd) {
      // A null source is a no-op; otherwise all of its rows go through the list form.
      if (rowsToAdd == null) {
         return;
      }
      addRowsNotYetContained(tableModel, rowsToAdd.getAllRows());
   }

   /**
    * Linear scan comparing the row with each row of the model through ObjectUtilities.equals; a
    * null model contains nothing.
    */
   public static boolean isContainedIn(TableModelRow row, IMutableTableModel tableModel) {
      if (tableModel == null) {
         return false;
      }
      for (int index = 0; index < tableModel.getRowCount(); index++) {
         if (ObjectUtilities.equals(row, tableModel.getRow(index))) {
            return true;
         }
      }
      return false;
   }

   /**
    * Rows are handled in list order, and each containment check scans the whole target, so the
    * cost grows with target rows times rows to add.
    */
   public static void addRowsNotYetContained(IMutableTableModel tableModel, List<TableModelRow> rowsToAdd) {
      if (tableModel == null || rowsToAdd == null) {
         return;
      }
      for (int index = 0; index < rowsToAdd.size(); index++) {
         TableModelRow row = rowsToAdd.get(index);
         if (!isContainedIn(row, tableModel)) {
            tableModel.addRow(row);
         }
      }
   }

   /**
    * The output starts with the line "table start", has one bracketed line per row and ends with
    * "table end" without a trailing newline.
    */
   public static String print(TableModel tableModel) {
      StringBuffer buffer = new StringBuffer("table start\n");
      for (int rowIndex = 0; rowIndex < tableModel.getRowCount(); rowIndex++) {
         printRow(tableModel, buffer, rowIndex);
      }
      buffer.append("table end");
      return buffer.toString();
   }

   /**
    * Writes name='value' pairs joined by ", ". With columns id and name and the row 1, "x", it
    * produces [id='1', name='x']. A null cell appears as 'null', because
    * StringBuffer.append(Object) writes that text.
    */
   private static void printRow(TableModel tableModel, StringBuffer buffer, int rowIndex) {
      int columnCount = tableModel.getColumnCount();
      buffer.append("[");
      for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
         buffer.append(tableModel.getColumnName(columnIndex));
         buffer.append("='");
         buffer.append(tableModel.getValueAt(rowIndex, columnIndex));
         buffer.append("'");
         if (columnIndex < columnCount - 1) {
            buffer.append(", ");
         }
      }
      buffer.append("]\n");
   }
}
