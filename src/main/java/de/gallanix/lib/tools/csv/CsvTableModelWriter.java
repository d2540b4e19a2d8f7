/*
 * Writes a TableModel as delimited text: a header line of column names, then one line per row,
 * with cells joined by the separator and wrapped in the delimiter unless it is '\0'. Values are
 * written through toString, and null is written as empty text. Row and column counts are fixed at
 * construction, and the curLine cursor advances with each data line and is never reset.
 */
package de.gallanix.lib.tools.csv;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;

import javax.swing.table.TableModel;

public class CsvTableModelWriter extends BufferedWriter {

   private final char separator, delimiter;
   TableModel tm;
   private int curLine = 0;
   private final int cntLines, cntColumns;

   public CsvTableModelWriter(Writer out, TableModel tm) {
      this(out, tm, ';', '\0');
   }

   public CsvTableModelWriter(Writer out, TableModel tm, char separator) {
      this(out, tm, separator, '\0');
   }

   public CsvTableModelWriter(Writer out, TableModel tm, char separator, char delimiter) {
      super(out);
      // Rows added to the model after construction are not written.
      cntLines = tm.getRowCount();
      cntColumns = tm.getColumnCount();
      this.separator = separator;
      this.delimiter = delimiter;
      this.tm = tm;
   }

   /**
    * Output stays in the buffer until the caller flushes or closes this writer.
    */
   public void writeCSV() throws IOException {
      writeHeader();
      for (int i = 0; i < cntLines; i++) {
         writeLine();
      }
   }

   private void writeHeader() throws IOException {
      for (int i = 0; i < cntColumns; i++) {
         if (delimiter != '\0') {
            write(delimiter);
         }
         write(tm.getColumnName(i));
         if (delimiter != '\0') {
            write(delimiter);
         }
         if (i != cntColumns - 1) {
            write(separator);
         } else {
            // The line break follows the last column only, so with zero columns neither the header
            // nor the rows write anything, not even a newline.
            newLine();
         }
      }
   }

   private void writeLine() throws IOException {
      for (int i = 0; i < cntColumns; i++) {
         if (delimiter != '\0') {
            write(delimiter);
         }
         Object value = tm.getValueAt(curLine, i);
         write(value != null ? value.toString() : "");
         if (delimiter != '\0') {
            write(delimiter);
         }
         if (i != cntColumns - 1) {
            write(separator);
         } else {
            newLine();
         }
      }
      curLine++;
   }
}
