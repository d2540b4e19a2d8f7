/*
 * Hands out a new RemoteStatementHandleImpl on every call; no handle is cached or shared.
 */
package de.gallanix.lib.server.db;

import java.rmi.RemoteException;

public class RemoteStatementHandleFactory implements StatementHandleFactory {

    @Override
    public StatementHandle createStatementHandle() throws RemoteException {
        return new RemoteStatementHandleImpl();
    }
}
