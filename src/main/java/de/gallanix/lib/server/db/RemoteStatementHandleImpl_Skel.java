/*
 * Routes remote calls for a RemoteStatementHandleImpl, which offers no operations, so every
 * request ends in an exception. A negative operation number fails at once with UnmarshalException.
 * A wrong interface hash raises SkeletonMismatchException, and even a matching hash reaches the
 * default branch and raises UnmarshalException.
 */
package de.gallanix.lib.server.db;

import java.rmi.Remote;
import java.rmi.server.RemoteCall;

public final class RemoteStatementHandleImpl_Skel implements java.rmi.server.Skeleton {

    private static final java.rmi.server.Operation[] operations = { };

    private static final long interfaceHash = 3103311997983563335L;

    @Override
    public void dispatch(Remote obj, RemoteCall call, int opnum, long hash) throws Exception {
        if (opnum < 0) {
            throw new java.rmi.UnmarshalException("invalid method hash");
        }
        else {
            if (hash != 3103311997983563335L) {
                throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
            }
        }

        RemoteStatementHandleImpl server = (RemoteStatementHandleImpl) obj;
        switch (opnum) {
            default:
                throw new java.rmi.UnmarshalException("invalid method number");
        }
    }

    @Override
    public java.rmi.server.Operation[] getOperations() {
        return operations.clone();
    }
}
