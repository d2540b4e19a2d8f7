package de.gallanix.lib.table;

import java.text.Collator;

/**
 * Comparator, der die Collator-Klasse verwendet.
 * 
 */
public class CollatorComparator implements IComparator{
    /**
	 * @param   o1   the first object to be compared.
	 * @param   o2   the second object to be compared.
	 */
	public double compare(Object o1, Object o2) {		
		// Null sorts before any non-null value; two nulls are equal.
		double dRes;
		if (null == o1 && null != o2){
			dRes = -1;	
		}	
		else if ( null == o2 && null != o1 ){
			dRes = 1;
		}
		else if ( null == o1 && null == o2){
		    dRes = 0;	
		}
		else{
			// Compares the toString() forms under the default locale's collation rules, so the
			// order can change with the locale.
			Collator col = Collator.getInstance();
			dRes =  Double.valueOf(col.compare(o1.toString(), o2.toString())).doubleValue();
		}
		return dRes;
	}
}
