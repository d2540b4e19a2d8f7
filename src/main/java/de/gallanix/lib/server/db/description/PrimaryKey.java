/*
 * Column that is part of its table's primary key. It is built like any DBColumn, optionally with
 * an SQL type. Statement visitors reach it through visitPrimaryKey instead of the general column
 * path.
 */
package de.gallanix.lib.server.db.description;

import de.gallanix.lib.server.db.stmtgenerator.StatementPart;
import de.gallanix.lib.server.db.stmtgenerator.StatementVisitor;

public final class PrimaryKey extends DBColumn {
    private static final long serialVersionUID = 0L;
    
	public PrimaryKey(
	    final DBTable dbTable, 
	    final String columnName) {
		super(dbTable, columnName);
	}

	public PrimaryKey(
	    final DBTable dbTable, 
	    final String columnName,
		final int sqlType) {
		super(dbTable, columnName, sqlType);
	}

    /**
     * Double dispatch lets generators render key columns differently.
     */
    @Override
    public final StatementPart acceptStatementVisitor(
    		final StatementVisitor statementVisitor) {
        return statementVisitor.
        	visitPrimaryKey(this);
    }

}
