package de.gallanix.lib.common.model.table.filter;

import org.apache.commons.lang.math.NumberUtils;

/**
 * 
 * <p>
 * Title: AbstractNumberTableFilter
 * </p>
 * <p>
 * Description: Filters on table with number pattern
 * </p>
 * 
 * 
 */
public abstract class AbstractNumberTableFilter extends AbstractPatternTableFilter implements
		INumberTableFilter {

	/**
	 * @see de.gallanix.lib.common.model.table.filter.AbstractPatternTableFilter#objectMatches(String, Object)
	 */
	@Override
	protected boolean objectMatches(String thisPattern, Object comparee) {
		// The cell value is parsed from its string form, so a numeric cell and a text cell holding
		// the same digits compare alike; a null cell never matches.
		if (comparee == null) {
			return false;
		}
		try {
			return objectMatches(NumberUtils.createDouble(thisPattern), NumberUtils.createDouble(comparee
					.toString()));
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Compares the pattern, parsed as a number, with the parsed cell value.
	 */
	protected abstract boolean objectMatches(Number pattern, Number comparee);

	@Override
	public boolean usesPattern() {
		return true;
	}

	@Override
	public boolean isMoreRestrictive(String newPattern, String oldPattern) {
		// A null new pattern is never more restrictive, nor is a pattern that cannot be parsed.
		try {
			return newPattern != null && isMoreRestrictive(NumberUtils.createDouble(newPattern),
					NumberUtils.createDouble(oldPattern));
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * True only when the new bound cannot let through any row the old bound rejected, so the
	 * earlier result may be filtered further.
	 */
	protected abstract boolean isMoreRestrictive(Number newPattern, Number oldPattern);

}
