package de.gallanix.lib.server.db.description;

import de.gallanix.lib.server.db.stmtgenerator.StatementPart;
import de.gallanix.lib.server.db.stmtgenerator.StatementVisitor;

/**
 * This class can be used to negate another {@see DBSelection}.
 * May be useful for other than subselections.
 */

public class DBNegatedSelection implements DBSelection {

	private static final long serialVersionUID = 0;
	private final DBSelection dbSelection;

	public DBNegatedSelection(DBSelection dbSelection) {
		this.dbSelection = dbSelection;
	}

	public DBSelection getDBSelection() {
		return dbSelection;
	}

	/**
	 * The tables come straight from the wrapped selection, so negating never adds or removes a
	 * table from the query.
	 */
	public DBTable[] getTables() {
		return dbSelection.getTables();
	}

	/**
	 * The visitor gets this wrapper rather than the inner selection, so the generator itself
	 * decides how the negation is written.
	 */
	public final StatementPart acceptStatementVisitor(StatementVisitor statementVisitor) {
		return statementVisitor.visitDBNegatedSelection(this);
	}

}
