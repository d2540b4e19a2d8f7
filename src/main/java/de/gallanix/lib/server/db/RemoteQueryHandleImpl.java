/*
 * Exports query statistics and result data as a remote QueryHandle, building a local
 * QueryHandleImpl from them and forwarding both getters to it.
 */
package de.gallanix.lib.server.db;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class RemoteQueryHandleImpl extends UnicastRemoteObject
        implements QueryHandle{
    /**
     * transient keeps the local handle out of any serialized form; clients reach it only through
     * these remote calls.
     */
    private final transient QueryHandle qh;

    public RemoteQueryHandleImpl(final QueryStatistics stats, final JDBCAdapter data) throws RemoteException {
        super();
        qh = new QueryHandleImpl(stats, data);
    }

    public QueryStatistics getQueryStatistics() throws RemoteException {
        return qh.getQueryStatistics();
    }

    public JDBCAdapter getResult() throws RemoteException {
        return qh.getResult();
    }
}
