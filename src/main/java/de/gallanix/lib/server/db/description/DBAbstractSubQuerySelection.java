/*
 * Base selection that ties one or more columns to a sub-query description and leaves statement
 * output to subclasses. The tables reported by getTables are derived once from the columns' tables
 * in the constructor. getTables and getDBColumns build cached arrays on first use.
 */
package de.gallanix.lib.server.db.description;

import de.gallanix.lib.server.db.stmtgenerator.StatementPart;
import de.gallanix.lib.server.db.stmtgenerator.StatementVisitor;

import java.util.Vector;

public abstract class DBAbstractSubQuerySelection implements DBSelection {

    private static final long serialVersionUID = 0;

    private final DBQueryDescription subQuery;

    private final Vector<DBTable> dbTableVector;

    private DBTable[] dbTables;

    private final Vector<DBColumn> dbColumnVector;

    private DBColumn[] dbColumns;

    public DBAbstractSubQuerySelection(DBColumn dbColumn, DBQueryDescription subQuery) {
        this.subQuery = subQuery;
        this.dbTableVector = new Vector<DBTable>(1);
        // The column must be non-null; its table becomes the only entry.
        this.dbTableVector.addElement(dbColumn.getTable());
        this.dbTables = null;
        this.dbColumnVector = new Vector<DBColumn>(1);
        this.dbColumnVector.addElement(dbColumn);
        this.dbColumns = null;
    }

    public DBAbstractSubQuerySelection(Vector<DBColumn> dbColumnVector, DBQueryDescription subQuery) {
        // The caller's vector is kept, not copied, so changes made to it before getDBColumns first
        // runs appear in the column array. The table list is fixed below and does not follow such
        // changes.
        this.dbColumnVector = dbColumnVector;
        this.subQuery = subQuery;
        this.dbTableVector = new Vector<DBTable>();
        int size = this.dbColumnVector.size();
        for (int i = 0; i < size; i++) {
            DBColumn dbColumn = this.dbColumnVector.elementAt(i);
            DBTable dbTable = dbColumn.getTable();
            // Each table is listed once using DBTable equals; for example, columns A.X, A.Y and
            // B.Z give tables [A, B].
            if (!this.dbTableVector.contains(dbTable)) {
                this.dbTableVector.addElement(dbTable);
            }
        }
        this.dbTables = null;
        this.dbColumns = null;
    }

    public DBQueryDescription getSubQueryDescription() {
        return this.subQuery;
    }

    @Override
    public DBTable[] getTables() {
        if (this.dbTables == null) {
            int dbTableCount = this.dbTableVector.size();
            this.dbTables = new DBTable[dbTableCount];
            this.dbTableVector.copyInto(this.dbTables);
        }

        return this.dbTables;
    }

    public DBColumn[] getDBColumns() {
        if (this.dbColumns == null) {
            int dbColumnCount = this.dbColumnVector.size();
            this.dbColumns = new DBColumn[dbColumnCount];
            this.dbColumnVector.copyInto(this.dbColumns);
        }

        return this.dbColumns;
    }

    @Override
    public abstract StatementPart acceptStatementVisitor(StatementVisitor statementVisitor);
}
