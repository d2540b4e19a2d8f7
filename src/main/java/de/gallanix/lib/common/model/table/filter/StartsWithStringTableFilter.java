package de.gallanix.lib.common.model.table.filter;

/**
 * 
 * <p>
 * Title: StartsWithStringTableFilter
 * </p>
 * <p>
 * Description: Filter, which matches values starting with the pattern. Is
 * not case sensitive.
 * </p>
 * 
 * 
 */
public class StartsWithStringTableFilter extends AbstractPatternTableFilter {

	/**
	 * @see AbstractPatternTableFilter#objectMatches(String, Object)
	 */
	@Override
	protected final boolean objectMatches(String pattern, Object comparee) {
		// Matching ignores case because both sides are in lower case.
		return comparee.toString().toLowerCase().startsWith(pattern);
	}

	/**
	 * @see AbstractPatternTableFilter#isMoreRestrictive(String, String)
	 */
	@Override
	public boolean isMoreRestrictive(String pattern, String oldPattern) {
		// A longer pattern starting with the old one can only match fewer rows, for example "abc"
		// after "ab".
		return pattern.startsWith(oldPattern);
	}

}
