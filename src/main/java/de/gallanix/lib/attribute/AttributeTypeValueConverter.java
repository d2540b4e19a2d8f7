/*
 * Converts a raw value, often text, into the Java value for a given AttributeType by visiting the
 * type with a fresh converter per call. convertValue handles null and empty input and creates a
 * converter holding the value and decimal separator. The type's accept then calls the matching
 * visit method, and convertValue reads the single result that method stored. Conversions exist for
 * STRING, INT, LONG, SHORT, DOUBLE, BIGDECIMAL and DATE, while the other visit methods throw
 * UnsupportedOperationException.
 */
package de.gallanix.lib.attribute;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Date;

public class AttributeTypeValueConverter implements IAttributeTypeVisitor {

	private static final char DEFAULT_DECIMAL_SEPARATOR = '.';
	private final Object originalValue;
	/**
	 * Written by the one visit method that accept calls; stays null until then.
	 */
	private Object convertedValue;
	/**
	 * Only read by the BigDecimal and Double conversions of text input.
	 */
	private final char decimalSeparator;

	public AttributeTypeValueConverter(Object value) {
		this(value, DEFAULT_DECIMAL_SEPARATOR);
	}

	public AttributeTypeValueConverter(Object value, char decimalSeparator) {
		this.originalValue = value;
		this.decimalSeparator = decimalSeparator;
	}

	public static Object convertValue(AttributeType attributeType, Object value) {
		return convertValue(attributeType, value, DEFAULT_DECIMAL_SEPARATOR);
	}

	public static Object convertValue(AttributeType attributeType, Object value, char decimalSeparator) {
		if (value == null) {
			return null;
		}
		// Empty text means no value for every type except STRING, where it stays an empty string.
		if (attributeType != AttributeType.STRING && value.equals("")) {
			return null;
		}

		final AttributeTypeValueConverter valueConverter = new AttributeTypeValueConverter(value, decimalSeparator);
		attributeType.accept(valueConverter);
		return valueConverter.getConvertedValue();
	}

	/*
	 * @see de.gallanix.lib.attribute.IAttributeTypeVisitor#visitInt(de.gallanix.lib.attribute.AttributeType)
	 */
	@Override
	public void visitInt(AttributeType attributeType) {
		if (originalValue instanceof Number) {
			if (originalValue instanceof Integer) {
				convertedValue = originalValue;
			} else {
				// Narrowing follows intValue, so 3.7 becomes 3 and a Long beyond the int range
				// wraps.
				convertedValue = new Integer(((Number) originalValue).intValue());
			}
		} else {
			// Text must be a whole decimal number; "3.5" or "abc" throws NumberFormatException.
			convertedValue = new Integer(originalValue.toString());
		}
	}

	/*
	 * @see de.gallanix.lib.attribute.IAttributeTypeVisitor#visitString(de.gallanix.lib.attribute.AttributeType)
	 */
	@Override
	public void visitString(AttributeType attributeType) {
		convertedValue = originalValue.toString();
	}

	/*
	 * @see
	 * de.gallanix.lib.attribute.IAttributeTypeVisitor#visitBigDecimal(de.gallanix.lib.attribute.AttributeType)
	 */
	@Override
	public void visitBigDecimal(AttributeType attributeType) {
		if (originalValue instanceof Number) {
			if (originalValue instanceof BigDecimal) {
				convertedValue = originalValue;
			} else {
				// Other numbers go through doubleValue, so the BigDecimal holds the exact binary
				// value of that double.
				convertedValue = new BigDecimal(((Number) originalValue).doubleValue());
			}
		} else {
			final String valueWithDefaultSeparator;
			if (decimalSeparator == DEFAULT_DECIMAL_SEPARATOR) {
				valueWithDefaultSeparator = originalValue.toString();
			} else {
				// Every occurrence of the separator is replaced, e.g. with ',' the text "12,5"
				// becomes "12.5" and then BigDecimal 12.5.
				valueWithDefaultSeparator = originalValue.toString().replace(decimalSeparator,
					DEFAULT_DECIMAL_SEPARATOR);
			}
			convertedValue = new BigDecimal(valueWithDefaultSeparator);
		}
	}

