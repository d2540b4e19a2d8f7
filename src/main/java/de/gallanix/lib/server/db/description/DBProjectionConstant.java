package de.gallanix.lib.server.db.description;

import java.io.Serializable;

/**
 * Constants in aggregate projections should be checked if they are
 * functionally dependent on the group by clause of the corresponding
 * query. Fortunately, they all are, as they are constants of the query.
 * Thus constants should be inserted through this class for further
 * processing.
 *
 */
public class DBProjectionConstant implements Serializable {

    private static final long serialVersionUID = 0;

	/** The alias for this projection constant */
	private final String alias;

	/** Constant value */
	private final String value;

	/**
	 * Creates a new DBProjectionConstant with the specified parameters.
	 *
	 * @param value the SQL representation of the constant value
	 * @param alias the alias for this DBProjectionConstant
	 *              (can be null)
	 */
	public DBProjectionConstant(String value, String alias) {
		this.alias = alias;
		this.value = value;
	}

	/**
	 * Returns the alias / print name of this DBProjectionConstant.
	 * @return the alias of this DBProjectionConstant
	 */
	public String getPrintName() {
		return alias;
	}

	/**
	 * Returns the constant value
	 *
	 * @return the constant value as SQL string
	 */
	public String getConstantValue() {
		return this.value;
	}
}
