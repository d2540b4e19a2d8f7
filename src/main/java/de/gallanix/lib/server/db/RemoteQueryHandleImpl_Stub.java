/*
 * Client-side RMI stub for QueryHandle that forwards each interface method through the RemoteRef
 * given to the constructor. A static initializer looks up the two reflective Method objects once.
 * Every call then passes its Method and a fixed method hash to RemoteRef.invoke and casts the
 * returned object to the declared type.
 */
package de.gallanix.lib.server.db;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class RemoteQueryHandleImpl_Stub extends RemoteStub
                                              implements QueryHandle, Remote {
    private static final long serialVersionUID = 2;
    
    private static Method $method_getQueryStatistics_0;
    private static Method $method_getResult_1;
    
    /**
     * Caches the QueryHandle Class, which the static initializer loads through class$ the first
     * time it is needed.
     */
    static Class class$de$disy$lib$server$db$QueryHandle;
    
    static {
	try {
	    $method_getQueryStatistics_0 = ((class$de$disy$lib$server$db$QueryHandle != null) ? class$de$disy$lib$server$db$QueryHandle : (class$de$disy$lib$server$db$QueryHandle = class$("de.gallanix.lib.server.db.QueryHandle"))).getMethod("getQueryStatistics", new Class[] {});
	    $method_getResult_1 = ((class$de$disy$lib$server$db$QueryHandle != null) ? class$de$disy$lib$server$db$QueryHandle : (class$de$disy$lib$server$db$QueryHandle = class$("de.gallanix.lib.server.db.QueryHandle"))).getMethod("getResult", new Class[] {});
	} catch (NoSuchMethodException e) {
	    // A missing interface method makes class initialization fail with NoSuchMethodError, so
	    // the stub cannot be used at all.
	    throw new NoSuchMethodError(
		"stub class initialization failed");
	}
    }
    
    // constructors
    public RemoteQueryHandleImpl_Stub(RemoteRef ref) {
	super(ref);
    }
    
    static Class class$(String s) {
	try {
	    return Class.forName(s);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
    
    // implementation of getQueryStatistics()
    public QueryStatistics getQueryStatistics() throws RemoteException {
	// Runtime and remote exceptions pass through unchanged, and any other checked exception is
	// wrapped in UnexpectedException, since the method may only declare RemoteException.
	try {
	    // The argument array is null because the method has no parameters, and the long identifies
	    // this exact operation to the remote side.
	    Object $result = ref.invoke(this, $method_getQueryStatistics_0,
					null, -715937223644265927L);
	    return ((QueryStatistics) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getResult()
    public JDBCAdapter getResult() throws RemoteException {
	try {
	    Object $result = ref.invoke(this, $method_getResult_1, null,
					-7164820782558723381L);
	    return ((JDBCAdapter) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
