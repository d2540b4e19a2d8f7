package de.gallanix.cadenza.diag.datasource;

/**
 * Extends the base <code>DDataSource</code> interface by 
 * additional methods that must be implemented if your 
 * data source holds min/max information for each row-column-pair 
 * of the data grid. 
 * 
 * 
 */
public interface DMinMaxValueDataSource extends DDataSource {
	
	/**
	 * If this method returns <tt>true</tt> a chart gives methods 
	 * <tt>getMinValueAt(int, int)</tt> and <tt>getMaxValueAt(int, int)</tt>
	 * a try to find proper values for the requested <tt>row</tt> and 
	 * <tt>column</tt>-index. That means that for an instance of 
	 * <tt>DMinMaxValueDataSource</tt> minimum and maximum values 
	 * can be received for each row-column-pair. In fact this allows
	 * to specify different minimum and maximum values for each
	 * data point of the data grid. (If this is not needed, a 
	 * DMinMaxValueDataSource could delegate calls to
	 * <tt>getMinValueAt(row, column)</tt> to another implementation,
	 * that supports calculation of minimum/maximum values, for example
	 * 'DChartDataAdapter'.)
	 * <p>
	 * If this method returns <tt>false</tt> the behaviour how to
	 * render data points in dependence of <tt>row</tt> and 
	 * <tt>column</tt>-index and minimum/maximum values is undefined.
	 */
	public boolean hasMinMaxDataAt(int row, int column);
	
	/**
	 * This method should only be called if the result of 
	 * <code>hasMinMaxDataAt(int, int)</code> was <tt>true</tt>.
	 * <p>
	 * Returns the minimum value for a given data point.
	 * The method <code>getDataValueAt(int, int)</code> is
	 * used to get the data value for the given data point.
	 * If this data point has no minimum value then this
	 * method has to return this very value.
	 * If there is no data point at a given position 
	 * a predefined minimum value, for example <code>DGap.VALUE</code>,
	 * could be returned.
	 * <p>
	 * Normally you <b>must not</b> return minimum values greater than maximum values
	 * at the same grid position. 
	 * 
	 * @param row - the row index
	 * @param column - the column index
	 * @return the minimum value of the data point
	 */
	public double getMinValueAt(final int row, final int column);
	
	/**
	 * This method should only be called if the result of 
	 * <code>hasMinMaxDataAt(int, int)</code> was <tt>true</tt>.
	 * <p>
	 * Returns the maximum value for a given data point.
	 * The method <code>getDataValueAt(int, int)</code> is
	 * used to get the data value for the given data point.
	 * If this data point has no maximum value then this
	 * method has to return this very value.
	 * If there is no data point at a given position 
	 * a predefined maximum value, for example <code>DGap.VALUE</code>,
	 * could be returned.
	 * <p>
	 * Normally you <b>must not</b> return maximum values smaller than minimum values
	 * at the same grid position. 
	 * 
	 * @param row - the row index
	 * @param column - the column index
	 * @return the maximum value of the data point
	 */
	public double getMaxValueAt(final int row, final int column);
}
