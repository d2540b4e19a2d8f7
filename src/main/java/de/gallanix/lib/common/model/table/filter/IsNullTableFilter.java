package de.gallanix.lib.common.model.table.filter;

/**
 * 
 * <p>
 * Title: IsNullTableFilter
 * </p>
 * <p>
 * Description: Filters any rows where the columnIndex is <code>null</code>.
 * </p>
 */
public class IsNullTableFilter extends AbstractTableFilter {

	{
		// Null cells must reach objectMatches, since they are exactly the rows this filter passes.
		setNullValueAllowed(true);
	}

	/**
	 * @see AbstractTableFilter#objectMatches(Object)
	 */
	@Override
	protected boolean objectMatches(Object comparee) {
		return comparee == null;
	}

}
