/*
 * Generates HSQLDB SQL fragments on top of the shared generator: table references that may carry
 * an OUTER prefix, % as the LIKE wildcard, and literal values with quote doubling.
 */
package de.gallanix.lib.server.db.stmtgenerator;

import de.gallanix.lib.server.db.description.DefaultDBTable;

/**
 * Specialized implementation for the HSQLDB database
 * 
 */

public class HsqldbStatementGenerator extends AbstractIntersectNonSupportedStmtGen {
	
	@Override
	public StatementPart visitDefaultDBTable(final DefaultDBTable defaultDBTable) {
		final StatementPart sp;
		// Either outer-join flag yields OUTER, and both flags are reset, so the prefix appears
		// once per marking even when the table is visited again.
		if (defaultDBTable.isLeftOuterJoinTable() || defaultDBTable.isRightOuterJoinTable()) {
			sp = new StatementPart("OUTER ");
			defaultDBTable.setLeftOuterJoinTable(false);
			defaultDBTable.setRightOuterJoinTable(false);
		} else {
			sp = StatementPart.createEmpty();
		}
		// A table T in schema S with alias a renders as S.T a; without a schema or an alias, those
		// pieces are simply left out.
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
