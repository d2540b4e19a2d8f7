/*
 * Right outer join between a primary-key table and an importing table; statement generation
 * dispatches it to visitDBRightOuterJoin.
 */
package de.gallanix.lib.server.db.description;

import de.gallanix.lib.server.db.stmtgenerator.StatementPart;
import de.gallanix.lib.server.db.stmtgenerator.StatementVisitor;

public class DBRightOuterJoin extends AbstractDBOuterJoin {

	private static final long serialVersionUID = 0;

    public DBRightOuterJoin(DBTable primaryKeyTable, DBTable importedKeyTable) {
		super(primaryKeyTable, importedKeyTable);
	}

	public final StatementPart acceptStatementVisitor(StatementVisitor statementVisitor) {
        return statementVisitor.visitDBRightOuterJoin(this);
    }
}
