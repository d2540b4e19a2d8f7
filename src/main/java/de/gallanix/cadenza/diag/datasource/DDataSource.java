package de.gallanix.cadenza.diag.datasource;

/**
 * The interface to a data container.
 * In order to implement this interface you should consider to
 * derive from class AbstractDDataSource.
 * 
 */
public interface DDataSource {

	/**
	 * Returns the amount of data rows which defines the number of points in a series.
	 * 
	 * @return the amount of data rows
	 */
	public int getDataRowCount();

	/**
	 * Returns the amount of data columns which defines the number of 
	 * series the chart is built with.
	 * 
	 * @return the amount of data columns
	 */
	public int getDataColumnCount();

	/**
	 * Returns the data point at a particular position of the data source.
	 * <p>
	 * Returns <code>DGap.VALUE</code> for non-existing row/column index pairs.
	 * 
	 * @param row - the row index
	 * @param column - the column index
	 * @return the data point
	 */
	public double getDataValueAt(final int row, final int column);

	/**
	 * Returns the row index value. This could be any of the predefined row index types
	 * like time, geographical position, etc., or any non-parsable instance.
	 * <p>
	 * Returns <code>DGap.VALUE</code> for non-existing row indexes.
	 * 
	 * @param row - the row index
	 * @return the row index value
	 */
	public Object getRowIndexValue(final int row);

	/**
	 * Returns the column index value. This could be any of the predefined column index types
	 * like time, geographical position, etc., or any non-parsable instance.
	 * <p>
	 * Returns <code>DGap.VALUE</code> for non-existing column indexes.
	 * 
	 * @param column - the column index
	 * @return the column index value
	 */
	public Object getColumnIndexValue(final int column);

	/**
	 * Adds a <code>DDataListener</code> to the data source.
	 * 
	 * @param listener - a <code>DDataListener</code> listens to changes of a <code>DDataSource</code>
	 */
	public void addDataListener(DDataListener listener);

	/**
	 * Removes a <code>DDataListener</code> from the data source.
	 * 
	 * @param listener - a <code>DDataListener</code> listens to changes of a <code>DDataSource</code>
	 */
	public void removeDataListener(DDataListener listener);
	
	/**
	 * AbstractDDataSource fires a DESCRIPTION event from setDescription.
	 */
	public String getDescription();
	
	public void setDescription( String description );
	
}
