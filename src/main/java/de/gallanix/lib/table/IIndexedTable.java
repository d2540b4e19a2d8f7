/*
 * Extends the table contract with an index value for each row and column.
 */
package de.gallanix.lib.table;

public interface IIndexedTable extends ITable {

	public Object getColumnIndexValue( int columnIndex );
	public Object getRowIndexValue( int rowIndex );

}
