package de.gallanix.lib.table;

/**
 * 
 * Diese Klasse implementiert einen Operator, der null und alle 0,0-Werte durch
 * einen Ersatzwert (standardmaessig "") ersetzt.
 * 
 */
public class ZeroReplaceOperator implements Operator {

	// Darstellungen von 0,0 bis 0,000000
	String sNullen[] = { "0,0", "0,00", "0,000", "0,0000", "0,00000", "0,000000" };

	Object oErsatz;

	public ZeroReplaceOperator() {
		oErsatz = "";
	}

	public ZeroReplaceOperator(Object oErsatzObject) {
		oErsatz = oErsatzObject;
	}

	/**
	 * Null, any text Double parses as zero, and the listed comma decimals all give the
	 * replacement; other values are returned unchanged.
	 */
	@Override
	public Object operate(Object o) {
		if (null == o)
			return oErsatz;
		try {
			// Parsing uses a dot decimal separator, so comma forms such as "0,00" fail here and
			// are matched by the list below.
			double d = Double.valueOf(o.toString()).doubleValue();
			if (0.0 == d)
				return oErsatz;
		} catch (NumberFormatException ex) {
		}
		for (int i = 0; i < sNullen.length; i++)
			if (0 == o.toString().compareTo(sNullen[i]))
				return oErsatz;
		return o;
	}
}
