/*
 * Generates PostgreSQL SQL: table references with an optional OUTER prefix, % as the LIKE
 * wildcard, typed literal values, and AS aliases for projection columns and constants. String
 * literals pass through escapeCharacters, which doubles quotes and backslashes and then hands the
 * result to escapeNewLine to turn line breaks into spaces.
 */
package de.gallanix.lib.server.db.stmtgenerator;

import de.gallanix.lib.server.db.description.DBColumn;
import de.gallanix.lib.server.db.description.DBProjectionColumn;
import de.gallanix.lib.server.db.description.DBProjectionConstant;
import de.gallanix.lib.server.db.description.DefaultDBTable;

import java.math.BigDecimal;

/**
 * Genrator for PostgreSQL SQL statements
 * 
 * 
 */
public final class PostgreSQLStatementGenerator extends AbstractIntersectNonSupportedStmtGen {

	@Override
	public StatementPart visitDefaultDBTable(final DefaultDBTable defaultDBTable) {
		final StatementPart sp;
		if (defaultDBTable.isLeftOuterJoinTable()
				|| defaultDBTable.isRightOuterJoinTable()) {
			sp = new StatementPart("OUTER ");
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
		if (value == null) {
			sb.append("NULL");
		} else if (value instanceof String) {
			sb.append("'");
			String tmp = value.toString();
			tmp = escapeCharacters(tmp);
			sb.append(tmp);
			sb.append("'");
		} else if (value instanceof BigDecimal) {
			// BigDecimal values get an explicit cast; for example, 12.50 becomes '12.50'::numeric,
			// with the digits exactly as toString gives them.
			sb.append("'");
			sb.append(value.toString());
			sb.append("'::numeric");
		} else if (value instanceof DBColumn) {
    		// A column value is written as its bare, unquoted name, so a comparison can refer to
    		// another column instead of a literal.
    		sb.append(((DBColumn) value).getName());
		} else {
			sb.append(value.toString());
		}
	}
	
	/**
	 * Doubles single quotes and back-slashes and replaces new lines by spaces.
	 */
	protected String escapeCharacters(final String string) {
	    final StringBuffer sb = new StringBuffer(string);
	    // Scanning from the end means each insert only shifts characters already handled, so the
	    // indices stay valid; for example, a'b\c becomes a''b\\c.
	    for (int i = sb.length() - 1; i >= 0 ; i--) {
	        final char c = sb.charAt(i);
	        if (c == '\'') { // quote
	            sb.insert(i, '\'');
	        } else if (c == '\\') { // back-slah
	            sb.insert(i, '\\');
	        }
	    }
	    return escapeNewLine(sb.toString());
	}
	
	/**
	 * replace NewLine character by empty space
	 */
	protected String escapeNewLine(final String string) {
	    final StringBuffer sb = new StringBuffer(string);
	    // Only \n is replaced, one space per newline, so the length does not change; a carriage
	    // return is left as it is.
	    for (int i = sb.length() - 1; i >= 0 ; i--) {
	        final char c = sb.charAt(i);
	        if (c == '\n') { // new line
	            sb.setCharAt(i, ' ');
	        }
	    }
	    return sb.toString();
	}

	@Override
	protected void appendAliasStatementPart(StatementPart sp, DBProjectionColumn dBProjectionColumn) {
	    // Without a print name no alias is appended, and the column keeps its own name.
	    if (dBProjectionColumn.getPrintName() != null) {
	        sp.appendStatementPart(new StatementPart(" AS " + dBProjectionColumn.getPrintName()));
	    }
	}

	@Override
	protected void appendProjectionConstantStatementPart(StatementPart sp, DBProjectionConstant dBProjectionConstant) {
	    // The constant value and the print name are concatenated as given; for example, value 1
	    // with print name flag yields 1 AS flag.
	    sp.appendStatementPart(new StatementPart(dBProjectionConstant.getConstantValue() + " AS " + dBProjectionConstant.getPrintName()));
	}
}
