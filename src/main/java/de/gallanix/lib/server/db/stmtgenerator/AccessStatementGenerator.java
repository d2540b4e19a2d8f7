/*
 * Renders Access SQL table references, supplies % as the LIKE wildcard and formats literal values.
 * A table flagged as a left or right outer join table is prefixed with OUTER, and that flag is
 * then cleared on the table object, so rendering the same table again yields no prefix.
 */
package de.gallanix.lib.server.db.stmtgenerator;

import de.gallanix.lib.server.db.description.DefaultDBTable;

/**
 * Genrator for Access SQL statements.
 */

public final class AccessStatementGenerator extends AbstractIntersectNonSupportedStmtGen {
	
	// methods
	
	@Override
	public StatementPart visitDefaultDBTable(final DefaultDBTable defaultDBTable) {
		final StatementPart sp;
		// The left flag is checked first; when both flags are set, only the left one is cleared in
		// this call.
		if (defaultDBTable.isLeftOuterJoinTable()) {
			sp = new StatementPart("OUTER ");
			defaultDBTable.setLeftOuterJoinTable(false);
		} else if (defaultDBTable.isRightOuterJoinTable()) {
			sp = new StatementPart("OUTER ");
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
		// null becomes the bare keyword NULL; numbers and other non-string objects are written
		// unquoted through toString.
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
