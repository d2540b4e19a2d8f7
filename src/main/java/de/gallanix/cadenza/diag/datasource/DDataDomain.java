package de.gallanix.cadenza.diag.datasource;

import de.gallanix.cadenza.diag.DXAxis;
import de.gallanix.cadenza.diag.dialog.StandardDialog;

import java.io.Serializable;
import java.util.Date;

/**
 * A data domain object describes the domain of a data source dimension.
 * 
 */
public class DDataDomain implements Serializable, Comparable {

	/**
	 * Fixed so serialized domains stay readable after compatible class changes.
	 */
	static final long serialVersionUID = 4094453189675786140L;

	protected String description;
	protected String unit;
	protected int type;
	protected boolean geoReferenceable;

	/**
	 * Dimension index values are strings
	 */
	public static final int TYPE_STRING = 0;

	/**
	 * Dimension index values are numeric
	 */
	public static final int TYPE_NUMBER = 1;

	/**
	 * Dimension index values are numeric but they're to intended
	 * to be displayed as strings and not as numbers.
	 * Heights are probably a good example.
	 */
	public static final int TYPE_NUMBER_AS_STRING = 2;

	/**
	 * Dimension index values are dates.
	 */
	public static final int TYPE_DATE = 3;

	/**
	 * Indexed by the TYPE_ constants, so their order must match 0 to 3; the texts are loaded once,
	 * when the class is initialised.
	 */
	public static String[] TYPE_STRS = { StandardDialog.getText("visualizer.domainTypeString"),
			StandardDialog.getText("visualizer.domainTypeNumber"),
			StandardDialog.getText("visualizer.domainTypeNumberAsString"),
			StandardDialog.getText("visualizer.domainTypeDate") };

	/** Axis annotation type for each domain type, indexed by domain type. */
	private static final int[] ANNOTATION_TYPES = { DXAxis.ANNOTATION_LABELS, DXAxis.ANNOTATION_VALUES,
			DXAxis.ANNOTATION_LABELS, DXAxis.ANNOTATION_DATES };

	/**
	 * Creates a dimension domain.
	 * 
	 * @param description - the dimension description
	 * @param unit - the dimension units
	 * @param type - the type of the dimension values
	 */
	public DDataDomain(String description, String unit, int type) {
		this(description, unit, type, false);
	}

	/**
	 * Creates a dimension domain.
	 * 
	 * @param description - the dimension description
	 * @param unit - the dimension units
	 * @param type - the type of the dimension values
	 */
	public DDataDomain(String description, String unit, int type, boolean geoReferenceable) {
		this.unit = unit;
		this.description = description;
		this.geoReferenceable = geoReferenceable;
		// Goes through setType so an out-of-range type is rejected already during construction.
		setType(type);
	}

	/**
	 * Returns an annotation type suitable for displaying the axis
	 * domain with a <code>DAxis</code> object.
	 * 
	 * @return an annotation type suitable for displaying the axis domain
	 */
	public int getDXAxisAnnotationType() {
		// Safe to index only because setType keeps type within 0 to 3; for example TYPE_DATE maps
		// to ANNOTATION_DATES.
		return ANNOTATION_TYPES[this.type];
	}

	/**
	 * Maps an annotation type to an annotation method: TYPE_DATE gives ANNOTATION_DATES, TYPE_NUMBER
	 * gives ANNOTATION_VALUES, and every other value, negative ones included, gives
	 * ANNOTATION_LABELS.
	 */
	public static int getDXAxisAnnotationMethod(int annotationType) {
		if (annotationType == TYPE_DATE) {
			return DXAxis.ANNOTATION_DATES;
		} else if (annotationType == TYPE_NUMBER) {
			return DXAxis.ANNOTATION_VALUES;
		} else {
			return DXAxis.ANNOTATION_LABELS;
		}
	}

	/**
	 * Tests if a user specified data points fits inside a domain.
	 * 
	 * @param prototype - the data point to be examined
	 * @return <code>true</code> if the data point fits, otherwise false
	 * @exception RuntimeException if the domain type is unknown
	 */
	public boolean fits(Object prototype) {
		// A null prototype fits every domain type.
		if (prototype == null)
			return true;

		switch (this.type) {
		case TYPE_STRING:
			return true;

		case TYPE_NUMBER:
			return prototype instanceof Number;

		case TYPE_NUMBER_AS_STRING:
			return true;

		// Only java.util.Date and its subclasses fit; numeric timestamps do not.
		case TYPE_DATE:
			return prototype instanceof Date;

		// Not reachable while setType guards the field; it remains for subclasses that assign type
		// directly.
		default:
			throw new RuntimeException("Illegal domain type: " + this.type);
		}
	}

