package de.gallanix.lib.table;

import java.io.Serializable;

/**
 * Lets operators and aggregators state their name and the types they accept and produce.
 */
public interface TypedObject extends Serializable
{
	/**
	 * Name des unterstuetzten Objects
	 */
	public String getName();
	/**
	 * liefert die Klasse des Argumentobjects des Operators/Aggregators
	 */
	public Class getArgumentClass();
	/**
	 * liefert die Klasse der Ergebnisse des Operators/Aggregators
	 */
	public Class getResultClass();
}
