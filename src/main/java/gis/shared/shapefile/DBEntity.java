/*
 * Holds one dBase record as an Object array whose slots follow the column order of a DBInfo
 * schema. The entity keeps a reference to that DBInfo, so several entities can use one schema.
 * Every read or write by name goes through DBInfo.getAttributeIndex to find the slot. setAttrib
 * checks or converts a value against the column's field type and then stores it through
 * setAttribute.
 */
package gis.shared.shapefile;

import de.gallanix.cadenza.integration.dbase.DbaseFieldType;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.io.Serializable;
import java.util.Date;

import net.gallanix.commons.core.string.StringConcatenationBuilder;
import net.gallanix.commons.core.util.ArrayUtilities;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ITransformer;

public class DBEntity implements Serializable {

	private static final Logger logger = Logging.getLogger(DBEntity.class);

	/**
	 * Holds one slot per column, indexed by DBInfo insertion order. It stays null when the schema
	 * had no columns at construction, until setAttribute allocates it.
	 */
	private Object[/*attribute*/] attributeValues;
	private final DBInfo info;

	/**
	 * The array is sized from the column count at this moment. Columns added to the DBInfo later
	 * do not grow it.
	 */
	public DBEntity(final DBInfo dbInfo) {
		Ensure.ensureArgumentNotNull(dbInfo);
		info = dbInfo;
		if (dbInfo.getNumAttrib() != 0) {
			this.attributeValues = new Object[dbInfo.getNumAttrib()];
		}
	}

	public int getNumAttrib() {
		return attributeValues.length;
	}

	public String[] getAttributeNames() {
		return info.getAttributeNames();
	}

	public String getAttributeName(final int index) {
		return info.getAttributeName(index);
	}

	/**
	 * Only the upper bound is checked. With three slots, column 3 throws ArcShapeException and
	 * column 2 returns that slot's value.
	 */
	public Object getAttrib(final int column) throws ArcShapeException {
		if (column >= attributeValues.length) {
			throw new ArcShapeException("no column `" + column + "'");
		}
		return attributeValues[column];
	}

	@Deprecated
	public Object getAttrib(final String attributeName) throws ArcShapeException {

		final int columnNumber = getAttributeIndex(attributeName);
		if (columnNumber == -1) {
			throw new ArcShapeException("no attribute `" + attributeName + "'");
		}
		return attributeValues[columnNumber];
	}

	/**
	 * Throws the unchecked IllegalArgumentException instead of ArcShapeException for an unknown
	 * name. DBEntity2DbaseRecordAdapter reads its values through this method.
	 */
	public Object getAttributeValue(final String attributeName) {
		final int columnNumber = getAttributeIndex(attributeName);
		if (columnNumber == -1) {
			throw new IllegalArgumentException("no attribute `" + attributeName + "'");
		}
		return attributeValues[columnNumber];
	}

	private int getAttributeIndex(final String attributeName) {
		return info.getAttributeIndex(attributeName);
	}

	/**
	 * Stores the value with no type or length check. setAttrib does that checking before it calls
	 * here.
	 */
	public void setAttribute(final String name, final Object value) throws ArcShapeException {
		final int idx = getAttributeIndex(name);
		if (idx == -1) {
			throw new ArcShapeException("no attribute `" + name + "'");
		}
		// Reallocates only a missing or empty array, so attributes added to the DBInfo after construction
		// still leave the array too short.
		if (attributeValues == null || attributeValues.length == 0) {
			final int attribNum = info.getNumAttrib();
			this.attributeValues = new Object[attribNum];
		}
		attributeValues[idx] = value;
	}

	/** @deprecated use {@link #getAttributeType(String)} */
	@Deprecated
	public int getAttribType(final String column) throws ArcShapeException {
		final DbaseFieldType type = getAttributeType(column);
		return type.getValue();
	}

	/**
	 * An unknown column name raises ArcShapeException, which comes from DBInfo.getFieldByName.
	 */
	public DbaseFieldType getAttributeType(final String column) throws ArcShapeException {
		return info.getAttributeType(column);
	}

