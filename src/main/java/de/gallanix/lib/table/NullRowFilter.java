package de.gallanix.lib.table;

/**
 * Filter that only accepts rows, which have a non null value in the specified
 * column.
 * 
 */
public class NullRowFilter implements RowFilter {
	private final int column;

	public NullRowFilter(int column) {
		this.column = column;
	}

	public boolean accept(RowVector row) {
		// Rows with null in the column are rejected.
		return row.get(column) != null;
	}
}