	/*
	 * @see de.gallanix.lib.attribute.IAttributeTypeVisitor#visitDate(de.gallanix.lib.attribute.AttributeType)
	 */
	@Override
	public void visitDate(AttributeType attributeType) {
		// Performs no conversion; a value that is not a Date throws ClassCastException.
		convertedValue = (Date) originalValue;
	}

	/*
	 * @see
	 * de.gallanix.lib.attribute.IAttributeTypeVisitor#visitDouble(de.gallanix.lib.attribute.AttributeType)
	 */
	@Override
	public void visitDouble(AttributeType attributeType) {
		if (originalValue instanceof Number) {
			if (originalValue instanceof Double) {
				convertedValue = originalValue;
			} else {
				convertedValue = new Double(((Number) originalValue).doubleValue());
			}
		} else {
			// Only the decimal separator is customised; the other symbols come from the default
			// locale.
			final DecimalFormat format = new DecimalFormat("#.#");
			// getDecimalFormatSymbols() returns a copy, so it has to be set back
			final DecimalFormatSymbols symbols = format.getDecimalFormatSymbols();
			symbols.setDecimalSeparator(decimalSeparator);
			format.setDecimalFormatSymbols(symbols);
			try {
				// The format can return a Long for whole values, so the result is always turned
				// into a Double. Trailing garbage after a valid prefix is ignored.
				convertedValue = new Double(format.parse(originalValue.toString()).doubleValue());
			} catch (final ParseException e) {
				// Text with no parsable number at its start, such as "abc", ends here as an
				// unchecked exception.
				throw new RuntimeException(e);
			}
		}
	}

	/*
	 * @see de.gallanix.lib.attribute.IAttributeTypeVisitor#visitLong(de.gallanix.lib.attribute.AttributeType)
	 */
	@Override
	public void visitLong(AttributeType attributeType) {
		if (originalValue instanceof Number) {
			if (originalValue instanceof Long) {
				convertedValue = originalValue;
			} else {
				convertedValue = new Long(((Number) originalValue).longValue());
			}
		} else {
			convertedValue = new Long(originalValue.toString());
		}
	}

	/*
	 * @see de.gallanix.lib.attribute.IAttributeTypeVisitor#visitBoolean(de.gallanix.lib.attribute.AttributeType)
	 */
	@Override
	public void visitBoolean(AttributeType attributeType) {
		// BOOLEAN, BYTE, FLOAT, URL and NUMBER have no conversion; convertValue with one of these
		// types and a non-empty value ends in this exception.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see de.gallanix.lib.attribute.IAttributeTypeVisitor#visitByte(de.gallanix.lib.attribute.AttributeType)
	 */
	@Override
	public void visitByte(AttributeType attributeType) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see de.gallanix.lib.attribute.IAttributeTypeVisitor#visitShort(de.gallanix.lib.attribute.AttributeType)
	 */
	@Override
	public void visitShort(AttributeType attributeType) {
		if (originalValue instanceof Number) {
			if (originalValue instanceof Short) {
				convertedValue = originalValue;
			} else {
				// shortValue keeps the low 16 bits, so Integer 70000 becomes 4464.
				convertedValue = new Short(((Number) originalValue).shortValue());
			}
		} else {
			// Text outside -32768 to 32767 throws NumberFormatException.
			convertedValue = new Short(originalValue.toString());
		}
	}

	/*
	 * @see de.gallanix.lib.attribute.IAttributeTypeVisitor#visitFloat(de.gallanix.lib.attribute.AttributeType)
	 */
	@Override
	public void visitFloat(AttributeType attributeType) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see de.gallanix.lib.attribute.IAttributeTypeVisitor#visitUrl(de.gallanix.lib.attribute.AttributeType)
	 */
	@Override
	public void visitUrl(AttributeType attributeType) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see
	 * de.gallanix.lib.attribute.IAttributeTypeVisitor#visitNumber(de.gallanix.lib.attribute.AttributeType)
	 */
	@Override
	public void visitNumber(AttributeType attributeType) {
		throw new UnsupportedOperationException();
	}

	public Object getConvertedValue() {
		return convertedValue;
	}

}
