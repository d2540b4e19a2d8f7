/*
 * Condition that a column lies between a lower and an upper value, all fixed at construction. The
 * bounds are plain objects with no type or order check, and the statement visitor turns the
 * selection into output.
 */
package de.gallanix.lib.server.db.description;

import de.gallanix.lib.server.db.stmtgenerator.StatementPart;
import de.gallanix.lib.server.db.stmtgenerator.StatementVisitor;

public final class DBBetweenSelection implements DBSelection {

    private static final long serialVersionUID = 0;

    private final DBColumn dBColumn;

    private final Object lowerValue;

    private final Object upperValue;

    public DBBetweenSelection(DBColumn dBColumn, Object lowerValue, Object upperValue) {
        this.dBColumn = dBColumn;
        this.lowerValue = lowerValue;
        this.upperValue = upperValue;
    }

    @Override
    public DBTable[] getTables() {
        // A new one-element array is built on each call, and a null column fails here rather than
        // in the constructor.
        return new DBTable[] { this.dBColumn.getTable() };
    }

    public DBColumn getDBColumn() {
        return this.dBColumn;
    }

    public Object getLowerValue() {
        return this.lowerValue;
    }

    public Object getUpperValue() {
        return this.upperValue;
    }

    @Override
    public StatementPart acceptStatementVisitor(StatementVisitor statementVisitor) {
        return statementVisitor.visitDBBetweenSelection(this);
    }
}
