/*
 * Group-by entry holding a table name and a column name as plain strings taken at construction,
 * and rendering them as "table.column".
 */
package de.gallanix.lib.server.db.description;

import de.gallanix.lib.server.db.stmtgenerator.StatementNode;
import de.gallanix.lib.server.db.stmtgenerator.StatementPart;
import de.gallanix.lib.server.db.stmtgenerator.StatementVisitor;

import java.io.Serializable;

public class DBGroupByNode implements StatementNode, Serializable {

    private static final long serialVersionUID = 0;

    private String dbTableName = null;

    private String dbColName = null;

    public DBGroupByNode(DBColumn dbCol) {
        // The table part comes from getName(), which for AbstractDBTable is the alias when one is
        // set. A column without a table throws NullPointerException.
        this(dbCol.getTable().getName(), dbCol.getName());
    }

    public DBGroupByNode(String tableName, String columnName) {
        this.dbTableName = tableName;
        this.dbColName = columnName;
    }

    public String getStatementString() {
        // Example: "ORDERS" and "ID" give "ORDERS.ID"; a null part is appended as the text "null".
        StringBuffer sb = new StringBuffer();
        sb.append(this.dbTableName);
        sb.append('.');
        sb.append(this.dbColName);

        return sb.toString();
    }

    @Override
    public StatementPart acceptStatementVisitor(StatementVisitor statementVisitor) {
        return statementVisitor.visitDBGroupByNode(this);
    }
}
