/*
 * Pairs one column with a Predicate to form a single selection. Its table list holds only that
 * column's table; it is built on the first getTables call and then cached. Both function accessors
 * forward to the predicate.
 */
package de.gallanix.lib.server.db.description;

import de.gallanix.lib.server.db.description.function.DBFunction;
import de.gallanix.lib.server.db.predicate.Predicate;
import de.gallanix.lib.server.db.stmtgenerator.StatementPart;
import de.gallanix.lib.server.db.stmtgenerator.StatementVisitor;

public class DBPredicateSelection implements DBSelection {

    private static final long serialVersionUID = 0;

    protected Predicate predicate;
    protected DBColumn dbColumn;
    /**
     * Transient, so this is null after deserialization and is rebuilt from dbColumn on the next
     * getTables call.
     */
    private transient DBTable[] dbTables;

    public DBPredicateSelection(DBColumn dbColumn, Predicate predicate) {
        this.predicate = predicate;
        this.dbColumn = dbColumn;
    }
    public DBTable[] getTables() {
        if (dbTables == null) {
            dbTables = new DBTable[] {dbColumn.getTable()};
        }
        return dbTables;
    }
    public Predicate getPredicate() {
        return predicate;
    }
    public DBFunction getPredicateDBFunction() {
        return predicate.getPredicateDBFunction();
    }
    /**
     * The column-side function comes from the predicate's comparee function, not from dbColumn.
     */
    public DBFunction getColumnDBFunction() {
        return predicate.getCompareeDBFunction();
    }
    public DBColumn getDBColumn() {
        return dbColumn;
    }
    @Deprecated
    public final StatementPart acceptStatementVisitor(StatementVisitor statementVisitor) {
        return statementVisitor.visitDBPredicateSelection(this);
    }
}
