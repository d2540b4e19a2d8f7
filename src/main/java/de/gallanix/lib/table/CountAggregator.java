/*
 * Counts the non-null values passed to aggregate since the last init and returns the count as an
 * Integer, so a, null, b gives 2.
 */
package de.gallanix.lib.table;

public class CountAggregator implements TypedAggregator {
	int iAnzObjekte=0;
	
	public void init(){
		iAnzObjekte = 0;
	}
	
	public void aggregate(Object oValue) {
		if (oValue != null){
			iAnzObjekte = iAnzObjekte + 1;
		}	
	}
	
	public Object getResult() {
		return new Integer(iAnzObjekte);
	}

	public String getName() {
		return "Anzahl";
	}

	public Class getArgumentClass() {
		return Object.class;
	}

	public Class getResultClass() {
		return Integer.class;
	}
}
