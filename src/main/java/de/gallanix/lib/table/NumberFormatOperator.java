/*
 * Turns a Number into text through a NumberFormat. The no-argument constructor uses the
 * default-locale format fixed to exactly four fraction digits, so 2.5 becomes something like
 * "2.5000" in that locale. Both null and non-Number input yield an empty string.
 */
package de.gallanix.lib.table;

import java.text.NumberFormat;

/**
 * Operator, der eine Zahl in einen String umwandelt.
 */
public class NumberFormatOperator implements TypedOperator {
	private NumberFormat numFormat;
	
	public NumberFormatOperator() {
		this(NumberFormat.getInstance());
		// These settings are applied after the delegating call, so they change only the format
		// this constructor obtained.
		numFormat.setMinimumFractionDigits(4);
		numFormat.setMaximumFractionDigits(4);
	}
	
	public NumberFormatOperator(NumberFormat numFormat) {
		this.numFormat = numFormat;
	}
	
	public NumberFormat getNumberFormat() {
		return numFormat;
	}
	
	public void setNumberFormat(NumberFormat numFormat) {
		this.numFormat = numFormat;
	}
	
	public Object operate(Object value) {
		if (value != null){
			try{
				// A non-Number value throws ClassCastException here, which the catch below turns
				// into an empty string after printing the stack trace.
				double d = ((Number) value).doubleValue();
				return numFormat.format(d);
			}
			catch (ClassCastException ex){
				ex.printStackTrace();	
				return "";
			}
			
		}
		else {
			return "";
		}
		
	}

	public String getName() {
		return "4-stellig formatieren";
	}

	public Class getArgumentClass() {
		return Number.class;
	}

	public Class getResultClass() {
		return String.class;
	}
}
