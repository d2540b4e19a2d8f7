/*
 * Lists the supported attribute value types, each tied to a Java class and a name used for
 * persistence, and lets a visitor branch on the type through accept. Lookups go either from a
 * class, by assignability, or from a persisted name, by the constant's name. The class also drives
 * the numeric and date checks, and toString yields the persistence name rather than the constant
 * name.
 */
package de.gallanix.lib.attribute;

import java.math.BigDecimal;
import java.util.Date;

public enum AttributeType {

	STRING(String.class, "String") {
		@Override
		public void accept(IAttributeTypeVisitor visitor) {
			visitor.visitString(this);
		}
	},
	BIGDECIMAL(BigDecimal.class, "BigDecimal") {
		@Override
		public void accept(IAttributeTypeVisitor visitor) {
			visitor.visitBigDecimal(this);
		}
	},
	DATE(Date.class, "Date") {
		@Override
		public void accept(IAttributeTypeVisitor visitor) {
			visitor.visitDate(this);
		}
	},
	DOUBLE(Double.class, "double") {
		@Override
		public void accept(IAttributeTypeVisitor visitor) {
			visitor.visitDouble(this);
		}
	},
	INT(Integer.class, "int") {
		@Override
		public void accept(IAttributeTypeVisitor visitor) {
			visitor.visitInt(this);
		}
	},
	LONG(Long.class, "long") {
		@Override
		public void accept(IAttributeTypeVisitor visitor) {
			visitor.visitLong(this);
		}
	},
	BOOLEAN(Boolean.class, "boolean") {
		@Override
		public void accept(IAttributeTypeVisitor visitor) {
			visitor.visitBoolean(this);
		}
	},
	BYTE(Byte.class, "byte") {
		@Override
		public void accept(IAttributeTypeVisitor visitor) {
			visitor.visitByte(this);
		}
	},
	SHORT(Short.class, "short") {
		@Override
		public void accept(IAttributeTypeVisitor visitor) {
			visitor.visitShort(this);
		}
	},
	FLOAT(Float.class, "float") {
		@Override
		public void accept(IAttributeTypeVisitor visitor) {
			visitor.visitFloat(this);
		}
	},
	URL(java.net.URL.class, "Url") {
		@Override
		public void accept(IAttributeTypeVisitor visitor) {
			visitor.visitUrl(this);
		}
	},
	/**
	 * NUMBER is declared last so that getByClass matches the concrete number types first; moving
	 * it up would map Integer and the others to NUMBER.
	 */
	NUMBER(Number.class, "Number") {
		@Override
		public void accept(IAttributeTypeVisitor visitor) {
			visitor.visitNumber(this);
		}
	};

	private String persistenceName;
	private Class<?> clazz;

	private AttributeType(Class<?> clazz, String persistenceName) {
		this.persistenceName = persistenceName;
		this.clazz = clazz;
	}

	/**
	 * True for BIGDECIMAL, DOUBLE, INT, LONG, BYTE, SHORT, FLOAT and NUMBER, since their classes
	 * extend Number.
	 */
	public boolean isNumeric() {
		return Number.class.isAssignableFrom(clazz);
	}

	public boolean isFormattable() {
		return isNumeric() || isDate();
	}

	public boolean isDate() {
		return Date.class.isAssignableFrom(clazz);
	}

	/**
	 * Returns the first constant in declaration order whose class is the given class or a
	 * supertype of it, so a Date subclass yields DATE; a class no constant covers, such as Object,
	 * falls back to STRING.
	 */
	public static AttributeType getByClass(Class<?> clazz) throws IllegalArgumentException {
		final AttributeType[] allTypes = values();
		for (final AttributeType attributeType : allTypes) {
			if (attributeType.getClazz().isAssignableFrom(clazz)) {
				return attributeType;
			}
		}
		return STRING;
	}

	/**
	 * Matches the upper-cased input against the constant names, not the persistenceName field;
	 * this works because every persistence name upper-cases to its constant name, e.g. "Url" to
	 * URL. A null input fails in toUpperCase.
	 */
	public static AttributeType getByPersistenceName(String persistenceName) {
		AttributeType attributeType = null;
		try {
			attributeType = AttributeType.valueOf(persistenceName.toUpperCase());
		} catch (final IllegalArgumentException e) {
			throw new IllegalArgumentException("unknown persistence name: '" + persistenceName + "'",
				e);
		}
		return attributeType;
	}

	public String getPersistenceName() {
		return persistenceName;
	}

	public Class<?> getClazz() {
		return clazz;
	}

	public abstract void accept(IAttributeTypeVisitor visitor);

	@Override
	public String toString() {
		return persistenceName;
	}
}
