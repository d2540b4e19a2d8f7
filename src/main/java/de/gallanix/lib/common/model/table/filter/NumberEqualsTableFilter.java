package de.gallanix.lib.common.model.table.filter;

/**
 * 
 * <p>
 * Title: NumberEqualsTableFilter
 * </p>
 * <p>
 * Description: Filter deleivers all elements from a given coloumn which are
 * equal to the given value
 * </p>
 * 
 * 
 */
public class NumberEqualsTableFilter extends AbstractNumberTableFilter {

	public NumberEqualsTableFilter() {
	}

	public NumberEqualsTableFilter(int columnToFilter, Object filterValue) {
		filterSetup.setColumnToFilter(columnToFilter);
		filterSetup.setRowSetup(filterValue);
	}

	/**
	 * @see AbstractNumberTableFilter#objectMatches(Number, Number)
	 */
	@Override
	protected boolean objectMatches(Number value, Number comparee) {
		// Both values are parsed as Double, so equality is that of Double, including for NaN and
		// signed zero.
		return value.equals(comparee);
	}

	/**
	 * @see AbstractNumberTableFilter#isMoreRestrictive(Number, Number)
	 */
	@Override
	protected boolean isMoreRestrictive(Number newValue, Number oldValue) {
		// A different value selects other rows, never a subset, so a full refilter is requested.
		return false;
	}

}
