/*
 * Produces Informix SQL fragments: table references, % as the LIKE wildcard and literal values.
 * Informix writes outer joins as an OUTER keyword before the table, so a table flagged for a left
 * or right outer join gets that prefix.
 */
package de.gallanix.lib.server.db.stmtgenerator;

import de.gallanix.lib.server.db.description.DefaultDBTable;

/**
 * Genrator for Informix SQL statements
 * 
 * 
 */

public final class InformixStatementGenerator extends AbstractIntersectNonSupportedStmtGen {
	
	// methods
	
	@Override
	public StatementPart visitDefaultDBTable(final DefaultDBTable defaultDBTable) {
		final StatementPart sp;
		if (defaultDBTable.isLeftOuterJoinTable()
				|| defaultDBTable.isRightOuterJoinTable()) {
			sp = new StatementPart("OUTER ");
			// Both flags are reset after use, so rendering the same table object again does not
			// repeat the keyword.
			defaultDBTable.setLeftOuterJoinTable(false);
			defaultDBTable.setRightOuterJoinTable(false);
		} else {
			sp = StatementPart.createEmpty();
		}
		if (defaultDBTable.getSchemaName() != null) {
			sp.appendStatementPart(new StatementPart(defaultDBTable
					.getSchemaName()));
			sp.appendStatementPart(new StatementPart("."));
		}
		sp.appendStatementPart(new StatementPart(defaultDBTable.getTableName()));
		if (defaultDBTable.getAlias() != null) {
			sp.appendStatementPart(new StatementPart(" "));
			sp.appendStatementPart(new StatementPart(defaultDBTable.getAlias()));
		}
		return sp;
	}
	
	@Override
	protected char getWildChar() {
		return '%';
	}
	
	@Override
	protected void appendValue(final StringBuffer sb, final Object value) {
		// NULL stays an unquoted keyword, and numbers and other objects go out through toString
		// without quotes.
		if (value == null) {
			sb.append("NULL");
		} else if (value instanceof String) {
			sb.append("'");
			// double single quotes so the value stays inside the literal
			sb.append(value.toString().replace("'", "''"));
			sb.append("'");
		} else {
			sb.append(value.toString());
		}
	}
}
