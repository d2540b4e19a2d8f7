package de.gallanix.lib.common.model.table.filter;

/**
 * 
 * <p>
 * Title: IsNotNullTableFilter
 * </p>
 * <p>
 * Description: Filters any rows where the value in the given columnIndex is not null.
 * </p>
 */
public class IsNotNullTableFilter extends AbstractTableFilter {

	{
		// Null cells must reach objectMatches, otherwise they would be rejected before this test.
		setNullValueAllowed(true);
	}

	/**
	 * @see AbstractTableFilter#objectMatches(Object)
	 */
	@Override
	protected boolean objectMatches(Object comparee) {
		return comparee != null;
	}

}
