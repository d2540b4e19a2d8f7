package de.gallanix.lib.server.db.description;

import de.gallanix.lib.server.db.stmtgenerator.StatementPart;
import de.gallanix.lib.server.db.stmtgenerator.StatementVisitor;

// A left outer join uses the table on the left side (FROM)
// and adds the table on the right side (JOIN) to act as if
// they were both in FROM.
// If there are rows in the left side which have no match
// on the right side, these rows appear as is
// which means that the fields which should be
// filled with data from the right side are null.
public class DBLeftOuterJoin extends AbstractDBOuterJoin {

    private static final long serialVersionUID = 0;

    /**
     * The first argument becomes the left-hand table, the second the one whose imported keys drive
     * the join condition.
     */
    public DBLeftOuterJoin(DBTable primaryKeyTable, DBTable importedKeyTable) {
        super(primaryKeyTable, importedKeyTable);
    }

    @Override
    public final StatementPart acceptStatementVisitor(StatementVisitor statementVisitor) {
        return statementVisitor.visitDBLeftOuterJoin(this);
    }
}
