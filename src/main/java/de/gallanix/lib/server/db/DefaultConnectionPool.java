package de.gallanix.lib.server.db;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.tools.pool.Pool;
import de.gallanix.lib.tools.pool.PoolHelper;
import de.gallanix.lib.tools.pool.ThreadedPool;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;

/**
 * Implements the {@link ConnectionPool}. The Pool itself may be <b>statically</b> used
 * as follows:
 * 
 * <pre>
 *    Connection con, con2;
 *    try
 *    {
 *      con = DefaultConnectionPool.getInstance().getConnection(spec);
 *      
 *      //con.setAutoCommit(false)  //<- this autoCommit is set through the ConnectionSpec .
 *      //do important work with this connection
 *      con.commit();
 * 
 *      //release the connection into the pool again
 *      DefaultConnectionPool.getInstance().releaseConnection(spec, con);
 * 
 *      //WRONG USAGE (after release this connection may be used else where) :
 *      con2 = DefaultConnectionPool.getInstance().getConnection(spec);
 *      con.rollback();
 *    } 
 *    catch (Exception e) 
 *    {
 *      DefaultConnectionPool.getInstance().invalidateConnection(spec, con);
 *    }
 * </pre>
 */
public class DefaultConnectionPool implements ConnectionPool
{
    /**
     * Singleton holding one pool per pool key; specs with equal keys share the same connections.
     */
    private static Logger                                          logger    = Logging
                                                                                     .getLogger(DefaultConnectionPool.class);

    /** singleton pool instance */
    private static final DefaultConnectionPool                     instance  = new DefaultConnectionPool();

    /** all pools */
    private final Hashtable<ConnectionSpecPoolKey, Pool<Connection>> pools     = new Hashtable<ConnectionSpecPoolKey, Pool<Connection>>();

    
    private DefaultConnectionPool()
    {
        // singleton
    }

    public static DefaultConnectionPool getInstance()
    {
        return instance;
    }

    @Override
    public Connection getConnection(ConnectionSpec conSpec)
        throws SQLConnectionException
    {
        try
        {
            // Pools are created lazily on the first request for a key.
            Pool<Connection> pool = pools.get(conSpec.getPoolKey());

            // Two threads may both see no pool and both create one; the later put replaces the
            // earlier pool in the table.
            if (pool == null)
            {
                pool = createNewConnectionPool(conSpec);
            }

            // A null result means the pool gave up waiting, which is reported as a timeout.
            Connection con = pool.getObject();

            if (con == null)
            {
                //timeout
                throw new SQLConnectionException("Timeout. Cannot get connection to DB.");
            }

            return con;
        }
        catch (RemoteException e)
        {
            throw new SQLConnectionException(e);
        }
        catch (ClassNotFoundException e)
        {
            throw new SQLConnectionException(e);
        }
    }

    /**
     * Builds and registers a pool, failing early if the database cannot be reached.
     */
    private Pool<Connection> createNewConnectionPool(ConnectionSpec conSpec)
            throws ClassNotFoundException, RemoteException,
            SQLConnectionException
    {
        SQLConnectionException sqlConEx;
        Pool<Connection> pool;
        try
        {
            final ConnectionSpecPoolKey poolKey = conSpec.getPoolKey();

            PoolHelper<Connection> helper = new JDBCConnectionPoolHelper(conSpec);
            
            // Test whether it is possible to create a connection
            {
                // One connection is opened and closed right away so a bad URL or login fails here,
                // before a pool is registered under the key.
                final Connection connection = helper.create();
                // fine, release it again
                helper.dispose(connection);
            }
            
            // The steady and maximum counts from the spec bound the pool size.
            pool = new ThreadedPool<Connection>(
                    "JDBC-ConnectionPool", 
                    conSpec.getSteadyConnectionCount(), 
                    conSpec.getMaxConnectionCount(), 
                    helper);

            this.pools.put(poolKey, pool);

            logger.debug("\nNew ConnectionPool created: " + conSpec.toString());

            return pool;
        }
        catch (RuntimeException e)
        {
            sqlConEx = new SQLConnectionException("Failed to connect to database.\nCannot create new pool for connection:\n" + conSpec.toString(), e);
            throw sqlConEx;
        }
    }

    @Override
    public void releaseConnection(ConnectionSpec conSpec, Connection con)
    {
        // Releasing a null connection is a no-op, so callers may release in a finally block
        // without checking.
        if (con != null)
        {
            ensureArgumentNotNull("ConnectionSpec may not be null", conSpec);

            try
            {
                Pool<Connection> pool = pools.get(conSpec.getPoolKey());

                if (pool == null)
                {
                    // A connection can only be returned to a pool that already exists for its key.
                    throw new IllegalArgumentException("ConnectionSpec is unknown for this pool.");
                }

                pool.returnObject(con);
            }
            catch (RemoteException e)
            {
                logger.error(e);
            }
        }
    }

    public static void ensureArgumentNotNull(final String message, final Object object) throws IllegalArgumentException
    {
        ensureArgumentTrue(message, object != null);
    }

    public static void ensureArgumentTrue(final String message, final boolean state) throws IllegalArgumentException
    {
        if (!state)
        {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Closes the connection and then hands it back through releaseConnection, so the pool gets the
     * closed object and can drop it.
     */
    @Override
    public void invalidateConnection(ConnectionSpec conSpec, Connection con)
    {
        try
        {
            // A null connection fails here with NullPointerException, unlike releaseConnection.
            con.close();
        }
        catch (SQLException e)
        {
            // TODO check usualness of SQLExceptions during Connection number test
            
            // exceptions by closing invalid connections are accepted
            logger.warn("SQLException during invalidation (closing): ", e);
        }

        releaseConnection(conSpec, con);
    }

    // TODO  //brauchen wir das?
    @Override
    public void setPoolTimeOut(long timeout)
    {}

    // TODO //gibt es sowas?
    @Override
    public void cleanup()
    {}
}
