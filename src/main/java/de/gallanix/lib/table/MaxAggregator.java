/*
 * Tracks the largest numeric value since init and returns it as a Double, ignoring null and
 * non-Number values: 3, "x", 7 gives 7.0.
 */
package de.gallanix.lib.table;

public class MaxAggregator implements TypedAggregator {
	double max;
	
	public void init(){
		// Negative infinity marks that no number has been seen yet; getResult turns it into null.
		max = Double.NEGATIVE_INFINITY;
	}
	
	public void aggregate(Object oValue) {
		if (oValue != null && oValue instanceof Number){
			double d = ((Number)oValue).doubleValue();
			if (d >max){
				max = d;
			}
		}		
	}
	
	public Object getResult() {
		if (max == Double.NEGATIVE_INFINITY){
			return null;
		}
		else{
			return new Double(max);
		}	
	}

	public String getName() {
		return "Maximum";
	}

	public Class getArgumentClass() {
		return Number.class;
	}

	public Class getResultClass() {
		return Double.class;
	}
}
