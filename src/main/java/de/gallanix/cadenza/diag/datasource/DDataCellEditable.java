package de.gallanix.cadenza.diag.datasource;

/**
 * Data sources that are editable in single cells should
 * implement this interface.
 *
 */
public interface DDataCellEditable extends DDataSource {
	/**
	 * Callers should check isDataCellEditable before setting a value at the same cell.
	 */
	boolean isDataCellEditable( int rowIndex, int columnIndex );
	void setDataValueAt( double dataValue, int rowIndex, int columnIndex );
}
