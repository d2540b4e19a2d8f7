/*
 * Read-only table contract giving row and column counts and cell values by position.
 */
package de.gallanix.lib.table;

public interface ITable {
	public int getRowCount();
	public int getColumnCount();
	public Object getValueAt( int rowIndex, int columnIndex );
}
