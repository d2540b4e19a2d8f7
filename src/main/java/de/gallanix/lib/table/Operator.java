package de.gallanix.lib.table;

/**
 * Interface fuer einen Operator,
 * der auf einem Element der Tabelle
 * (also auf einem Tabelleneintrag)
 * operiert.
 */
public interface Operator
{

	/**
	 * operate wird fuer jedes Element der Tabelle einmal aufgerufen,
	 * das Resultat dieses Aufrufs wird statt des Ursprungselements
	 * in die resultierende Tabelle eingetragen
	 */
	public Object operate(Object value);
}
