/*
 * Keeps the first value passed after init, even if it is null, and ignores all later values.
 */
package de.gallanix.lib.table;

public class FirstElementAggregator implements Aggregator {
	private Object element;
	private boolean first;

	/* (non-Javadoc)
	 * @see de.gallanix.lib.table.Aggregator#init()
	 */
	public void init() {
		element = null;
		first = true;
	}

	/* (non-Javadoc)
	 * @see de.gallanix.lib.table.Aggregator#aggregate(java.lang.Object)
	 */
	public void aggregate(Object value) {
		// The flag, not a null check on element, records that a value was taken, so a leading null
		// is kept.
		if (first) {
			element = value;
			first = false;
		}
	}

	/* (non-Javadoc)
	 * @see de.gallanix.lib.table.Aggregator#getResult()
	 */
	public Object getResult() {
		return element;
	}
}
