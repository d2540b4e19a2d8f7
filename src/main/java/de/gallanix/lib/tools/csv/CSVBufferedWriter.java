/*
 * Writes a TableModel as delimited text: writeCSV emits one line of column names, then one line
 * per row, with cells joined by the separator and optionally wrapped in the delimiter. Row and
 * column counts are read once in the constructor. writeLine reads the row at curLine and then
 * advances it, so rows come out in model order. With zero columns, nothing is written, not even a
 * line break.
 */
package de.gallanix.lib.tools.csv;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;

import javax.swing.table.TableModel;

/**
 * This class outputs a table model to a file or any other writer in CSV format.
 * <br><br>
 * Every line, including the last data line, is terminated by a new line.
 *
 */


public class CSVBufferedWriter extends BufferedWriter
{

  // -- VARIABLES ------------------------------------------------------------

    private char separator;
    private char delimiter;
    TableModel tm;
    private int curLine = 0; // counts up after each line (begins with 0)
    private int cntLines;
    private int cntColumns;

  // -- CONSTRUCTOR ----------------------------------------------------------

  public CSVBufferedWriter(Writer out, TableModel tm)
  {
    // Uses a semicolon separator, and Character.MIN_VALUE as the delimiter, which turns off
    // wrapping of cells.
    this(out,tm, ';', Character.MIN_VALUE);
  }

  public CSVBufferedWriter(Writer out, TableModel tm, char associatedStringSeparationCharacter)
  {
    this(out,tm, associatedStringSeparationCharacter, Character.MIN_VALUE);
  }

  public CSVBufferedWriter(Writer out, TableModel tm, char associatedStringSeparationCharacter, char associatedStringDelimiter)
  {
    super(out);
    cntLines = tm.getRowCount();
    cntColumns = tm.getColumnCount();
    separator=associatedStringSeparationCharacter;
    delimiter=associatedStringDelimiter;
    this.tm = tm;
  }

  public void writeCSV() throws IOException {

		writeHeader();
		for(int i=0; i<cntLines;i++)
		{
			writeLine();
		}
  }

  private void writeHeader() throws IOException
  {
    for(int i=0;i<cntColumns;i++)
    {
      if(delimiter!= Character.MIN_VALUE)  {
        write(delimiter);
      }
      write(tm.getColumnName(i));

      if(delimiter!=Character.MIN_VALUE)  {
        write(delimiter);
      }

      // The last column ends the line instead of adding a separator, so three columns give "a;b;c"
      // followed by newLine.
      if(i!=cntColumns-1)
      {
        write(separator);
      }
      else {
        newLine();
      }
    }
  }

  private void writeLine() throws IOException
  {
    for(int i=0;i<cntColumns;i++) {
      if(delimiter!=Character.MIN_VALUE)  {
        write(delimiter);
      }
			Object value = tm.getValueAt(curLine,i);
			// A null cell is written as empty text, so each row still has cntColumns-1 separators.
			write(value!=null?value.toString():"");

      if(delimiter!=Character.MIN_VALUE)  {
        write(delimiter);
      }

      if(i!=cntColumns-1) {
        write(separator);
      }
      else {
        newLine();
      }
    }
    curLine++;
  }


}
