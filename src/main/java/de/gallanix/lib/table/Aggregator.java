package de.gallanix.lib.table;

/**
 * Das Interface für Operatoren, die auf einen Vektor ausgeführt werden können, um daraus
 * ein aggregiertes Ergebnis zu erzeugen.
 * <ul>
 * <li>Um einen Aggregator zu implementieren, muss <code>Aggregator</code> oder ein Unterinterface
 * implementiert werden.</li>
 * <li>Die Funktion eines Aggregators wird vor der Aggregation mit <code>init()</code> initialisiert.</li>
 * <li>Das Ergebnis des Aggregators wird mit <code>getResult()</code> nach Durchführung der
 * Aggregation abgefragt.</li>
 * </ul>
 *
 * @see AggregateOperator
 * @see TypedAggregator
 * 
 */
public interface Aggregator {
		
	/**
	 * Initialisiert die Funktion eines Aggregators.
	 */
	public abstract void init();
	
	
	
	/**
	 * Führt die Aggregatorfunktion mit dem übergebenen Objekt durch.
	 */	
	public abstract void aggregate( Object o );
	
	
	
	/**
	 * Liefert das Ergebnis des Aggregators nach Ausführung der Funktion durch <code>aggregate()</code>.
	 */
	public abstract Object getResult();
	
}
