package de.gallanix.lib.table;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * Eine Datenstruktur fuer Tabellenzeilen.
 * Vektoren von diesem Typ erwarten verschiedene
 * Operationen der Table Klasse.
 */
public final class RowVector extends AbstractVector
{
	/**
	 * Null unless built with names, in which case get(String) and the named toString work.
	 */
	private List columnNames;

	public RowVector(Object[] array, String[] columnNames)
	{
		this(array);
		this.columnNames = Arrays.asList(columnNames);
	}

	/**
	 * An unknown name gives index -1, so get receives -1 rather than an error from the lookup.
	 */
	public Object get(String indexName)
	{
		return get(columnNames.indexOf(indexName));
	}

	/**
	 * wrapped das Object[] als Vektor.
	 */
	RowVector(Object[] elements)
	{
		super(elements);
	}

	/**
	 * wrapped die Vektorkomponenten als Objekt-Vektor.
	 */
	public RowVector(Vector elements)
	{
		super(elements);
	}

	/**
	 * Replaces the backing array in place, unlike set, which copies.
	 */
	void setArray(Object[] elements)
	{
		this.elements = elements;
	}

	/**
	 * liefert eine neue RowVectorInstanz, in welcher <I>Element</I> an 
	 * Position <I>index</I> gesetzt ist
	 * @param value new value
	 * @param index of the value
	 */
	public RowVector set(Object value, int index)
	{
		Object[] result = new Object[elements.length];
		System.arraycopy(elements, 0, result, 0, elements.length);
		result[index] = value;
		RowVector row = new RowVector(result);
		row.columnNames = columnNames;
		return row;
	}

	public String toString()
	{
		if (columnNames == null)
		{
			return super.toString();
		}
		else
		{
			String s = getClass().getName() + " { ";
			// Assumes columnNames has at least as many entries as elements.
			for (int i = 0; i < elements.length - 1; ++i)
			{
				s += columnNames.get(i) + ":" + elements[i] + ", ";
			}
			if (elements.length > 0)
				s += columnNames.get(elements.length - 1) + ":" + elements[elements.length - 1] + " ";
			s += "}";
			return s;
		}
	}
}
