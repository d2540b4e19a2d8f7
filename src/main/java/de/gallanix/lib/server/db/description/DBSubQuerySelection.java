/*
 * Selection that tests one column, or a vector of columns, against a subquery. The negation flag
 * tells the visitor whether to wrap the test in NOT.
 */
package de.gallanix.lib.server.db.description;

import de.gallanix.lib.server.db.stmtgenerator.StatementPart;
import de.gallanix.lib.server.db.stmtgenerator.StatementVisitor;

import java.util.Vector;

public class DBSubQuerySelection extends DBAbstractSubQuerySelection {
	private static final long serialVersionUID = 0;

	/** Means, if this whole selection has to be negated (NOT) */
	private boolean negation = false;


	public DBSubQuerySelection(DBColumn dbColumn, DBQueryDescription subQuery)  {
        this(dbColumn, subQuery, false);
    }

	public DBSubQuerySelection(DBColumn dbColumn, DBQueryDescription subQuery, boolean negation) {
		super(dbColumn, subQuery);
		this.negation = negation;
	}

	/**
	 * The multi-column form takes no negation argument, so doNegate stays false here.
	 */
	public DBSubQuerySelection(Vector dbColumns, DBQueryDescription subQuery) {
		super(dbColumns, subQuery);
	}

	public boolean doNegate() {
		return this.negation;
	}


	public final StatementPart acceptStatementVisitor(StatementVisitor statementVisitor) {
	    return statementVisitor.visitDBSubQuerySelection(this);
	}
}