	/**
	 * Returns the axis description of this domain.
	 * 
	 * @return the axis description of this domain
	 */
	public String toAxisDescription() {
		// Null and empty strings count as absent. For example description "Height" and unit "m"
		// give "Height [m]", and unit alone gives "m".
		boolean na = this.description == null || this.description.length() == 0;
		boolean nd = this.unit == null || this.unit.length() == 0;
		if (na) {
			return nd ? "" : this.unit;
		} else {
			return nd ? this.description : this.description + " [" + this.unit + "]";
		}
	}

	/**
	 * Returns a string representation of this domain.
	 * 
	 * @return a string representation of this domain
	 */
	@Override
    public String toString() {
		// Also used as the ordering key for compareTo, so changing this format changes the sort
		// order.
		return toAxisDescription() + " [" + TYPE_STRS[this.type] + "]";
	}

	/**
	 * Tests if another object equals this one.
	 * 
	 * @param object - the other object
	 * @return <code>true</code> if the other object equals this one otherwise <code>false</code>.
	 */
	@Override
    public boolean equals(Object object) {
		if (!(object instanceof DDataDomain))
			return false;
		DDataDomain other = (DDataDomain) object;

		// A null unit or description equals only another null, as the constructor and setters
		// accept null.
		return (this.unit == null ? other.unit == null : this.unit.equals(other.unit))
				&& (this.description == null ? other.description == null : this.description.equals(other.description))
				&& this.type == other.type && this.geoReferenceable == other.geoReferenceable;
	}

	/**
	 * @see java.lang.Comparable#compareTo(Object)
	 */
	@Override
    public int compareTo(Object object) {
		// Orders by display text rather than by fields, so domains that are not equal can still
		// compare as 0; a non-DDataDomain argument throws ClassCastException.
		DDataDomain other = (DDataDomain) object;
		return this.toString().compareTo(other.toString());
	}

	/**
	 * @see #setDescription(String description)
	 */
	public String getDescription() {
		return this.description;
	}

	/**
	 * Set the descriptive axis text. The descriptive axis text is used to label an
	 * axis of the chart.
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @see #setUnit(String units)
	 */
	public String getUnit() {
		return this.unit;
	}

	/**
	 * Set the units axis text. The units axis text is used to label an axis of the
	 * chart.
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * @see #setType(int)
	 */
	public int getType() {
		return this.type;
	}

	/**
	 * @see #getType()
	 */
	public void setType(int type) {
		// Valid types are exactly 0 to 3, the TYPE_ constants.
		if (type > TYPE_DATE || type < TYPE_STRING) {
			throw new IllegalArgumentException("unknown domain type: " + type);
		} else {
			this.type = type;
		}
	}

	@Override
    public int hashCode() {
		// Uses only unit and description, which equals also compares, so equal domains hash alike.
		if (this.unit != null) {
			if (this.description == null) {
				return this.unit.hashCode();
			} else {
				return (this.unit + this.description).hashCode();
			}
		} else {
			if (this.description != null) {
				return this.description.hashCode();
			} else {
				return -1;
			}
		}
	}

	/**
	 * Returns the shared array itself, so callers that modify it change it for every caller.
	 */
	public static String[] getDomainTypes() {
		return TYPE_STRS;
	}

	/**
	 * Anything that is neither a Number nor a Date, null included, defaults to TYPE_STRING.
	 */
	public static int getDefaultTypeForObject(Object object) {
		if (object == null)
			return TYPE_STRING;
		else if (object instanceof Number)
			return TYPE_NUMBER;
		else if (object instanceof Date)
			return TYPE_DATE;
		else
			return TYPE_STRING;
	}

	public boolean isGeoReferenceable() {
		return this.geoReferenceable;
	}

	public void setGeoReferenceable(boolean canBeGeoReference) {
		this.geoReferenceable = canBeGeoReference;
	}
}
