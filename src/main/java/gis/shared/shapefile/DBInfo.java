/*
 * Defines a dBase table schema as an ordered map from column name to DBFField. The map's insertion
 * order fixes each column's index in DBEntity arrays and in header output. The add methods check
 * the name and length before they register a field. Lookups come in a throwing form and a
 * null-returning form. toColumnAttributes maps each dBase type to an AttributeType through a
 * visitor.
 */
package gis.shared.shapefile;

import de.gallanix.cadenza.core.result.ColumnAttribute;
import de.gallanix.cadenza.core.result.IColumnAttribute;
import de.gallanix.cadenza.integration.dbase.DBFField;
import de.gallanix.cadenza.integration.dbase.DbaseFieldType;
import de.gallanix.cadenza.integration.dbase.IDbaseFieldTypeVisitor;
import de.gallanix.cadenza.integration.dbase.header.DbaseFieldUtilities;
import de.gallanix.lib.attribute.AttributeType;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/** special container class for all dbi-informations */

public class DBInfo implements Cloneable, Serializable {
	/** use {@link DbaseFieldType#STRING} */
	@Deprecated
	public static final int STRING = 0;
	/** use {@link DbaseFieldType#INTEGER} */
	@Deprecated
	public static final int INTEGER = 1;
	/** use {@link DbaseFieldType#DOUBLE} */
	@Deprecated
	public static final int DOUBLE = 2;
	/** use {@link DbaseFieldType#DATE} */
	@Deprecated
	public static final int DATE = 3;
	/** use {@link DbaseFieldType#BOOLEAN} */
	@Deprecated
	public static final int BOOLEAN = 4;
	/** use {@link DbaseFieldType#LONG} */
	@Deprecated
	public static final int LONG = 5;
	/** use {@link DbaseFieldType#FLOAT} */
	@Deprecated
	public static final int FLOAT = 6;

	/**
	 * Insertion order defines column indices. A put with an existing key replaces the field but
	 * keeps its original position.
	 */
	private final Map<String, DBFField> attributes = new LinkedHashMap<String, DBFField>();

	public int getNumAttrib() {
		return attributes.size();
	}

	@Deprecated
	public Enumeration<String> getAttribNames() {
		return new Vector<String>(attributes.keySet()).elements();
	}

	/** @deprecated use {@link #getAttributeType(String)} */
	@Deprecated
	public int getAttribType(final String column) throws ArcShapeException {
		return getAttributeType(column).getValue();
	}

	public DbaseFieldType getAttributeType(final String column) throws ArcShapeException {
		final DBFField f = getFieldByName(column);
		return f.getAttribType();
	}

	/** @deprecated use {@link #getAttributeLength(String)} */
	@Deprecated
	public int getAttribLength(final String column) throws ArcShapeException {
		final DBFField f = getFieldByName(column);
		return f.getLength();
	}

	public int getAttributeLength(final String attributeName) {
		final DBFField f = getFieldByAttributeName(attributeName);
		return f.getLength();
	}

	/**
	 * String fields store the byte length with zero decimals. The name and length checks run
	 * before anything is added.
	 */
	public void addStringAttrib(final String column, final int lengthInBytes) throws ArcShapeException {
		checkAttribName(column);
		checkAttributeLength(column, lengthInBytes);
		addDbField(column, new DBFField(DbaseFieldType.STRING, lengthInBytes, 0));
	}

	public void addNumericAttrib(final String column, final int lengthInBytes, final int decimalCount) throws ArcShapeException {
		checkAttribName(column);
		checkAttributeLength(column, lengthInBytes);
		// The numeric type is derived from the length and decimal count by DbaseFieldUtilities,
		// the same way getNumericDataType derives it.
		addDbField(column, new DBFField(getNumericDataType(lengthInBytes, decimalCount), lengthInBytes, decimalCount));
	}

	public static DbaseFieldType getNumericDataType(final int length, final int decimalCount) {
		return DbaseFieldUtilities.getNumericDataType(length, decimalCount);
	}

	public void addBooleanAttrib(final String column) throws ArcShapeException {
		checkAttribName(column);
		// Boolean fields have a fixed length of 1.
		addDbField(column, new DBFField(DbaseFieldType.BOOLEAN, 1, 0));
	}

	public void addDateAttrib(final String column) throws ArcShapeException {
		checkAttribName(column);
		// Date fields have a fixed length of 8.
		addDbField(column, new DBFField(DbaseFieldType.DATE, 8, 0));
	}

	@Override
	public String toString() {
		// Writes one line per column, such as "NAME (STRING)". If the type lookup fails, the
		// exception is swallowed after "NAME (" has already been appended.
		final StringBuffer b = new StringBuffer();
		Set<String> nameSet = attributes.keySet();
		for (final String attributeName : nameSet) {
			try {
				b.append(attributeName + " (");
				b.append(getTypeAsString(getAttributeType(attributeName)));
				b.append(")");
			}
			catch (final Exception ex) {
				// ignore exception
			}
			b.append("\n");
		}
		return b.toString();
	}

