/*
 * Receives remote calls for a RemoteQueryHandleImpl and routes them to one of its two no-argument
 * getters. dispatch first settles the operation number. It then casts the target, calls the getter
 * and writes the result back to the caller as a serialized object. The positions in the operations
 * array match the numbers dispatch switches on.
 */
package de.gallanix.lib.server.db;

import java.io.ObjectOutput;
import java.rmi.Remote;
import java.rmi.server.RemoteCall;

public final class RemoteQueryHandleImpl_Skel implements java.rmi.server.Skeleton {

    private static final java.rmi.server.Operation[] operations = { new java.rmi.server.Operation("de.gallanix.lib.server.db.QueryStatistics getQueryStatistics()"),
            new java.rmi.server.Operation("de.gallanix.lib.server.db.JDBCAdapter getResult()") };

    private static final long interfaceHash = 652133926476312016L;

    @Override
    public void dispatch(Remote obj, RemoteCall call, int opnum, long hash) throws Exception {
        // A negative number means the caller named the method by its hash, so the hash is mapped
        // to index 0 or 1. Otherwise the number is used as given, and the hash must equal the
        // interface hash.
        if (opnum < 0) {
            if (hash == -715937223644265927L) {
                opnum = 0;
            }
            else if (hash == -7164820782558723381L) {
                opnum = 1;
            }
            else {
                throw new java.rmi.UnmarshalException("invalid method hash");
            }
        }
        else {
            if (hash != 652133926476312016L) {
                throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
            }
        }

        RemoteQueryHandleImpl server = (RemoteQueryHandleImpl) obj;
        switch (opnum) {
            case 0: { // getQueryStatistics()
                // Neither getter takes arguments, so the input stream is released before the call
                // and nothing is read from it.
                call.releaseInputStream();
                de.gallanix.lib.server.db.QueryStatistics $result = server.getQueryStatistics();
                try {
                    // Passing true marks the reply as a normal return; an IOException while
                    // writing is rethrown as MarshalException.
                    ObjectOutput out = call.getResultStream(true);
                    out.writeObject($result);
                }
                catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
                break;
            }

            case 1: { // getResult()
                call.releaseInputStream();
                de.gallanix.lib.server.db.JDBCAdapter $result = server.getResult();
                try {
                    ObjectOutput out = call.getResultStream(true);
                    out.writeObject($result);
                }
                catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
                break;
            }

            default:
                throw new java.rmi.UnmarshalException("invalid method number");
        }
    }

    @Override
    public java.rmi.server.Operation[] getOperations() {
        // A copy is returned so that callers cannot alter the shared static array.
        return operations.clone();
    }
}
