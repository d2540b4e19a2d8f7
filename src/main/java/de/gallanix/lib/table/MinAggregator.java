/*
 * Tracks the smallest numeric value since init and returns it as a Double, ignoring null and
 * non-Number values: 3, "x", 1 gives 1.0.
 */
package de.gallanix.lib.table;

public class MinAggregator implements TypedAggregator {
	double min;
	
	public void init(){
		// Positive infinity marks that no number has been seen yet; getResult turns it into null.
		min = Double.POSITIVE_INFINITY;
	}
	
	public void aggregate(Object oValue) {
		if (oValue != null && oValue instanceof Number){
			double d = ((Number)oValue).doubleValue();
			if (d < min){
				min = d;
			}
		}		
	}
	
	public Object getResult() {
		if (min == Double.POSITIVE_INFINITY){
			return null;
		}
		else{
			return new Double(min);
		}	
	}

	public String getName() {
		return "Minimum";
	}

	public Class getArgumentClass() {
		return Number.class;
	}

	public Class getResultClass() {
		return Double.class;
	}
}
