package de.gallanix.lib.server.db;

/**
 * The StatementHandleFactory returns a local StatementHandle.
 *
 * @see         de.gallanix.lib.server.db.StatementHandleImpl
 *
 */

public class LocalStatementHandleFactory implements StatementHandleFactory {
    
    public StatementHandle createStatementHandle() {
        // Each call returns a new handle, never a shared one.
        return new StatementHandleImpl();
    }
}
