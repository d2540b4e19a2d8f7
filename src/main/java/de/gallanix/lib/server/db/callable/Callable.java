/*
 * Named, serializable operation run against a connection spec and pool, returning its rows as a
 * Swing table model or throwing SQLException.
 */
package de.gallanix.lib.server.db.callable;

import de.gallanix.lib.server.db.ConnectionPool;
import de.gallanix.lib.server.db.ConnectionSpec;

import java.io.Serializable;
import java.sql.SQLException;

import javax.swing.table.TableModel;

public interface Callable extends Serializable {
    public String getName();

    public TableModel call(ConnectionSpec spec, ConnectionPool pool) throws SQLException;
}
