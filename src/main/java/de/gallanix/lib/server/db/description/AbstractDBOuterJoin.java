/*
 * Join between a primary-key table and a table importing that key, built through DBJoin's
 * table-only constructor.
 */
package de.gallanix.lib.server.db.description;

public class AbstractDBOuterJoin extends DBJoin {

    private static final long serialVersionUID = 0;

    public AbstractDBOuterJoin(DBTable primaryKeyTable, DBTable importedKeyTable) {
        super(primaryKeyTable, importedKeyTable);
    }
}
