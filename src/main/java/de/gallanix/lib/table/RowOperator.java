package de.gallanix.lib.table;

/**
 * Interface fuer einen Operator, der auf einer Zeile der Tabelle
 * operiert.
 */
public interface RowOperator
{

	/**
	 * operate wird fuer jede Zeile einmal aufgerufen,
	 * das Resultat ist ein Objekt, welches in die Spalte,
	 * die aus dem Aufruf resultiert, geschrieben wird.
	 */
	public Object operate(RowVector row);
}
