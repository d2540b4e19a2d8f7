package de.gallanix.lib.common.model.table.filter;

/**
 * 
 * <p>
 * Title: EqualsTableFilter
 * </p>
 * <p>
 * Description: Filters on table elements which are equal to the row setup.
 * </p>
 * 
 * 
 */
public class EqualsTableFilter extends AbstractTableFilter {

	public EqualsTableFilter() {
	}

	public EqualsTableFilter(int columnToFilter, Object filterString) {
		this();
		filterSetup.setColumnToFilter(columnToFilter);
		filterSetup.setRowSetup(filterString);
	}

	@Override
	protected boolean objectMatches(Object comparee) {
		// The cell is the receiver, so it must not be null; the base class only ensures that while
		// null values are not allowed.
		return comparee.equals(filterSetup.getRowSetup());
	}

}
