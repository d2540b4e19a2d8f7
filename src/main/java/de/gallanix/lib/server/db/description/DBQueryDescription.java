package de.gallanix.lib.server.db.description;

import de.gallanix.lib.server.db.predicate.Predicate;
import de.gallanix.lib.server.db.stmtgenerator.StatementNode;
import de.gallanix.lib.server.db.stmtgenerator.StatementPart;
import de.gallanix.lib.server.db.stmtgenerator.StatementVisitor;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Describes a select statement with fields,
 * tables and selections.
 */
public class DBQueryDescription extends AbstractSelectionEnabledDBDescription implements StatementNode {

	private static final long serialVersionUID = 0;

	/**
	 * These codes are stored in parallel with the added descriptions. Any other int is accepted by
	 * addDBDescription unchecked.
	 */
	public static final int UNION = 0;

	public static final int INTERSECT = 1;

	public static final int EXCEPT = 2;

	/**
	 * This class holds the data for the projections of a query
	 * (distinct, columns and constants)
	 */
	private DBProjection projection;

	/**
	 * The DBQueryDescs which are combined with this DBQueryDescription
	 * by union, intersect or except.
	 */
	private final Vector<DBQueryDescription> addedDBQDescVector = new Vector<DBQueryDescription>();
	/**
	 * The array caches addedDBQDescVector. It is cleared on every add and on clear.
	 */
	private DBQueryDescription[] addedDBQDescs = null;
	private final Vector<Integer> addedOperationVector = new Vector<Integer>();
	private Integer[] addedOperations = null;

	/**
	 * The Joins which are installed for this DBDescription
	 */
	private final Vector joinVector = new Vector();
	private DBJoin[] joins = null;

	/**
	 * The group by description for this query description. May be null.
	 */
	private DBGroupByDesc groupByDesc = null;

	/**
	 * The optional order-by clause of this query.
	 * We suppose that this is a valid SQL-order by clause.
	 * It can be null.
	 */
	private String orderClause;


	/**
	 * Transient and filled lazily by getPredicate. Selections added after the first lookup are not
	 * indexed there.
	 */
	protected transient Dictionary<String, Predicate> predicates;

	protected boolean parenthesized;

	public DBQueryDescription() {
	}

	/**
	 * This method clears all components of the description.
	 * After that the description is equivalent to a fresh
	 * constructed description.
	 */
	public void clear() {

		super.clear();

		// The lazily built array caches are reset together with their vectors, or the getters
		// would return pre-clear contents.
		this.addedDBQDescVector.setSize(0);
		this.addedDBQDescs = null;

		this.addedOperationVector.setSize(0);
		this.addedOperations = null;

		this.joinVector.setSize(0);
		this.joins = null;

		// After clear, getProjectionColumns and getProjectionConstants throw NullPointerException
		// until a new projection is set.
		this.projection = null;

		this.orderClause = null;

		this.groupByDesc = null;
	}

	/**
	 * Sets the {@link DBGroupByDesc} of this query. This should be done AFTER
	 * initializing the projection but BEFORE/AFTER adding any selections and
	 * before the generation of the statement string, if one wants to design
	 * things nicely.
	 *
	 * @param groupByDesc the DBGroupByDesc to be installed
	 */
	public void setGroupByDesc(DBGroupByDesc groupByDesc) {
		// A group-by or projection can be set only once. clear() is the only way to replace
		// either.
		if (this.groupByDesc != null) {
            throw new IllegalStateException("Cannot set another Group-By-Description. Clear DBGroupByDesc first!");
        }
        this.groupByDesc = groupByDesc;
	}

	public DBGroupByDesc getGroupByDesc() {
		return this.groupByDesc;
	}

	/**
	 * Sets the {@link DBProjection} of this query. This should be done before/AFTER
	 * adding any selections and before the generation of the statement string,
	 * if one wants to design things nicely.
	 * @param projection the DBProjection to be installed
	 */
	public void setProjection(DBProjection projection) {
		if (this.projection != null) {
            throw new IllegalStateException("Cannot set another projection. Clear DBDescription first!");
        }
        this.projection = projection;

        // extract the contained columns to determine the participating DBTables
        DBProjectionColumn[] projCols = this.projection.getProjectionColumns();
        for (int i = 0; i < projCols.length; i++) {
            DBProjectionColumn projectionColumn = projCols[i];
            DBTable dbTable = projectionColumn.getTable();

            // now add this table (if necessary)
            addDBTable(dbTable);
        }
	}

	/**
	 * Returns the {@link DBProjection} of this query.
	 * @return the currently installed DBProjection
	 */
	public DBProjection getProjection() {
		return this.projection;
	}

	/**
	 * Sets the orderByClause of this DBDescription. The orderByClause must
	 * be a valid SQL Order-by Clause. A leading "order by " is stripped.
	 * @param orderClause the order by Clause
	 */
	public void setOrderClause(String orderClause) {
		// The prefix is matched case-insensitively against exactly one space. "ORDER BY a" becomes
		// "a", while "order  by a" is kept unchanged.
		if (orderClause != null && orderClause.regionMatches(true, 0, "order by ", 0, "order by ".length())) {
			this.orderClause = orderClause.substring("order by ".length());
		} else {
			this.orderClause = orderClause;
		}
	}

