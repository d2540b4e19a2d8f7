/*
 * Parses a String into a Number with a default-locale NumberFormat, returning null for null input
 * or text that cannot be parsed.
 */
package de.gallanix.lib.table;

import java.text.NumberFormat;
import java.text.ParseException;

public class NumberParseOperator implements TypedOperator {

    private final NumberFormat nf = NumberFormat.getInstance();
    
    public NumberParseOperator() {
		super();
	}
	
    public Object operate(Object value) {
    	if (value == null)
    		return null;

		try {
			// parse reads a number from the start of the text and need not consume all of it.
			// Input that is not a String throws ClassCastException, which is not caught here.
			return nf.parse((String) value);
		} catch (ParseException e) {
			return null;
		}
    }

    public String getName() {
        return "in Zahl umwandeln";
    }

	/**
	 * @see de.gallanix.lib.table.TypedOperator#getArgumentClass()
	 */
	public Class getArgumentClass() {
		return String.class;
	}

	/**
	 * @see de.gallanix.lib.table.TypedOperator#getResultClass()
	 */
	public Class getResultClass() {
		return Number.class;
	}

}
