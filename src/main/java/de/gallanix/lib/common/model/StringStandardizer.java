/*
 * standardizeValue turns text that parses as a double into Double's string form and returns other
 * text unchanged, while standardizeObjectValue returns strings as they are and standardizes the
 * toString of other objects.
 */
package de.gallanix.lib.common.model;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class StringStandardizer {
	private StringStandardizer() {
		throw new UnreachableCodeReachedException();
	}
	public static String standardizeValue(final String stringValue) {
		try {
			// For example, "5" becomes "5.0".
			return (new Double(stringValue)).toString();
		} catch (NumberFormatException ex) {
			return stringValue;
		}
	}
	public static String standardizeObjectValue(final Object attributeValue) {
		if (attributeValue instanceof String)
			return (String) attributeValue;
		return standardizeValue(attributeValue.toString());
	}
}
