package de.gallanix.lib.common.model.table.filter;

/**
 * 
 * <p>
 * Title: NumberGreaterThanTableFilter
 * </p>
 * <p>
 * Description: Filter matches all value which are greater than the given
 * pattern
 * </p>
 * 
 * 
 */
public class NumberGreaterThanTableFilter extends AbstractNumberTableFilter {

	/**
	 * @see AbstractNumberTableFilter#objectMatches(Number, Number)
	 */
	@Override
	protected boolean objectMatches(Number value, Number comparee) {
		// Note the argument order: the cell value must exceed the pattern.
		return greaterThan(comparee, value);
	}

	@Override
	protected boolean isMoreRestrictive(Number newValue, Number oldValue) {
		// A higher lower bound only removes rows, for example going from 5 to 7.
		return greaterThan(newValue, oldValue);
	}

	private boolean greaterThan(Number comparee, Number valueB) {
		return comparee.doubleValue() > valueB.doubleValue();
	}
}
