package de.gallanix.lib.common.model.table.filter;

/**
 * 
 * <p>
 * Title: SubstringTableFilter
 * </p>
 * <p>
 * Description: Filter, which matches for involvement rather than equality. Is
 * not case sensitive.
 * </p>
 * 
 * 
 */
public class SubstringTableFilter extends AbstractPatternTableFilter {

	/**
	 * @see AbstractPatternTableFilter#objectMatches(String, Object)
	 */
	@Override
	protected final boolean objectMatches(String pattern, Object comparee) {
		// Matching ignores case because both sides are in lower case.
		return comparee.toString().toLowerCase().indexOf(pattern) > -1;
	}

	/**
	 * @see AbstractPatternTableFilter#isMoreRestrictive(String, String)
	 */
	@Override
	public boolean isMoreRestrictive(String pattern, String oldPattern) {
		// A pattern that contains the old one can only match fewer rows, for example "xab" after
		// "ab".
		return pattern.indexOf(oldPattern) > -1;
	}

}
