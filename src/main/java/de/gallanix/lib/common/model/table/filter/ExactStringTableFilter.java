package de.gallanix.lib.common.model.table.filter;

/**
 * 
 * <p>
 * Title: ExactStringTableFilter
 * </p>
 * <p>
 * Description: Filters on table elements, whose string values are compared
 * on equality to the pattern (ignoring cases).
 * </p>
 * 
 * 
 */
public class ExactStringTableFilter extends AbstractPatternTableFilter {

	public ExactStringTableFilter() {
	}

	public ExactStringTableFilter(String filterString, int columnToFilter) {
		this();
		filterSetup.setRowSetup(filterString);
		filterSetup.setColumnToFilter(columnToFilter);
	}

	/**
	 * @see AbstractPatternTableFilter#objectMatches(String,Object)
	 */
	@Override
	protected final boolean objectMatches(String pattern, Object comparee) {
		// The pattern is already lower case, so lower-casing the cell text gives a match that
		// ignores case.
		return comparee != null && pattern.equals(comparee.toString().toLowerCase());
	}

	@Override
	public boolean isMoreRestrictive(String pattern, String oldPattern) {
		// Any change of the exact value can admit other rows, so a full refilter is always
		// requested.
		return false;
	}

}
