/*
 * Joins the values into one string, with start before the first value, separator between values,
 * and end after the last. For example, ("[", ", ", "]") with 1 and 2 gives "[1, 2]".
 */
package de.gallanix.lib.table;

public class ListAggregator implements TypedAggregator {
    
	private final String separator;
	private final String start;
	private final String end;
	private String list;
    
	public ListAggregator() {
	    this(", ");
	}
    
	public ListAggregator(String separator) {
		this("", separator, "");
	}
	
	public ListAggregator(String start, String separator, String end) {
		this.start = start;
		this.separator = separator;
		this.end = end;
	}
    
	public void init() {
		list = null;
	}
    
	public void aggregate(Object value) {
		// A null becomes empty text but still takes its place in the list, so null, b with ", "
		// gives ", b".
		if (value == null) {
			value = "";
		}
		if (list == null) {
			list = start + value;
		} else {
			list = list + separator + value;
		}
	}
    
	public Object getResult() {
		return list + end;
	}
	
	public String getName() {
		return "Liste";
	}

	public Class getArgumentClass() {
		return Object.class;
	}

	public Class getResultClass() {
		return String.class;
	}
}
