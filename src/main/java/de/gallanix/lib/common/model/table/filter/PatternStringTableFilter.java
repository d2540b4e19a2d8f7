package de.gallanix.lib.common.model.table.filter;

import de.gallanix.lib.tools.PatternMatcher;

/**
 * <h1>Title:</h1>
 * <p>
 * PatternStringTableFilter
 * </p>
 * <h1>Description:</h1>
 * <p>
 * General Filter class that allows the usage of '*' as a pattern support
 * </p>
 * 
 * 
 */
public class PatternStringTableFilter extends AbstractPatternTableFilter {

	/**
	 * @see AbstractPatternTableFilter#objectMatches(String,Object)
	 */
	@Override
	protected final boolean objectMatches(String pattern, Object comparee) {
		// The cell text is lower-cased to match the stored pattern; the pattern may contain '*'.
		return PatternMatcher.matchPattern(comparee.toString().toLowerCase(), pattern);
	}

	/**
	 * @see AbstractPatternTableFilter#isMoreRestrictive(String, String)
	 */
	@Override
	public boolean isMoreRestrictive(String pattern, String oldPattern) {
		// Wildcard patterns are not compared, so every change requests a full refilter.
		return false;
	}
}
