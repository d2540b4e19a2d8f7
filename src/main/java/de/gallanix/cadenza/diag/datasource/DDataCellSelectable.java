package de.gallanix.cadenza.diag.datasource;

/**
 * Data sources that provide a selection of single cells should
 * implement this interface.
 *
 */
public interface DDataCellSelectable extends DDataSource {
	/**
	 * Selection is kept per cell; clearSelection and selectAll act on the whole grid.
	 */
	void clearSelection();
	void selectAll();
	boolean isDataCellSelected( int rowIndex, int columnIndex );
	void setDataCellSelected( int rowIndex, int columnIndex, boolean selected );
}
