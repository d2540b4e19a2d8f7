/*
 * Holds a cross table as a two-dimensional data array plus separate column and row index arrays,
 * and answers lookups by position. Sizes come from the index arrays, not from the data, so data
 * must have rowIndices.length rows of columnIndices.length entries.
 */
package de.gallanix.lib.table;

/**
 * Default-Implementation fuer eine Kreuztabelle.
 * 
 */
public class DefaultIndexedTable implements IIndexedTable {
	private final Object data[][];
	private final Object columnIndices[];
	private final Object rowIndices[];
	
	/**
	 * Erzeugt eine Kreuztabelle mit leeren Zeilenindizes.
	 */
	public DefaultIndexedTable(Object data[][], Object columnIndices[]) {
		// Fills the row indices with data.length null entries, so the row count matches the number
		// of data rows.
		this(data, columnIndices, new Object[data.length]);
	}
	
	public DefaultIndexedTable(Object data[][], Object columnIndices[], Object rowIndices[]) {
		this.data = data;
		this.columnIndices = columnIndices;
		this.rowIndices = rowIndices;
	}

	public int getRowCount() {
		return rowIndices.length;
	}
	
	public int getColumnCount() {
		return columnIndices.length;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		return data[rowIndex][columnIndex];
	}

	public Object getRowIndexValue(int rowIndex) {
		return rowIndices[rowIndex];
	}

	public Object getColumnIndexValue(int columnIndex) {
		return columnIndices[columnIndex];
	}
}
