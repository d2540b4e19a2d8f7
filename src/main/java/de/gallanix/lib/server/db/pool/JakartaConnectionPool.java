package de.gallanix.lib.server.db.pool;

import de.gallanix.lib.server.db.ConnectionSpec;
import de.gallanix.lib.server.db.ConnectionSpecPoolKey;
import de.gallanix.lib.server.db.SQLConnectionException;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.dbcp.ConnectionFactory;
import org.apache.commons.dbcp.DriverManagerConnectionFactory;
import org.apache.commons.dbcp.PoolableConnectionFactory;
import org.apache.commons.pool.ObjectPool;
import org.apache.commons.pool.impl.GenericObjectPool;

/**
 * This class is the adapter class to the JDBC Connection pool implementation
 * provided by Jakarta <i>(<a href="http://www.jakarta.apache.org">http://www.jakarta.apache.org<a/>)</i>.
 */
public class JakartaConnectionPool implements IConnectionPool {

  /**
   * One second in milliseconds, so 30 * MILLIS_PER_SECOND gives 30000 ms.
   */
  private static final int MILLIS_PER_SECOND = 1000;
  /**
   * Holds one pool per pool key; it is only read and written inside the synchronized
   * getConnectionPool.
   */
  private final Map<ConnectionSpecPoolKey,ObjectPool> connectionPoolsByKey = new HashMap<ConnectionSpecPoolKey,ObjectPool>();

  /* (non-Javadoc)
   * @see de.gallanix.lib.server.db.pool.IConnectionPool#getConnection(de.gallanix.lib.server.db.ConnectionSpec)
   */
  @Override
  public Connection getConnection(final ConnectionSpec conSpec) throws SQLException {
    try {
      // Any failure while borrowing, including pool exhaustion or timeout, is wrapped as a
      // SQLConnectionException.
      return (Connection) getConnectionPool(conSpec).borrowObject();
    }
    catch (Exception e) {
      throw new SQLConnectionException("Could not borrow connection from pool.", e);
    }
  }

  /**
   * Synchronized so that two first requests for the same key cannot both build a pool; pools are
   * created lazily and kept for the lifetime of this object.
   */
  private synchronized ObjectPool getConnectionPool(final ConnectionSpec conSpec) {
    try {
      if(connectionPoolsByKey.containsKey(conSpec.getPoolKey()) == false) {
        // create a pool the first time a connection from this pool is requested
        // the result is saved in a HashMap in order to reuse it next time
        Class.forName(conSpec.getDriverName());
        // The driver class is loaded before the pool is built, so a missing driver fails here as a
        // RuntimeException and no entry is stored.
        connectionPoolsByKey.put(conSpec.getPoolKey(), createConnectionPool(conSpec));
      }
      return connectionPoolsByKey.get(conSpec.getPoolKey());
    } catch (RemoteException e) {
      throw new RuntimeException(e);
    } catch (ClassNotFoundException e) {
      throw new RuntimeException(e);
    } 
  }

  private ObjectPool createConnectionPool(final ConnectionSpec conSpec) throws RemoteException {
    final ConnectionFactory connFactory = new DriverManagerConnectionFactory(conSpec.getJdbcURL(), conSpec.getUserName(), conSpec.getPassWord());
    final String validationStatement = null;
    // Passing a null validation statement means borrowed connections are not checked with a query.
    final PoolableConnectionFactory factory = createPoolableConnectionFactory(connFactory, validationStatement, conSpec.getMaxConnectionCount(),
        conSpec.getAutoCommit());
    // Isolation is only overridden when the spec asks for it; otherwise the driver default is
    // kept.
    if (!conSpec.getUseDefaultTransactionIsolation()) {
      factory.setDefaultTransactionIsolation(conSpec.getTransactionIsolation());
    }
    return factory.getPool();
  }

  public static PoolableConnectionFactory createPoolableConnectionFactory(final ConnectionFactory connFactory, final String validationStatement, final int maxConectionCount,
      final boolean autoCommit) {
    // Takes at most maxConectionCount active connections; when exhausted, a borrow blocks for at
    // most 30000 ms.
    final GenericObjectPool connObjPool = new GenericObjectPool(null, maxConectionCount, GenericObjectPool.WHEN_EXHAUSTED_BLOCK, 30 * MILLIS_PER_SECOND);
    // The factory attaches itself to connObjPool, which is why the pool can later be fetched
    // through getPool().
    return new PoolableConnectionFactory(connFactory, connObjPool, null, validationStatement, false, autoCommit);
  }
}
