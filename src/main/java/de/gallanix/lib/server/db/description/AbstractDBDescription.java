/*
 * Base for descriptions that collect the tables they touch. addDBTable keeps a duplicate-free list
 * in which the first table ever added also becomes the primary table returned by getDBTable.
 * getDBTables serves a cached array that any change resets.
 */
package de.gallanix.lib.server.db.description;

import java.io.Serializable;
import java.util.Vector;

public abstract class AbstractDBDescription implements DBDescription, Serializable {

    private static final long serialVersionUID = 0;

    private Vector<DBTable> dbTableVector;

    private DBTable[] dbTables;

    protected DBTable dbTable;

    @Override
    public void clear() {
        // Only the list is emptied. dbTable keeps its old table, and because the list stays
        // non-null, a later addDBTable does not replace it.
        if (dbTableVector != null) {
            dbTableVector.setSize(0);
            dbTables = null;
        }
    }

    @Override
    public DBTable[] getDBTables() {
        if (this.dbTables == null) {
            if (this.dbTableVector == null) {
                this.dbTables = new DBTable[0];
            }
            else {
                // The same array is returned until the next change, so writes into it show up in
                // later calls.
                int dbTableCount = this.dbTableVector.size();
                this.dbTables = new DBTable[dbTableCount];
                this.dbTableVector.copyInto(this.dbTables);
            }
        }

        return this.dbTables;
    }

    public DBTable getDBTable() {
        return this.dbTable;
    }

    protected void addDBTable(DBTable table) {
        if (this.dbTableVector == null) {
            this.dbTableVector = new Vector<DBTable>();
            this.dbTable = table;
        }

        // Duplicates are found with DBTable equals, which for AbstractDBTable also compares alias
        // and join flags.
        if (!this.dbTableVector.contains(table)) {
            this.dbTableVector.addElement(table);
            this.dbTables = null;
        }
    }
}
