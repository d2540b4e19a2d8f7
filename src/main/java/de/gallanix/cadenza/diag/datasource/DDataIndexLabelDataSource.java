package de.gallanix.cadenza.diag.datasource;

import de.gallanix.cadenza.diag.DChartDataIndexLabel;

/**
 * Implementations return null both for missing cells and when no index labels are set.
 */
public interface DDataIndexLabelDataSource extends DDataSource {

	/**
	 * Returns an array of data point index labels at a particular position
	 * of the data source.
	 * <p>
	 * Returns <code>null</code> for non-existing row/column index pairs.
	 * Also returns <code>null</code> if the data source is not index label
	 * customized.
	 * 
	 * @param row - the row index
	 * @param column - the column index
	 * @return the index label of a data point
	 */
	public DChartDataIndexLabel[] getChartDataIndexLabelsAt(int row, int column);
}
