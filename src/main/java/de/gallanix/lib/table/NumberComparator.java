/*
 * Orders Numbers by the difference of their double values, with null first: 2 against 5 gives
 * -3.0.
 */
package de.gallanix.lib.table;

public class NumberComparator implements IComparator {

	public NumberComparator() {
	
	}
    
    public double compare(Object o1, Object o2){
        if(o1 == null && o2 == null){
            return 0;
        }
        else if(o1 == null){
            return -1;
        }
        else if(o2 == null){
            return 1;
        }
        else{
            // A non-null argument that is not a Number throws ClassCastException.
            return ((Number) o1).doubleValue() - ((Number) o2).doubleValue();
        }
    }
    

}
