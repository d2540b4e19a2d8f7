/*
 * Writes a TableModel as CSV text. Each cell, empty ones included, is wrapped in the quotation
 * string, and cells are joined by the separator. The model, optionally prefixed with a row of
 * column names, is flattened through TableOperations.flat into a Table and written row by row.
 * Date values use shared static formats; other values use toString with double quotes doubled. The
 * defaults are a comma separator and a double-quote quotation.
 */
package de.gallanix.lib.tools.csv;

import de.gallanix.lib.table.Table;
import de.gallanix.lib.table.TableOperations;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class CSVFormat {
	/**
	 * The three formats are static and shared by all instances and threads, which is why
	 * writeValue locks the chosen one while formatting.
	 */
	protected static DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy"); 
	protected static DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss"); 
	protected static DateFormat dateTimeFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss"); 
	
	protected String separator;
	protected String quotation;
    
	public CSVFormat() {
		this(",");
	}
	
	public CSVFormat(String separator) {
		this(separator,"\"");			
	}
	
	public CSVFormat(String separator, String quotation) {
		this.separator = separator;
		this.quotation = quotation;
	}
	
	/**
	 * Collects the output in a string. An IOException is only printed, and whatever was written up
	 * to that point is returned.
	 */
	public String format(final TableModel tm, boolean includeHeader) {
		StringWriter writer = new StringWriter();
		try {
			format(tm,includeHeader,writer);
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return writer.toString();
	}
	
	/**
	 * The writer is wrapped when needed; only a wrapper made here is flushed, and a caller's writer
	 * stays open.
	 */
	public void format(final TableModel tm, boolean includeHeader, Writer writer) throws IOException {
		BufferedWriter bw;
		if (writer instanceof BufferedWriter) {
			bw = (BufferedWriter) writer;
		} else {
			bw = new BufferedWriter(writer);
		}
		TableModel tm2;
		// with header: row 0 holds the column names, data rows follow shifted by one
		if (includeHeader)
		tm2 = new AbstractTableModel() {

			public int getRowCount() {
				return tm.getRowCount()+1;
			}

			public int getColumnCount() {
				return tm.getColumnCount();
			}

			public Object getValueAt(int row, int col) {
				return row == 0 ? tm.getColumnName(col) : tm.getValueAt(row-1, col);
			}
		
		}; else tm2 = tm;
			
		Table t = TableOperations.flat(tm2);
		writeTableRows(t, bw);
		if (bw != writer) bw.flush();		
	}

	protected void writeTableRows(Table t, BufferedWriter bw) throws IOException {
		int rowCount = t.getRowCount();
		int colCount = t.getColumnCount();
		// Each row ends with BufferedWriter.newLine, the platform line separator. With zero
		// columns every row is just an empty line.
		for (int i = 0; i < rowCount; i++) {
			if (colCount>0)
				writeValue(bw,t.get(i,0));
			for (int j = 1; j < colCount; j++) {
				bw.write(separator);
				writeValue(bw, t.get(i, j));
			}
			bw.newLine();
		}
	}

	protected void writeValue(BufferedWriter bw, Object o) throws IOException {
		bw.write(quotation);
		if (o!=null) {
			if (o instanceof Date) {
				Calendar cal = Calendar.getInstance();
				cal.setTime((Date)o);
				DateFormat df;
				// dates at midnight are written without time part
				if (cal.get(Calendar.HOUR_OF_DAY)==0 && 
					cal.get(Calendar.MINUTE) == 0 &&
					cal.get(Calendar.SECOND) == 0)  
					df = dateFormat;
				else df = dateTimeFormat;
				String text;
				// SimpleDateFormat keeps mutable state while formatting, so concurrent use of the
				// shared instance must be serialized.
				synchronized (df) { text = df.format((Date)o); }
				bw.write(text);			
			} else bw.write(escape(o));
		}
		bw.write(quotation);			
	}

	// doubles every double quote character
	protected String escape(Object o) {
		String s = o.toString();
		StringBuffer sb = new StringBuffer(s);
		int pos=-1;
		int i=0;
		// pos indexes the unchanged string s, while each insert shifts the buffer, so i counts the
		// inserts made so far. For a"b"c the quotes at 1 and 3 get inserts at 1 and 4, giving
		// a""b""c. Only the double quote is doubled, whatever quotation string is set.
		while ((pos=s.indexOf('"',pos+1))!=-1)
			sb.insert(pos+i++, '"');
		return sb.toString();
	}

}
