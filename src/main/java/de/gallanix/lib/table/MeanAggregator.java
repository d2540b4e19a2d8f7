package de.gallanix.lib.table;

public class MeanAggregator implements TypedAggregator {
	double sum;
	int count;
	
	public void init(){
		sum = 0;
		count = 0;
	}
	
	public void aggregate(Object oValue) {
		// Nulls and non-numbers are skipped and do not count, so values 4, null give 4.0.
		if (oValue != null && oValue instanceof Number){
			sum = sum + ((Number)oValue).doubleValue();		
			count++;
		}
	}
	
	public Object getResult() {
		// With no values, count is 0 and the result is NaN.
		return new Double(sum / ((double)count));
	}
	
	public String getName() {
		return "Mittelwert";
	}

	public Class getArgumentClass() {
		return Number.class;
	}

	public Class getResultClass() {
		return Double.class;
	}
}
