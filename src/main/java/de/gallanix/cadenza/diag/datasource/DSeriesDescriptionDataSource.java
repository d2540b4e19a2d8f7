package de.gallanix.cadenza.diag.datasource;

public interface DSeriesDescriptionDataSource extends DDataSource {
	
	/**
	 * Returns the series description of a particular data column.
	 * 
	 * @param column - the column index
	 * @return the description of a particular data column
	 */
	public String getColumnSeriesDescription(int column);

	/**
	 * Setting a description may fire a SERIES_DESCRIPTION event.
	 */
	public void setColumnSeriesDescription(int column, String description);
	
	/**
	 * Returns the series description of a particular data row.
	 * 
	 * @param row - the row index
	 * @return the description of a particular data row
	 */
	public String getRowSeriesDescription(int row);

	/**
	 * Row descriptions are the counterpart of column descriptions when series run along rows.
	 */
	public void setRowSeriesDescription(int row, String description);
}
