/*
 * Generates Microsoft SQL Server SQL that expresses outer joins with the *= and =* operators
 * rather than OUTER keywords. The constructor declares outer joins as supported. Left and right
 * outer join nodes are routed through makeJoin with a marker thunk on one side. The overridden
 * five-argument makeJoin then concatenates the primary key, a marker, the equals sign, a marker
 * and the imported key.
 */
package de.gallanix.lib.server.db.stmtgenerator;

import de.gallanix.lib.server.db.description.DBLeftOuterJoin;
import de.gallanix.lib.server.db.description.DBRightOuterJoin;
import de.gallanix.lib.server.db.description.DefaultDBTable;
import de.gallanix.lib.server.db.description.ImportedKey;
import de.gallanix.lib.server.db.description.PrimaryKey;

/**
 * Genrator for Microsoft SQL Server SQL statements
 * 
 * 
 */

public final class MsSqlServerStatementGenerator extends AbstractIntersectNonSupportedStmtGen {

    public MsSqlServerStatementGenerator() {
        super(new DefaultFeatureDescription(true));
    }
    
	@Override
	public StatementPart visitDefaultDBTable(final DefaultDBTable defaultDBTable) {
		// No OUTER prefix is added for this database, because the outer join is carried by the
		// operator produced in makeJoin.
		final StatementPart sp = StatementPart.createEmpty();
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
	
	/**
	 * Shared stateless thunk that ignores its argument and yields the * that turns = into an outer
	 * join operator.
	 */
	private static StatementPartThunk outerJoinStatementPartThunk = new StatementPartThunk() {
	    @Override
	    public StatementPart call(final StatementNode arg) {
	        return new StatementPart("*");
	    }
	};
	
	@Override
	public StatementPart visitDBLeftOuterJoin(DBLeftOuterJoin dBLeftOuterJoin) {
	    // With the marker on the primary-key side, a left outer join renders as pk*=ik; the right
	    // variant below yields pk=*ik.
	    return makeJoin(dBLeftOuterJoin, outerJoinStatementPartThunk, emptyStatementPartThunk);
	}

	@Override
	public StatementPart visitDBRightOuterJoin(DBRightOuterJoin dBRightOuterJoin) {
	    return makeJoin(dBRightOuterJoin, emptyStatementPartThunk, outerJoinStatementPartThunk);
	}

    @Override
    protected void makeJoin(PrimaryKey pk, ImportedKey ik, StatementPart sp,
            StatementPartThunk leftThunk, StatementPartThunk rightThunk)
    {
        // Both keys render through this same visitor; with two empty thunks the output is just
        // pk=ik, with no spaces around the equals sign.
        sp.appendStatementPart(pk.acceptStatementVisitor(this));
        sp.appendStatementPart(leftThunk.call(pk));
        sp.appendStatementPart(new StatementPart("="));
        sp.appendStatementPart(rightThunk.call(ik));
        sp.appendStatementPart(ik.acceptStatementVisitor(this));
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
