package de.gallanix.lib.table;

/**
 * Interface für Vergleichsalgorithmen.
 * 
 * Objekte, die dieses Interface implementieren, können z.B. benutzt werden, um mit den 
 * <code>SortOperator</code> Objekte (z.B. Strings, Daten etc) zu sortieren.
 * 
 *
 * @see SortOperator
 * @see DefaultComparator
 */
public interface IComparator {

	/**
	 * Vergleich, der implementiert werden muss.
	 */
	public abstract double compare(Object o1, Object o2);

}
