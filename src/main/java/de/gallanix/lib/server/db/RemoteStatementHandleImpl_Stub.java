/*
 * Client-side proxy for a RemoteStatementHandleImpl that declares no remote operations of its own.
 * The RemoteRef constructor binds it to the server object it stands for.
 */
package de.gallanix.lib.server.db;

public final class RemoteStatementHandleImpl_Stub extends java.rmi.server.RemoteStub implements de.gallanix.lib.server.db.StatementHandle, java.rmi.Remote {

    private static final java.rmi.server.Operation[] operations = { };

    private static final long interfaceHash = 3103311997983563335L;

    private static final long serialVersionUID = 2;

    public RemoteStatementHandleImpl_Stub() {
        super();
    }

    public RemoteStatementHandleImpl_Stub(java.rmi.server.RemoteRef ref) {
        super(ref);
    }
}
