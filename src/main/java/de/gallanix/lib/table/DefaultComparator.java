package de.gallanix.lib.table;

import java.util.Date;

public class DefaultComparator implements IComparator {

	/**
	 * @param   o1   the first object to be compared.
	 * @param   o2   the second object to be compared.
	 */
	public double compare(Object o1, Object o2) {
		if ( (o1 == null) && (o2 == null) ) {  // alle null: gleich
			return 0;
		} else if ( o1 == null ) { // erstes null: kleiner
			return -1;
		} else if ( o2 == null ) { // zweites null: groesser
			return 1;
		} else if ( o1 instanceof Number && o2 instanceof Number ) { // alle Zahlen: Differenz der Werte
			Number n1 = (Number)o1;
			Number n2 = (Number)o2;
			return n1.doubleValue() - n2.doubleValue();
		} else if ( o1 instanceof Number ) { // erste Zahl: kleiner
			return -1;
		} else if ( o2 instanceof Number ) { // zweite Zahl: groesser
			return 1;
		} else if ( o1 instanceof Date && o2 instanceof Date ) { // alle Dates
			Date d1 = (Date)o1;
			Date d2 = (Date)o2;
			if ( d1.before(d2) ) {
				return -1;
			} else if ( d1.after(d2) ) {
				return 1;
			} else {
				return 0;
			}
		} else if ( o1 instanceof Date ) { // erstes Datum: kleiner
			return -1;
		} else if ( o2 instanceof Date ) { // zweites Datum: groesser
			return 1;
		} else {
			// Other objects are ordered by their string forms, case-sensitively.
			return o1.toString().compareTo(o2.toString());
		}
	}
}
