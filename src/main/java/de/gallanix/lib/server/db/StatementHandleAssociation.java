/*
 * Maps each StatementHandle to its AssociatedStatement in a Hashtable, so lookups use the handle's
 * equals and hashCode and each call is synchronized. put replaces an earlier entry for the same
 * handle, and get returns null for an unknown one. A null handle or statement throws
 * NullPointerException.
 */
package de.gallanix.lib.server.db;

import java.util.Dictionary;
import java.util.Hashtable;

public class StatementHandleAssociation {

    private final Dictionary<StatementHandle, AssociatedStatement> associatedStatementForStatementHandle = new Hashtable<StatementHandle, AssociatedStatement>();

    public void put(StatementHandle statementHandle, AssociatedStatement associatedStatement) {
        associatedStatementForStatementHandle.put(statementHandle, associatedStatement);
    }

    public AssociatedStatement get(StatementHandle statementHandle) {
        return associatedStatementForStatementHandle.get(statementHandle);
    }

    public void remove(StatementHandle statementHandle) {
        associatedStatementForStatementHandle.remove(statementHandle);
    }
}
