package de.gallanix.lib.common.model.table.filter;

/**
 * 
 * <p>
 * Title: NumberLessOrEqualTableFilter
 * </p>
 * <p>
 * Description: Filters any Number <= the given Number.
 * </p>
 * 
 * 
 */
public class NumberLessOrEqualTableFilter extends AbstractNumberTableFilter {

	/**
	 * @see AbstractNumberTableFilter#objectMatches(Number, Number)
	 */
	@Override
	protected boolean objectMatches(Number pattern, Number comparee) {
		// Cells whose value equals the bound pass.
		return comparee.doubleValue() <= pattern.doubleValue();
	}

	/**
	 * @see AbstractNumberTableFilter#isMoreRestrictive(Number, Number)
	 */
	@Override
	protected boolean isMoreRestrictive(Number newValue, Number oldValue) {
		// Lowering the upper bound only removes rows; an equal bound is not reported as narrower.
		return newValue.doubleValue() < oldValue.doubleValue();
	}

}
