package de.gallanix.lib.server.db.description;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Vector;

/**
 * A DBProjection holds all data about
 * <ul>
 * <li>the DBProjectionColumn of the <select> statement
 * <li>the DBProjectionConstant of the <select> statement
 * <li>the distinct-clause of the <select> statement
 * </ul>
 * To build a validating SQL-Statement all data
 * in the DBProjectionColumn must belong to a table of this DBDescription.
 */
public class DBProjection implements Serializable, Cloneable {

	private static final long serialVersionUID = 0;

	/**
	 * The inserted DBProjectionColumns.
	 */
	private final Vector<DBProjectionColumn> projectionColumnVector = new Vector<DBProjectionColumn>();

	/**
	 * The inserted DBProjectionColumns.
	 */
	private DBProjectionColumn[] projectionColumns;

	/**
	 * The distinct-clause of the select statement.
	 */
	private boolean distinct;

	private final ArrayList<DBProjectionConstant> projectionConstants;

	/**
	 * Creates a new DBProjection with distinct == false
	 */
	public DBProjection() {
		this(false);
	}

	/**
	 * Creates a new DBProjection with the specified parameters.
	 * @param distinct the distinct-clause
	 */
	public DBProjection(boolean distinct) {
		this.distinct = distinct;
		this.projectionConstants = new ArrayList<DBProjectionConstant>();
	}

	/**
	 * Sets, if the system should use the distinct-clause.
	 * @param distinct
	 */
	public void setDistinct(boolean distinct) {
		this.distinct = distinct;
	}

	/**
	 * Checks if this projection uses the distinct-clause.
	 * @return flag, if the projection uses the distinct-clause
	 */
	public boolean isDistinct() {
		return distinct;
	}

	/**
	 * Adds a new projection-column to this DBProjection. If the column
	 * already exists, nothing will be changed and false will be returned.
	 *
	 * @param projectionColumn the new projection column. Must not be null.
	 * @return true if the column was added now. false if the column already exists
	 */
	public final boolean addProjectionColumn(DBProjectionColumn projectionColumn) {
		if (projectionColumn == null) {
            throw new IllegalArgumentException("ProjectionColumn may not be null");
        }
        // Duplicates are found through DBProjectionColumn.equals, which compares name, table and
        // alias. The same column under two different aliases is therefore added twice.
        if (!projectionColumnVector.contains(projectionColumn)) {
            projectionColumnVector.addElement(projectionColumn);
            projectionColumns = null;
            return true;
        }
        return false;
	}

	/**
	 * Adds a new column to this DBProjection. If the column
	 * is not a DBProjectionColumn it is wrapped in a DBProjectionColumn.
	 * The column must not be null. If the column
	 * already exists, nothing will be changed and false will be returned.
	 *
	 * @param column the new column. Must not be null.
	 * @return true if the column was added now. false if the column already exists
	 */
	public final boolean addProjectionColumn(DBColumn column) {
		if (column == null) {
			throw new IllegalArgumentException("ProjectionColumn may not be null");
		}
		DBProjectionColumn projectionColumn;
		if (column instanceof DBProjectionColumn) {
			projectionColumn = (DBProjectionColumn)column;
		} else {
			projectionColumn = new DBProjectionColumn(column);
		}
		return addProjectionColumn(projectionColumn);
	}

	/**
	 * Returns the currently installed DBProjectionColumns.
	 * @return the array of inserted DBProjectionColumns
	 */
	public final DBProjectionColumn[] getProjectionColumns() {
		if (projectionColumns == null) {
			int projectionColumnCount = projectionColumnVector.size();
			projectionColumns = new DBProjectionColumn[projectionColumnCount];
			projectionColumnVector.copyInto(projectionColumns);
		}
		return projectionColumns;
	}

	/**
	 * Return a clone of this projection
	 */
	public Object clone() {
		DBProjection dbProj = new DBProjection(distinct);

		DBProjectionColumn[] cols = getProjectionColumns();
		for (int i = 0; i < cols.length; i++) {
			dbProj.addProjectionColumn(cols[i]);
		}
		DBProjectionConstant[] constants = getProjectionConstants();
		for (int i = 0; i < constants.length; i++) {
			dbProj.addProjectionConstant(constants[i]);
		}

		return dbProj;
	}

	/**
	 * Adds a new projection-constant to this DBProjection. Unlike in the case of
	 * {@link #addProjectionColumn(DBColumn)}, insertion of a projection-constant is
	 * <b>not</b> dependent on the uniqueness of the added projection-constant;
	 * thus, methods that rely on the uniqueness of the stored data (like
	 * {@link #getColumnIndex(DBProjectionColumn)}) may produce incorrect results.
	 */
	public final boolean addProjectionConstant(DBProjectionConstant projectionConstant) {
		return this.projectionConstants.add(projectionConstant);
	}

	/**
	 * Returns the currently installed DBProjectionConstants.
	 *
	 * @return the array of inserted DBProjectionConstants
	 */
	public final DBProjectionConstant[] getProjectionConstants() {
		// A new array is built on every call, unlike getProjectionColumns, so callers may change
		// the result freely.
		return this.projectionConstants.toArray(new DBProjectionConstant[0]);
	}
	/**
	 * Looks up the zero based index of a projection column returning the
	 * projection column object.
	 *
	 * @param projectionColumn the projection column object to be looked up
	 *        the projection column will be identified by its table,
	 *        column name and alias.
	 *
	 * @return the ordinal position of the column within the projection
	 *         or -1 if this column is not projected.
	 *
	 * @see #addProjectionColumn(DBProjectionColumn)
	 */
	public int getColumnIndex(DBProjectionColumn projectionColumn) {
		for (int i = 0; i < this.projectionColumnVector.size(); i++) {
			if (projectionColumn.equals(this.projectionColumnVector.get(i))) return i;
		}

		return -1;
	}

	/**
	 * Answers the position of a column looking up among the
	 * projection columns, returning either the column itself
	 * or the standalone projection column formed from it.
	 *
	 * @param column the column to be looked up
	 *
	 * @return the ordinal position of the column within the projection
	 *         or -1 if this column is not projected.
	 *
	 * @see #addProjectionColumn(DBColumn)
	 */
	public int getColumnIndex(DBColumn column) {
		for (int i = 0; i < this.projectionColumnVector.size(); i++) {
			if (column.equals(this.projectionColumnVector.get(i))) {
				DBProjectionColumn projColumn = this.projectionColumnVector.get(i);
				// An aliased entry never reaches here anyway, since DBProjectionColumn.equals
				// returns false against an aliased column. This check also guards the case where
				// the argument is itself a DBProjectionColumn.
				if (projColumn.getPrintName() == null)
					return i; // found a matching projection column which is not
						  // itself a standalone projection column
			}
		}

		return -1;
	}

}
