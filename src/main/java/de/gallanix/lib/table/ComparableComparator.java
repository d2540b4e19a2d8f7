package de.gallanix.lib.table;

/**
 * Comparator, das auf alle Klassen, die die Comparable-Schnittstelle
 * implementieren angewandt werden kann.
 * 
 */
public class ComparableComparator implements IComparator {

	/**
	 * @param   o1   the first object to be compared.
	 * @param   o2   the second object to be compared.
	 * @throws  <code>ClassCastException</code> the objects does not
	 *          implement the <code>Comparable</code> interface. 
	 */
	public double compare(Object o1, Object o2) {
		// Null sorts first; two nulls are equal.
		if (o1 == null) {
			if (o2 == null) {
				return 0;
			} else {
				return -1;
			}
		} else if (o2 == null) {
			return 1;
		} else {
			// Throws ClassCastException if o1 is not Comparable or cannot be compared to o2.
			return ((Comparable) o1).compareTo(o2);
		}
	}
}
