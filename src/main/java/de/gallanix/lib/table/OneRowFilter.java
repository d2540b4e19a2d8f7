/*
 * Decides whether a table row passes by testing the one cell at column col, either against a fixed
 * numeric value using one of six comparison codes, or for being null or non-null. The cell is read
 * as a Number and compared as a double. A null cell under a comparison, a non-Number cell or an
 * unknown operator code all lead to false.
 */
package de.gallanix.lib.table;

public class OneRowFilter implements RowFilter {

	public final static int GLEICH = 0;
	public final static int GROESSER = 1;
	public final static int KLEINER = 2;
	public final static int GROESSER_GLEICH = 3;
	public final static int KLEINER_GLEICH = 4;
	public final static int UNGLEICH = 5;
	public final static int IS_NULL = 6;
	public final static int IS_NOT_NULL = 7;

	private final int col;
	private final double value;
	private final int operator;

	/**
	 * The int value is widened to double, so every comparison runs in double arithmetic whatever
	 * Number type the cell holds.
	 */
	public OneRowFilter(int col, int value, int operator) {
		this.col = col;
		this.operator = operator;
		this.value = (new Integer(value)).doubleValue();
	}

	/**
	 * Stores 0 as the value, which only the comparison codes read, so this form fits IS_NULL and
	 * IS_NOT_NULL.
	 */
	public OneRowFilter(int col, int operator) {
		this(col, 0, operator);
	}

	public boolean accept(RowVector row) {
		Object o1;
		try {
			o1 = row.get(col);
			// Comparison operators need a Number in the cell; a null cell rejects the row.
			if (o1 == null && operator >= GLEICH && operator <= UNGLEICH) {
				return false;
			}
			switch (operator) {
				case GLEICH :
					return ((Number) row.get(col)).doubleValue() == value;
				case GROESSER :
					return ((Number) row.get(col)).doubleValue() > value;
				case KLEINER :
					return ((Number) row.get(col)).doubleValue() < value;
				case GROESSER_GLEICH :
					return ((Number) row.get(col)).doubleValue() >= value;
				case KLEINER_GLEICH :
					return ((Number) row.get(col)).doubleValue() <= value;
				case UNGLEICH :
					return ((Number) row.get(col)).doubleValue() != value;
				case IS_NULL :
					return o1 == null;
				case IS_NOT_NULL :
					return o1 != null;
				// Prints a message and leaves the switch, so an unknown code reaches the final
				// return false.
				default :
					System.out.println("nicht unterstuetzter Operator");
			}
		}
		catch (ClassCastException cce) {
			System.out.println("kein Number Objekt");
			cce.printStackTrace();
			return false;
		}
		return false;
	}
}
