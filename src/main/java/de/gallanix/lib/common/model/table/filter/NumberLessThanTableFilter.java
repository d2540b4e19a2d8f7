package de.gallanix.lib.common.model.table.filter;

/**
 * 
 * <p>
 * Title: NumberLessThanTableFilter
 * </p>
 * <p>
 * Description: Filters a table such that the patterns of all elements of the
 * filtered column are less than the given pattern.
 * </p>
 * 
 * 
 */
public class NumberLessThanTableFilter extends AbstractNumberTableFilter {

	/**
	 * @see AbstractNumberTableFilter#objectMatches(Number, Number)
	 */
	@Override
	protected boolean objectMatches(Number given, Number comparee) {
		// The cell value comes first: rows pass when cell < given.
		return isLessThan(comparee, given);
	}

	/**
	 * @see AbstractNumberTableFilter#isMoreRestrictive(Number, Number)
	 */
	@Override
	protected boolean isMoreRestrictive(Number newValue, Number oldValue) {
		// Lowering the upper bound, for example from 10 to 8, only removes rows.
		return isLessThan(newValue, oldValue);
	}

	private boolean isLessThan(Number valueA, Number valueB) {
		return valueA.doubleValue() < valueB.doubleValue();
	}

}
