package de.gallanix.lib.server.db;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.tools.pool.PoolHelper;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * A {@link JDBCConnectionPoolHelper} is a helper class for connection pooling operations. It can
 * {@link #create()} new connections, {@link #dispose(Connection)} existing connections and
 * also {@link #isObjectStillValid(Connection)} existing connections.
 */
public class JDBCConnectionPoolHelper implements PoolHelper<Connection>
{
	private static Logger logger = Logging
			.getLogger(JDBCConnectionPoolHelper.class);
	
    /**
     * Maps isolation constants to names for log messages only; unknown levels log as null.
     */
    private static Map<Integer, String> transactionLevelNames = new HashMap<Integer, String>()
    {
        {
            put(new Integer(Connection.TRANSACTION_NONE), "TRANSACTION_NONE");
            put(new Integer(Connection.TRANSACTION_READ_COMMITTED), "TRANSACTION_READ_COMMITTED");
            put(new Integer(Connection.TRANSACTION_READ_UNCOMMITTED), "TRANSACTION_READ_UNCOMMITTED");
            put(new Integer(Connection.TRANSACTION_REPEATABLE_READ), "TRANSACTION_REPEATABLE_READ");
            put(new Integer(Connection.TRANSACTION_SERIALIZABLE), "TRANSACTION_SERIALIZABLE");
        }
    };

    private final ConnectionSpec conSpec;
	/**
	 * Creates a new {@link JDBCConnectionPoolHelper} for the given {@link ConnectionSpec}.
     *
     * @param conSpec
     *            the necessary information to create connections to a database.
     * @throws ClassNotFoundException
     *             thrown, when the JDBC-driver cannot be loaded.
     * @throws RemoteException
     *             if a remote object cannot be accessed when creating a new
     *             connection.
     */
    public JDBCConnectionPoolHelper(final ConnectionSpec conSpec)
            throws ClassNotFoundException, RemoteException
    {
        this.conSpec = conSpec;
        // Loads the driver class so DriverManager can find it; a bad name fails here with
        // ClassNotFoundException.
        Class.forName(conSpec.getDriverName());
    }

	
	/**
	 * @return a new connection.
	 */
	public Connection create()
	{
		try
		{
			return createJDBCConnection();
		} catch (final Exception e)
		{
			int secondsWaiting = 3;
			logger.warn("Error occured while creating new DB-Connection: "
					+ e.getMessage() + "\nWill retry in " + secondsWaiting
					+ " seconds");
			try
			{
				Thread.sleep(secondsWaiting * 1000);
			}
			catch (InterruptedException e2)
			{
				// ignore.
			}
			return createJDBCConnection();
		}
	}

	private Connection createJDBCConnection()
	{
		Connection con = null;
		try
		{
			con = DriverManager.getConnection(conSpec.getJdbcURL(), conSpec
					.getUserName(), conSpec.getPassWord());

            // set autocommit
            try
            {
                // Failing to set auto-commit or isolation only logs a warning, so the connection
                // may run with driver defaults.
                con.setAutoCommit(conSpec.getAutoCommit());
            }
            catch (final SQLException e)
            {
                logger.warn("Cannot setAutoCommit("
                    + conSpec.getAutoCommit()
                    + ") for this Connection. Try to ignore:\n\t"
                    + e.getMessage(), e);
            }

            // set transaction isolation
            try
            {
                if (!conSpec.getUseDefaultTransactionIsolation())
                {
                    con
                            .setTransactionIsolation(conSpec
                                    .getTransactionIsolation());
                }
            }
            catch (final SQLException e)
            {
                logger.warn("Cannot setTransactionIsolation("
                    + transactionLevelNames
                            .get(new Integer(conSpec.getTransactionIsolation()))
                    + ") for this Connection. Try to ignore:\n\t"
                    + e.getMessage(), e);
            }

			DatabaseMetaData metaData = con.getMetaData();

			// The driver and database details are gathered only at debug level.
			if (logger.isDebugEnabled())
			{
				Driver driver = DriverManager.getDriver(conSpec.getJdbcURL());
				
				String connectionInfo = "\nDriver                      : "
						+ driver.getClass().getName()
						+ "\ngetDriverName()             : "
						+ metaData.getDriverName()
						+ "\ngetDriverVersion()          : "
						+ metaData.getDriverVersion()
                        + "\nDefaultTransactionIsolation : "
                        + transactionLevelNames.get(new Integer(metaData.getDefaultTransactionIsolation()))
                        + "\nTransactionIsolation        : "
                        + transactionLevelNames.get(new Integer(con.getTransactionIsolation()))
						+ "\nAutoCommit                  : "
						+ con.getAutoCommit()
						+ "\ngetDatabaseProductName()    : "
						+ metaData.getDatabaseProductName()
						+ "\ngetDatabaseProductVersion() : "
						+ metaData.getDatabaseProductVersion();
				logger.debug(connectionInfo);
			}
		} catch (final Exception e)
		{
			// Every failure, checked or not, is wrapped so the pool helper contract needs no
			// checked exceptions.
			throw new RuntimeException("Error while creating JDBC connection",
					e);

		}
		return con;
	}

	/**
	 * Disposes the given connection.
	 * 
	 * @param object
	 *            the connection to dispose.
	 * @return true, when the disposal was successful.
	 */
	public boolean dispose(final Connection object)
	{
		// Returns false instead of throwing, so a failed close does not stop the pool.
		try
		{
			object.close();
			return true;
		}
		catch (final Exception e)
		{
			logger.warn("Could not close connection: " + e.getMessage(), e);
			return false;
		}
	}

	/**
	 * @return true, when the object is still valid.
	 */
	public boolean isObjectStillValid(final Connection object)
	{
		// Validity is tested by opening and closing a statement, which needs a working session.
		try
		{
			//test for validity by create a new statement object:
			object.createStatement().close();
			// Clears warnings so ones from an earlier borrower do not carry over to the next.
			object.clearWarnings();
			return true; 
		}
		catch (final SQLException e)
		{
			logger.error("SQLException by checking for validity: ", e);
		} catch (final Exception e)
		{
			logger.error("Exception by checking for validity: ", e);
		}
		logger.warn("JDBC-Connection is not valid anymore.");
		return false;
	}

}
