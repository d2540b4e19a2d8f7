/*
 * Wraps one JDBC connection together with the ConnectionSpec it was opened with; the spec getters
 * delegate to that spec, while commit, rollback and the two setters act on the connection.
 * Identity comes from a UID rather than from the connection, because the connection field is
 * transient and is not carried when the object is serialized. invalidate clears the flag, the
 * connection and the spec, after which commit and rollback throw. On garbage collection, finalize
 * rolls back any connection still held and, if that fails, logs the connection's warnings and the
 * chained exceptions.
 */
package de.gallanix.lib.server.db;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.rmi.RemoteException;
import java.rmi.server.UID;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLWarning;

/**
 * Implementation of a {@link DBTransaction}.
 */
public class DBTransactionImpl implements DBTransaction
{
    private static final Logger  logger     = Logging.getLogger(DBTransactionImpl.class);
    private static final long    serialVersionUID = 0L;
    private boolean              isValid    = true;
    private ConnectionSpec       conSpec;
    /**
     * Transient, so a serialized copy carries no connection; invalidate also sets it to null.
     */
    private transient Connection con;
    /**
     * Taken from the spec in the constructor and final, so getPoolKey still answers after
     * invalidate has cleared conSpec.
     */
    private final ConnectionSpecPoolKey poolKey;
    /**
     * Survives serialization, so a copy that comes back over RMI finds the connection of its
     * transaction.
     */
    private final UID            id         = new UID();

    public DBTransactionImpl(ConnectionSpec conSpec, Connection con)
            throws RemoteException
    {
        this.con = con;
        this.conSpec = conSpec;
        this.poolKey = conSpec.getPoolKey();
    }

    @Override
    public String getDriverName() throws RemoteException
    {
        return conSpec.getDriverName();
    }

    @Override
    public String getJdbcURL() throws RemoteException
    {
        return conSpec.getJdbcURL();
    }

    @Override
    public String getUserName() throws RemoteException
    {
        return conSpec.getUserName();
    }

    @Override
    public String getPassWord() throws RemoteException
    {
        return conSpec.getPassWord();
    }

    @Override
    public boolean getAutoCommit() throws RemoteException
    {
        return conSpec.getAutoCommit();
    }

    @Override
	public boolean getUseDefaultTransactionIsolation()
            throws RemoteException
    {
        return conSpec.getUseDefaultTransactionIsolation();
    }

    @Override
    public int getTransactionIsolation() throws RemoteException
    {
        return conSpec.getTransactionIsolation();
    }

    @Override
    public int getMaxConnectionCount()
    {
        return conSpec.getMaxConnectionCount();
    }

    @Override
    public int getSteadyConnectionCount()
    {
        return conSpec.getSteadyConnectionCount();
    }

    @Override
    public ConnectionSpecPoolKey getPoolKey()
    {
        return poolKey;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Equality rests only on the UID, so copies of the same transaction are equal and hash
        // alike whatever connection they hold.
        return obj instanceof DBTransactionImpl && id.equals(((DBTransactionImpl) obj).id);
    }

    @Override
    public int hashCode()
    {
        return id.hashCode();
    }

    @Override
    public void invalidate()
    {
        // After this, commit and rollback throw IllegalStateException, and finalize skips its
        // rollback because con is null.
        isValid = false;
        con = null;
        conSpec = null;
    }

    @Override
    public boolean isValid()
    {
        return isValid;
    }

    @Override
    public void setAutoCommit(boolean autoCommit) throws SQLException
    {
        con.setAutoCommit(autoCommit);
    }

    @Override
    public void setTransactionIsolation(int level) throws SQLException
    {
        con.setTransactionIsolation(level);
    }

    @Override
    public void rollback() throws SQLException
    {
        // A transaction that was invalidated fails with an unchecked IllegalStateException instead
        // of an SQLException.
        if (isValid)
        {
            con.rollback();
        }
        else
        {
            throw new IllegalStateException("Transaction is invalid!");
        }
    }

    @Override
    public void commit() throws SQLException
    {
        if (isValid)
        {
            con.commit();
        }
        else
        {
            throw new IllegalStateException("Transaction is invalid!");
        }
    }

    @Override
    public void finalize()
    {
        try
        {
            // A connection still held when the object is collected has its pending work rolled
            // back.
            if (con != null) con.rollback();
        }
        catch (SQLException e)
        {
            logger.error("Did you release the Transaction ??");
            try
            {
                // con is not null here, since only the rollback above can throw; this walks its
                // warning chain one link at a time.
                SQLWarning sqlW = con.getWarnings();
                for (; sqlW != null; sqlW = sqlW.getNextWarning())
                {
                    logger.error(sqlW);
                }
            }
            catch (SQLException e2)
            {
                logger.error(e2);
            }
            logger.error(e);
            // Logs the rest of the exception chain, starting after e, which was logged on the line
            // above.
            SQLException nextEx = e;
            while ((nextEx = nextEx.getNextException()) != null)
            {
                logger.error(nextEx);
            }
        }
    }
}
