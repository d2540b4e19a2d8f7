package de.gallanix.lib.table;

import java.util.Vector;

/**
 * Abstrakte Superklasse für alle Vector-Klassen der Komponente 'Table'. Enthält gegenüber
 * der java.util.Vector-Klasse die Einschränkung, dass die Vektoren nicht mehr verändert
 * werden können, bzw. dass die Elemente nicht dynamisch hinzugefügt werden können.
 *
 * Die Elemente des Vektors können auf verschiedene Weise abgefragt werden.
 *
 * @see RowVector
 * @see ColumnVector
 * @see BasicRowVector
 *
 */
public abstract class AbstractVector {

	// ----------------------------------------------------------------------------
	// Instanzvariablen
	// ----------------------------------------------------------------------------

	/** Interne Darstellung des Vektors. */
	protected Object[] elements;

	// ----------------------------------------------------------------------------
	// Konstruktoren
	// ----------------------------------------------------------------------------


	/**
	 * Konstruiert einen Vektor aus einem Objekt-Array. Das übergebene Array
	 * wird direkt als interne Darstellung verwendet.
	 */
	AbstractVector( Object[] elements ) {
		// The caller's array is shared, not copied, so later changes to it show through this
		// vector.
		this.elements = elements;
	}




	/**
	 * Konstruiert einen Vektor aus einem <code>java.util.Vector</code>.
	 */
	protected AbstractVector( Vector v ) {
		// Copies into a fresh array, so later changes to the source Vector do not affect this
		// object.
		elements = new Object[v.size()];
		v.copyInto( elements );
	}

	// ----------------------------------------------------------------------------
	// Methoden
	// ----------------------------------------------------------------------------


	/**
	 * Liefert das Objekt an der Stelle <code>index</code> des Vektors.
	 *
	 * @throws ArrayIndexOutOfBoundsException falls 'index' kleiner 0 oder größer getLength()-1
	 */
	public Object get( int index ) {
		return elements[index];
	}




	/**
	 * Liefert die Anzahl der Elemente des Vektors.
	 */
	public int getLength() {
		return elements.length;
	}




	/**
	 * Liefert ein <code>Object[]</code> mit den Elementen des Vektors.
	 */
	Object[] getArray() {
		// Returns the internal array itself; writes through it change the vector.
		return elements;
	}




	/**
	 * Liefert eine String-Darstellung des Vektor für Entwicklungszwecke.
	 */
	public String toString() {
		String s = getClass().getName() + " { ";
		
		// All but the last element get a trailing comma; e.g. {a, b} gives "Name { a, b }", and an
		// empty vector gives "Name { }".
		for (int i = 0; i < elements.length - 1; i++) {
			s += elements[i] + ", ";
		}
		
		if (elements.length > 0) {
			s += elements[elements.length - 1] + " ";
		}
		
		s += "}";
		
		return s;		
	}




	/**
	 * Liefert einen <code>java.util.Vector</code> mit den Elementen des Vektors.
	 */
	public Vector toVector() {
		Vector v = new Vector();
		
		for (int i = 0; i < elements.length; i++) {
			v.addElement(elements[i]);
		}
			
		return v;
	}

}
