/*
 * Column reference made of its table, a name and an int SQL type code that defaults to
 * SQLTYPE_UNKNOWN. Two columns are equal when name and table are equal; the type code plays no
 * part.
 */
package de.gallanix.lib.server.db.description;

import de.gallanix.lib.server.db.stmtgenerator.StatementNode;
import de.gallanix.lib.server.db.stmtgenerator.StatementPart;
import de.gallanix.lib.server.db.stmtgenerator.StatementVisitor;

import java.io.Serializable;

public class DBColumn implements StatementNode, Serializable {

    private static final long serialVersionUID = 0;
    public static final int SQLTYPE_UNKNOWN = -1;
    private final DBTable dbTable;
    private final String columnName;
    private final int sqlType;

    public DBColumn(DBTable dbTable, String columnName) {
        this(dbTable, columnName, SQLTYPE_UNKNOWN);
    }

    public DBColumn(DBTable dbTable, String columnName, int sqlType) {
        this.dbTable = dbTable;
        this.columnName = columnName;
        this.sqlType = sqlType;
    }

    public final String getName() {
        return this.columnName;
    }

    public final DBTable getTable() {
        return this.dbTable;
    }

    public final int getSQLType() {
        return this.sqlType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if ((o == null) || !(o instanceof DBColumn)) {
            return false;
        }

        final DBColumn other = (DBColumn) o;

        // columnName must be non-null. The table's own equals also applies, so for AbstractDBTable
        // the same column under another alias differs.
        return this.columnName.equals(other.getName()) && this.dbTable.equals(other.getTable());
    }

    @Override
    public int hashCode() {
        // Hashing by name alone stays consistent with equals because equal columns share a name;
        // for example, ID in table A and ID in table B share a hash but are not equal.
        return this.columnName.hashCode();
    }

    @Override
    public StatementPart acceptStatementVisitor(StatementVisitor statementVisitor) {
        return statementVisitor.visitDBColumn(this);
    }
}
