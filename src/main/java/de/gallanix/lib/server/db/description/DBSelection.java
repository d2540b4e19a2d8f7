/*
 * Statement node that names the database tables a selection reads.
 */
package de.gallanix.lib.server.db.description;

import de.gallanix.lib.server.db.stmtgenerator.StatementNode;

import java.io.Serializable;

public interface DBSelection extends StatementNode, Serializable {
    public DBTable[] getTables();
}
