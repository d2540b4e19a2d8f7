/*
 * Generates Oracle SQL: tables render as an optional schema, the name and an optional alias; outer
 * joins use the (+) marker; EXCEPT maps to MINUS; and dates become TO_DATE calls.
 * visitDBQueryDescription assembles the select, from, where, group by, set and order by clauses.
 * makeSetClause visits each added query with this same generator, so combined queries follow the
 * same rules. Outer joins are declared supported through the feature description passed in the
 * constructor.
 */
package de.gallanix.lib.server.db.stmtgenerator;

import de.gallanix.lib.server.db.description.DBJoin;
import de.gallanix.lib.server.db.description.DBLeftOuterJoin;
import de.gallanix.lib.server.db.description.DBProjectionColumn;
import de.gallanix.lib.server.db.description.DBProjectionConstant;
import de.gallanix.lib.server.db.description.DBQueryDescription;
import de.gallanix.lib.server.db.description.DBRightOuterJoin;
import de.gallanix.lib.server.db.description.DefaultDBTable;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Genrator for Oracle SQL statements
 * 
 */

public final class OracleStatementGenerator extends AbstractStatementGenerator {
	
    public OracleStatementGenerator() {
        super(new DefaultFeatureDescription(true));
    }
    
	/**
	 * Java pattern that must match the Oracle mask YYYY-MM-DD HH24:MI:SS written in appendValue;
	 * the two have to change together.
	 */
	protected static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	
	/**
	 * Builds the set operation clause (UNION, INTERSECT, MINUS) for the
	 * added query descriptions.
	 * 
	 * @param dbDesc
	 *        <code>DBQueryDescription</code> which should provide data for
	 *        the clause
	 * @return clause
	 */
	private StatementPart makeSetClause(final DBQueryDescription dbDesc) {
		final StatementPart sp = StatementPart.createEmpty();
		// addedOperations is read by the same index as addedDBDescs, so the two arrays must be
		// parallel and the operations array at least as long.
		final DBQueryDescription[] addedDBDescs = dbDesc.getAddedDBDescs();
		final Integer[] addedOperations = dbDesc.getAddedOperations();
		for (int i = 0; i < addedDBDescs.length; i++) {
			// append set operation, UNION, INTERSECT, MINUS
			final Integer op = addedOperations[i];
			String opString = null;
			switch (op.intValue()) {
			case DBQueryDescription.UNION:
				opString = "\nUNION\n";
				break;
			case DBQueryDescription.INTERSECT:
				opString = "\nINTERSECT\n";
				break;
			case DBQueryDescription.EXCEPT:
				opString = "\nMINUS\n";
				break;
			default:
				break;
			}
			// Each added query is visited recursively, so a nested description contributes its own
			// set clause; for example, one UNION entry gives the first query, a newline-wrapped
			// UNION, then the second query.
			final DBQueryDescription addedDBDesc = addedDBDescs[i];
			sp.appendStatementPart(new StatementPart(opString))
					.appendStatementPart(addedDBDesc.acceptStatementVisitor(this));
		}
		return sp;
	}
	
	@Override
	public StatementPart visitDefaultDBTable(final DefaultDBTable defaultDBTable) {
		final StatementPart sp = StatementPart.createEmpty();
		if (defaultDBTable.getSchemaName() != null) {
			sp.appendStatementPart(new StatementPart(defaultDBTable.getSchemaName()));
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
	public StatementPart visitDBQueryDescription(final DBQueryDescription dBQueryDescription) {
		final StatementPart sp;
		// The set clause comes after WHERE and GROUP BY and before ORDER BY, so the grouping
		// belongs to this query and the ordering comes after all combined queries.
		sp = makeSelectClause(dBQueryDescription).appendStatementPart(makeFromClause(dBQueryDescription))
				.appendStatementPart(makeWhereClause(dBQueryDescription))
				.appendStatementPart(makeGroupByClause(dBQueryDescription))
				.appendStatementPart(makeSetClause(dBQueryDescription))
				.appendStatementPart(makeOrderClause(dBQueryDescription));
		// The parentheses wrap the whole assembled statement, order clause included, so it can
		// stand as an operand inside another set operation.
		if (dBQueryDescription.isParenthesized()) {
			return new StatementPart("(").appendStatementPart(sp)
						.appendStatementPart(new StatementPart(")"));
		} else {
			return sp;
		}
	}

	@Override
	public StatementPart visitDBJoin(DBJoin dBJoin) {
	    // Without a first column the join is handed to makeJoin with no markers; otherwise the two
	    // columns are joined as col1 = col2, with spaces.
	    if (dBJoin.getDBColumn1() == null) {
	        return makeJoin(dBJoin, emptyStatementPartThunk, emptyStatementPartThunk);
	    } else {
	        StatementPart sp = dBJoin.getDBColumn1().acceptStatementVisitor(this);
	        sp.appendStatementPart(new StatementPart(" = "));
	        sp.appendStatementPart(dBJoin.getDBColumn2().acceptStatementVisitor(this));
	        return sp;
	    }
	}

	/**
	 * Oracle places (+) on the column whose matching rows may be absent.
	 */
	private static StatementPartThunk outerJoinStatementPartThunk = new StatementPartThunk() {
	    @Override
	    public StatementPart call(final StatementNode arg) {
	        return new StatementPart("(+)");
	    }
	};
	
	@Override
	public StatementPart visitDBLeftOuterJoin(DBLeftOuterJoin dBLeftOuterJoin) {
	    // For a left outer join the right-hand thunk yields (+), since the right side is the
	    // optional one; the right outer join below mirrors this.
	    return makeJoin(dBLeftOuterJoin, emptyStatementPartThunk, outerJoinStatementPartThunk);
	}

	@Override
	public StatementPart visitDBRightOuterJoin(DBRightOuterJoin dBRightOuterJoin) {
	    return makeJoin(dBRightOuterJoin, outerJoinStatementPartThunk, emptyStatementPartThunk);
	}
	
	@Override
	protected final char getWildChar() {
		return '%';
	}
	
	@Override
	protected void appendValue(final StringBuffer sb, final Object value) {
		if (value == null) {
			sb.append("NULL");
		} else if (value instanceof String) {
			sb.append("'");
			sb.append(escapeCharacters(value.toString(), '\'', "'"));
			sb.append("'");
		} else if (value instanceof Date) {
			// Creating a fresh formatter on each call keeps this method free of shared
			// SimpleDateFormat state, which that class does not synchronize.
			final SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
			sb.append("TO_DATE('");
			sb.append(sdf.format(value));
			sb.append("', 'YYYY-MM-DD HH24:MI:SS')");
		} else {
			sb.append(value.toString());
		}
	}

	/**
	 * Empty override: nothing is appended here for a projection column's alias.
	 */
	@Override
	protected void appendAliasStatementPart(StatementPart sp, DBProjectionColumn dBProjectionColumn) {
	}

	/**
	 * Empty override: this hook appends nothing for a projection constant.
	 */
	@Override
	protected void appendProjectionConstantStatementPart(StatementPart sp, DBProjectionConstant dBProjectionConstant) {
	}
}