	private String getTypeAsString(final DbaseFieldType infoType) {
		// A one-element array lets the anonymous visitor write the result back to this method.
		final String[] name = new String[1];
		infoType.accept(new IDbaseFieldTypeVisitor() {
			public void visitString(final DbaseFieldType visitedType) {
				name[0] = "STRING";
			}

			public void visitDate(final DbaseFieldType visitedType) {
				name[0] = "DATE";
			}

			public void visitInteger(final DbaseFieldType visitedType) {
				name[0] = "INTEGER";
			}

			public void visitDouble(final DbaseFieldType visitedType) {
				name[0] = "DOUBLE";
			}

			public void visitBoolean(final DbaseFieldType visitedType) {
				name[0] = "BOOLEAN";
			}

			public void visitLong(final DbaseFieldType visitedType) {
				name[0] = "LONG";
			}

			public void visitFloat(final DbaseFieldType visitedType) {
				name[0] = "FLOAT";
			}
		});

		return name[0];
	}

	private void checkAttribName(final String column) throws ArcShapeException {
		// Names of up to 11 characters pass: "STREET_NAME" (11) is accepted and "STREET_NAMES"
		// (12) is rejected. A name that is already defined is also rejected.
		if (column.length() > 11) {
			throw new ArcShapeException("Field name too long: " + column);
		}
		if (attributes.containsKey(column)) {
			throw new ArcShapeException("Redefinition of Attribute " + column);
		}
	}

	private void checkAttributeLength(final String column, final int size) throws ArcShapeException {
		// Only the upper bound is enforced, so 255 passes and 256 throws.
		if (size > 255) {
			throw new ArcShapeException("Field " + column + ": data too long");
		}
	}

	/** @deprecated use {@link #getFieldByAttributeName(String)} */
	@Deprecated
	public DBFField getFieldByName(final String column) throws ArcShapeException {
		// The throwing form of the lookup: an unknown name raises ArcShapeException instead of
		// returning null.
		final DBFField result = getFieldByAttributeName(column);
		if (result == null) {
			throw new ArcShapeException("No Attribute " + column);
		}
		return result;
	}

	public DBFField getFieldByAttributeName(final String column) {
		// Returns null for an unknown name. Callers such as getAttributeLength need the name to
		// exist.
		return attributes.get(column);
	}

	/**
	 * Runs none of the add-method checks. It shares the instance lock with getAttributeNames and
	 * getAttributeIndex.
	 */
	public synchronized void addDbField(final String column, final DBFField field) {
		attributes.put(column, field);
	}

	public IColumnAttribute[] toColumnAttributes() throws ArcShapeException {
		final String[] names = getAttributeNames();
		final IColumnAttribute[] columnAttributes = new IColumnAttribute[names.length];
		for (int i = 0; i < columnAttributes.length; i++) {
			final String name = names[i];
			final DbaseFieldType attributeType = getAttributeType(name);
			final AttributeType convertAttributeType = convertAttributeType(attributeType);
			// Only date columns get a pattern, "dd.MM.yyyy". Every other type gets null.
			final String pattern = (convertAttributeType == AttributeType.DATE ? new SimpleDateFormat("dd.MM.yyyy").toPattern() : null);
			columnAttributes[i] = new ColumnAttribute(name, true, name, convertAttributeType, pattern);
		}
		return columnAttributes;
	}

	private AttributeType convertAttributeType(final DbaseFieldType infoType) {
		final AttributeType[] attributeType = new AttributeType[1];
		infoType.accept(new IDbaseFieldTypeVisitor() {
			public void visitFloat(final DbaseFieldType visitedType) {
				attributeType[0] = AttributeType.FLOAT;
			}

			public void visitLong(final DbaseFieldType visitedType) {
				attributeType[0] = AttributeType.LONG;
			}

			public void visitBoolean(final DbaseFieldType visitedType) {
				attributeType[0] = AttributeType.BOOLEAN;
			}

			public void visitDouble(final DbaseFieldType visitedType) {
				attributeType[0] = AttributeType.DOUBLE;
			}

			public void visitInteger(final DbaseFieldType visitedType) {
				attributeType[0] = AttributeType.INT;
			}

			public void visitDate(final DbaseFieldType visitedType) {
				attributeType[0] = AttributeType.DATE;
			}

			public void visitString(final DbaseFieldType visitedType) {
				attributeType[0] = AttributeType.STRING;
			}
		});
		return attributeType[0];
	}

	public synchronized String[] getAttributeNames() {
		// Returns a new array in insertion order on each call. Callers such as getAttributeIndex
		// and getAttributeName rebuild it for every lookup.
		return attributes.keySet().toArray(new String[attributes.keySet().size()]);
	}

	public String getAttributeName(final int index) {
		// An index outside 0 to getNumAttrib() - 1 throws ArrayIndexOutOfBoundsException.
		return getAttributeNames()[index];
	}

	/**
	 * A linear, case-sensitive scan that returns -1 when the name is absent. attributeName must be
	 * non-null, because equals is called on it.
	 */
	public synchronized int getAttributeIndex(final String attributeName) {
		final String[] names = getAttributeNames();
		for (int i = 0; i < names.length; i++) {
			if (attributeName.equals(names[i])) {
				return i;
			}
		}
		return -1;
	}
}