	/**
	 * Returns the currently installed order-by clause.
	 * If there is none then <code>null</code> will be returned.
	 * Note that we suppose that this is a valid SQL-Order By clause.
	 * @return the currently installed order-by clause
	 */
	public String getOrderClause() {
		return orderClause;
	}

	/**
	 * Adds a new UNION to this query description.
	 * @see #addDBDescription(DBQueryDescription, int)
	 */
	public void addUnion(DBQueryDescription dbQDesc) {
		addDBDescription(dbQDesc, UNION);
	}

	/**
	 * Adds a new INTERSECT to this query description.
	 * @see #addDBDescription(DBQueryDescription, int)
	 */
	public void addIntersect(DBQueryDescription dbQDesc) {
		addDBDescription(dbQDesc, INTERSECT);
	}

	/**
	 * Adds a new EXCEPT to this query description.
	 * @see #addDBDescription(DBQueryDescription, int)
	 */
	public void addExcept(DBQueryDescription dbQDesc) {
		addDBDescription(dbQDesc, EXCEPT);
	}

	/**
	 * addDBDescription adds a OTHER union, intersect, ..., description to this Description
	 */
	public void addDBDescription(DBQueryDescription dbDesc, int operation) {
		this.addedDBQDescVector.addElement(dbDesc);
        this.addedDBQDescs = null;

        this.addedOperationVector.addElement(new Integer(operation));
        this.addedOperations = null;
	}

	/**
	 * addJoin adds a join which is stored for the query generation later on
	 */
	public void addJoin(DBJoin dbJoin) {
		// Zero-length joins are only reported on stdout and then dropped. Joins go through
		// addSelection, not joinVector.
		if (!dbJoin.isZeroLength()) {
            addSelection(dbJoin);
        } else {
            System.out.println("WARNING: zero length DBJoin detected");
            Thread.dumpStack();
        }
	}

	public DBProjectionColumn[] getProjectionColumns() {
		return this.projection.getProjectionColumns();
	}

	public DBProjectionConstant[] getProjectionConstants() {
		return this.projection.getProjectionConstants();
	}

	/**
	 * This returns null, not an empty array, when no group-by is set.
	 */
	public DBGroupByNode[] getGroupByNodes() {
		if (this.groupByDesc != null) {
            return this.groupByDesc.getGroupByNodes();
        }
        return null;
	}

	/**
	 * getJoins returns the array of added dbJoins from the Description
	 */
	public DBJoin[] getJoins() {
		if (this.joins == null) {
			int joinCount = this.joinVector.size();
            this.joins = new DBJoin[joinCount];
            this.joinVector.copyInto(this.joins);
		}
		return this.joins;
	}

	/**
	 * getAddedDBDescs returns the array of added DBQueryDescriptions from the Description
	 */
	public DBQueryDescription[] getAddedDBDescs() {
		if (this.addedDBQDescs == null) {
            int addedDBQDescCount = this.addedDBQDescVector.size();
            this.addedDBQDescs = new DBQueryDescription[addedDBQDescCount];
            this.addedDBQDescVector.copyInto(this.addedDBQDescs);
		}
		return this.addedDBQDescs;
	}

	/**
	 * getAddedOperations returns the array of added operations from the Description
	 */
	public Integer[] getAddedOperations() {
		if (this.addedOperations == null) {
            int addedOperationCount = this.addedOperationVector.size();
            this.addedOperations = new Integer[addedOperationCount];
            this.addedOperationVector.copyInto(this.addedOperations);
		}
		return this.addedOperations;
	}

	public Predicate getPredicate(String name) {
		// The first match is built once, and later selections are not seen. Equal predicate names
		// overwrite each other, so the last one wins.
		if (predicates == null) {
			predicates = new Hashtable<String, Predicate>();
			DBSelection[] selections = getSelections();
			int size = selections.length;
			for (int i=0; i<size; i++) {
				DBSelection sel = selections[i];
				if (sel instanceof DBPredicateSelection) {
					Predicate predicate = ((DBPredicateSelection)sel).getPredicate();
					predicates.put(predicate.getName(), predicate);
				}
			}
		}
		Predicate pred = predicates.get(name);
		if (pred != null) {
			return pred;
		} else {
			// Lookup searches the query itself first, then each added union, intersect or except
			// query in insertion order, recursing into them.
			for (int i=0; i < addedDBQDescVector.size(); i++) {
				DBQueryDescription dbQDesc = addedDBQDescVector.elementAt(i);
				pred = dbQDesc.getPredicate(name);
				if (pred != null) {
					return pred;
				}
			}
		}
		return null;
	}


	public final StatementPart acceptStatementVisitor(StatementVisitor statementVisitor) {
					return statementVisitor.visitDBQueryDescription(this);
		  }



	/**
	 * Returns the parenthesized flag.
	 * @return boolean
	 */
	public boolean isParenthesized() {
		return parenthesized;
	}

	/**
	 * Sets the parenthesized flag.
	 * @param parenthesized The parenthesized flag to set
	 */
	public void setParenthesized(boolean parenthesized) {
		this.parenthesized = parenthesized;
	}
}
