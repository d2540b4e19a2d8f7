/*
 * Builds a DefaultTableModel from CSV text through CsvReader.readFields. The first line supplies
 * the column names, and each later line is added as a row of strings. With addFirstRow the header
 * line is also added as the first data row. Input with no lines at all raises an IOException.
 */
package de.gallanix.lib.tools.csv;

import java.io.BufferedReader;
import java.io.IOException;

import javax.swing.table.DefaultTableModel;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class CsvUtilities {

   /**
    * Throwing here keeps the class from being instantiated, even reflectively.
    */
   private CsvUtilities() {
      throw new UnreachableCodeReachedException();
   }

   public static DefaultTableModel readTableFromCsv(BufferedReader reader, CsvSeparator separator, CsvDelimiter delimiter,
         boolean addFirstRow) throws IOException {
      CsvReader csvin = new CsvReader(reader, separator, delimiter);
      String[] columnNames = csvin.readFields();
      if (columnNames == null) {
         throw new IOException("Die Datei enthält keine Zeilen");
      }
      DefaultTableModel defaultTableModel = new DefaultTableModel(columnNames, 0);
      String[] fieldStrings;
      if (addFirstRow) {
         fieldStrings = columnNames;
      } else {
         fieldStrings = csvin.readFields();
      }
      // Empty lines give zero-field arrays, which are still added as rows.
      while (fieldStrings != null) {
         defaultTableModel.addRow(fieldStrings);
         fieldStrings = csvin.readFields();
      }
      return defaultTableModel;
   }

}
