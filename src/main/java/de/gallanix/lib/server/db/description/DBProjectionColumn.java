package de.gallanix.lib.server.db.description;

/**
 * Holds all informations about a column which is to be in the select-clause of a database query.
 */

public final class DBProjectionColumn extends DBColumn {

	private static final long serialVersionUID = 0;

	/**
	 * The alias for this DBProjectionColumn
	 */
	private final String alias;

	/**
	 * The aggregation function applied on
	 * this column in the current query description.
	 * If none, this aggregation will be <code>NONE</code>
	 */
	private AggregationConstants curAggConst = AggregationConstants.NONE;


	/**
	 * Constructs a DBProjectionColumn with the specified parameters and a null alias.
	 */
	public DBProjectionColumn(DBTable dbTable, String name) {
		this(dbTable, name, null);
	}

	/**
	 * Constructs a DBProjectionColumn with the specified parameters.
	 * @param dbTable the dbTable associated with this DBProjectionColumn.
	 * @param name the name of the column of this DBProjectionColumn
	 * @param alias the alias for this DBProjectionColumn
	 */
	public DBProjectionColumn(DBTable dbTable, String name, String alias) {
		super(dbTable, name);
		this.alias = alias;
	}

	/**
	 * Constructs a DBProjectionColumn with the specified parameters.
	 * @param dbTable the dbTable associated with this DBProjectionColumn.
	 * @param name the name of the column of this DBProjectionColumn
	 * @param sqlType the SQL type of this DBProjectionColumn
	 */
	public DBProjectionColumn(DBTable dbTable, String name, int sqlType) {
		this(dbTable, name, null, sqlType);
	}

	/**
	 * Constructs a DBProjectionColumn with the specified parameters.
	 * @param dbTable the dbTable associated with this DBProjectionColumn.
	 * @param name the name of the column of this DBProjectionColumn
	 * @param alias the alias for this DBProjectionColumn
	 * @param sqltype the SQL type of this DBProjectionColumn
	 */
	public DBProjectionColumn(DBTable dbTable, String name, String alias, int sqltype) {
		super(dbTable, name, sqltype);
		this.alias = alias;
	}

	/**
	 * Constructs a DBProjectionColumn from a DBColumn and a specified alias.
	 * @param dbColumn the DBColumn used to construct this DBProjectionColumn. Must not be null.
	 * @param alias the alias for this DBProjectionColumn
	 */
	public DBProjectionColumn(DBColumn dbColumn, String alias) {
		this(dbColumn.getTable(), dbColumn.getName(), alias);
	}

	/**
	 * Constructs a DBProjectionColumn from a DBColumn and a null alias.
	 * @param dbColumn the DBColumn used to construct this DBProjectionColumn. Must not be null.
	 */
	public DBProjectionColumn(DBColumn dbColumn) {
		this(dbColumn, null);
	}

	/**
	 * Returns the alias / print name of this DBProjectionColumn.
	 * @return the alias of this DBProjectionColumn
	 */
	public String getPrintName() {
		return alias;
	}

	/**
	 * Additionally examines equality of the alias.
	 * @param o the DBProjectionColumn wich is to be compared to this DBProjectionColumn
	 * @return true means: the object o is equal to this, false means: the object o is not equal to this
	 */
	public boolean equals(Object o) {
		if (this == o) {
            return true;
        }
        // When the other object is not a projection column, an alias makes the two unequal. A
        // projected column "AS x" never equals its base column.
        if (o == null || !(o instanceof DBProjectionColumn)) {
            if (this.getPrintName() == null) {
                return super.equals(o);
            }
            return false;
        }

        DBProjectionColumn other = (DBProjectionColumn) o;

        // A null alias matches only a null alias, and aliases are compared case-sensitively.
        return (getName().equals(other.getName()) &&
                getTable().equals(other.getTable()) &&
                (getPrintName() != null?
                 getPrintName().equals(other.getPrintName()) :
                 other.getPrintName() == null));
	}

	/**
	 * Hashing on the name alone keeps hashCode consistent with equals whatever the table and alias
	 * are. Columns that share a name collide in hash buckets.
	 */
	public int hashCode() {
		return getName().hashCode();
	}

	/**
	 * Applies a certain aggregation function on this projection column.
	 * @see AggregationConstants
	 * @param aggConst the aggregation function to be set
	 */
	public final void setAggregationFunction(AggregationConstants aggConst) {
		this.curAggConst = aggConst;
	}

	/**
	 * Checks the currently installed aggregation function. This will be one of
	 * the constants of the enum <code>AggregationConstants</code>
	 * @return an element from the enum <code>AggregationConstants</code>
	 * @see AggregationConstants
	 */
	public final AggregationConstants getAggregationFunction() {
		return curAggConst;
	}

}