	/**
	 * A null value is stored in any existing column and skips all type checks. Any other value is
	 * dispatched on the column's numeric type value, using the DBInfo int constants. Numeric
	 * columns accept any Number, which is narrowed or widened to the column's wrapper type.
	 */
	public void setAttrib(final String column, final Object value) throws ArcShapeException {
		if (value == null) {
			setAttribute(column, null);
			return;
		}
		final int type = getAttributeType(column).getValue();
		switch (type) {
			case DBInfo.STRING:
				if (value instanceof String) {
					final String str_val = (String) value;
					// Compares the string's char count with the field length. With length 10,
					// "hello world" (11 chars) is rejected and "hello" is stored.
					if (info.getFieldByName(column).getLength() < str_val.length()) {
						throw new ArcShapeException("String field " + column + " too short");
					}
					setAttribute(column, str_val);
				}
				else {
					throw new ArcShapeException("illegal class " + value.getClass().getName() + " for String field " + column);
				}
				break;
			case DBInfo.INTEGER:
				if (value instanceof Integer) {
					setAttribute(column, value);
				}
				else if (value instanceof Number) {
					// The value is narrowed with intValue, so a Double 3.9 is stored as Integer 3.
					setAttribute(column, new Integer(((Number) value).intValue()));
				}
				else {
					throw new ArcShapeException("illegal class " + value.getClass().getName() + " for numeric field " + column);
				}
				break;
			case DBInfo.DOUBLE:
				if (value instanceof Double) {
					setAttribute(column, value);
				}
				else if (value instanceof Number) {
					setAttribute(column, new Double(((Number) value).doubleValue()));
				}
				else {
					throw new ArcShapeException("illegal class " + value.getClass().getName() + " for numeric field " + column);
				}
				break;
			case DBInfo.DATE:
				if (value instanceof Date) {
					setAttribute(column, value);
				}
				else {
					throw new ArcShapeException("illegal class " + value.getClass().getName() + " for Date field " + column);
				}
				break;
			case DBInfo.BOOLEAN:
				if (value instanceof Boolean) {
					setAttribute(column, value);
				}
				else {
					throw new ArcShapeException("illegal class " + value.getClass().getName() + " for Boolean field " + column);
				}
				break;
			case DBInfo.LONG:
				if (value instanceof Long) {
					setAttribute(column, value);
				}
				else if (value instanceof Number) {
					// The value is converted with longValue, so a Double 2.7 is stored as Long 2.
					setAttribute(column, new Long(((Number) value).longValue()));
				}
				else {
					throw new ArcShapeException("illegal class " + value.getClass().getName() + " for numeric field " + column);
				}
				break;
			case DBInfo.FLOAT:
				if (value instanceof Float) {
					setAttribute(column, value);
				}
				else if (value instanceof Number) {
					setAttribute(column, new Float(((Number) value).floatValue()));
				}
				else {
					throw new ArcShapeException("illegal class " + value.getClass().getName() + " for numeric field " + column);
				}
				break;
		}
	}

	public DBInfo getDbInfo() {
		return info;
	}

	@Override
	public String toString() {

		final String[] attributeNames = info.getAttributeNames();
		// Each column becomes "name: value (type)", and the parts are joined with ";". If a lookup
		// fails, the error is logged and that part is just the column name.
		final String[] pairs = ArrayUtilities.transform(attributeNames, String.class, new ITransformer<String, String>() {
			public String transform(final String attributeName) {
				try {
					final String attributeValue = String.valueOf(getAttrib(attributeName));
					return attributeName + ": " + attributeValue + " (" + getAttributeType(attributeName) + ")"; //$NON-NLS-1$
				}
				catch (final ArcShapeException e) {
					logger.error(e);
					return attributeName;
				}

			}
		});
		return "DbEntity{" + StringConcatenationBuilder.createConcatenatedString(";", pairs) + "}";

	}

}
