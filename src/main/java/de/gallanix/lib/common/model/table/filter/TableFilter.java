package de.gallanix.lib.common.model.table.filter;

import de.gallanix.lib.common.model.filter.Filter;

/**
 * <h1>Title:</h1>
 * <p>
 * TableFilter
 * </p>
 * <h1>Description:</h1>
 * <p>
 * Interface for filter with column setups
 * </p>
 * 
 * 
 */
public interface TableFilter extends Filter {

	/**
	 * @return the indices of all table-elements that did not pass the filter.
	 */
	int[] getUnfilteredIndices();

	/**
	 * 
	 * @param indices the indices of all table-elements that did not pass the filter.
	 */
	void setUnfilteredIndices(int[] indices);

	/**
	 * Row indices used as the prefilter whenever none is passed to getFiltrate.
	 */
	int[] getStaticPrefilteredIndices();

	void setStaticPrefilteredIndices(int[] indices);

	int getColumnToFilter();

	Object getRowSetup();

	void setColumnToFilter(int column);

	/**
	 * The type of this object must be one the concrete filter understands.
	 */
	void setRowSetup(Object pattern);


	/**
	 * When negated, the passing and rejected rows are swapped.
	 */
	boolean isNegated();

	void setNegated(boolean isnegated);

	/**
	 * Returns whether this filter instance uses Patterns at all.
	 * 
	 * @return true if the filter uses patterns.
	 */
	boolean usesPattern();

}
