package de.gallanix.lib.common.model.table.filter;

/**
 * 
 * <p>
 * Title: NumberNotEqualsTableFilter
 * </p>
 * <p>
 * Description: Filters all elements in a coloum which are not equal to the
 * given value
 * </p>
 * 
 * 
 */
public class NumberNotEqualsTableFilter extends AbstractNumberTableFilter {

	public NumberNotEqualsTableFilter() {
	}

	public NumberNotEqualsTableFilter(int columnToFilter, Object filterValue) {
		filterSetup.setColumnToFilter(columnToFilter);
		filterSetup.setRowSetup(filterValue);
	}

	/**
	 * @see AbstractNumberTableFilter#objectMatches(Number, Number)
	 */
	@Override
	protected boolean objectMatches(Number value, Number comparee) {
		// Uses Double equality like NumberEqualsTableFilter, just inverted.
		return !value.equals(comparee);
	}

	/**
	 * @see AbstractNumberTableFilter#isMoreRestrictive(Number, Number)
	 */
	@Override
	protected boolean isMoreRestrictive(Number newValue, Number oldValue) {
		// Excluding another value brings back rows excluded before, so a full refilter is
		// requested.
		return false;
	}

}
