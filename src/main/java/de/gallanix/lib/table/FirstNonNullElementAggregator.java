package de.gallanix.lib.table;

/**
 * Aggregator, that returns the first element of the aggregation, that is not
 * <code>null</code> or <code>null</code>, if no elements were aggregated or
 * all elements are <code>null</code>.
 * 
 */
public class FirstNonNullElementAggregator implements Aggregator {
	private Object value;

	public void init() {
		this.value = null;
	}

	public void aggregate(Object value) {
		// A non-null value is never replaced, but a null one is, by each value until one is
		// non-null.
		if (this.value == null) {
			this.value = value;
		}
	}

	public Object getResult() {
		return this.value;
	}
}
