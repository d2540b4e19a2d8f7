/*
 * Exposes an ApplicationServer as an RMI remote object by forwarding each call to a wrapped
 * delegate. Most methods pass their arguments and the delegate's result or exception through
 * unchanged. readEntity differs: it catches a thrown Error and returns an annotated empty entity
 * to the caller instead. logSQLException logs an SQLException together with every exception
 * chained behind it.
 */
package de.gallanix.lib.server.application;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.server.Transaction;
import de.gallanix.lib.server.application.entity.Entity;
import de.gallanix.lib.server.application.query.EntityQuery;
import de.gallanix.lib.server.application.statistics.QueryStatisticsProvider;
import de.gallanix.lib.server.application.update.EntityDelete;
import de.gallanix.lib.server.application.update.EntityInsert;
import de.gallanix.lib.server.application.update.EntityUpdate;
import de.gallanix.lib.server.db.JDBCAdapter;
import de.gallanix.lib.server.db.description.DBDeleteDescription;
import de.gallanix.lib.server.db.description.DBInsertDescription;
import de.gallanix.lib.server.db.description.DBQueryDescription;
import de.gallanix.lib.server.db.description.DBTable;
import de.gallanix.lib.server.db.description.DBUpdateDescription;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

public class RemoteApplicationServerImpl extends UnicastRemoteObject implements ApplicationServer {
  /**
   * One logger is shared by all instances and is used only by readEntity and logSQLException.
   */
  private static Logger logger = Logging.getLogger(RemoteApplicationServerImpl.class);

  /**
   * The delegate that receives every forwarded call; it is set in the constructor and cleared in
   * finalize.
   */
  protected ApplicationServer appServer;

  /**
   * The implicit UnicastRemoteObject constructor exports this object for RMI before the delegate
   * is stored, which is why this constructor declares RemoteException.
   */
  public RemoteApplicationServerImpl(final ApplicationServer appServer) throws RemoteException {
    this.appServer = appServer;
  }

  public void registerQueryStatisticsProvider(final QueryStatisticsProvider queryStatisticsProvider)
      throws RemoteException {
    appServer.registerQueryStatisticsProvider(queryStatisticsProvider);
  }

  public Entity readEntity(final EntityQuery entityQuery) throws RemoteException, SQLException {
    // Only Error is caught here, so SQLException, RemoteException and runtime exceptions from the
    // delegate still reach the caller.
    try {
      return appServer.readEntity(entityQuery);
    } catch (final Error err) {
      // report the error to the client as an annotation on an empty entity
      logger.error(err.getMessage(), err);
      // The query itself supplies the empty entity that carries the error text back to the client.
      final Entity e = entityQuery.createEmptyEntity();
      // getServerID is called on the delegate inside the catch block, so a RemoteException thrown
      // there replaces the original Error.
      e.appendAnnotation("Internal Error in RemoteServer: (" + appServer.getServerID() + ") :"
          + err.getMessage());

      return e;
    }
  }

  public JDBCAdapter executeQuery(final String sqlQuery) throws RemoteException, SQLException {
    return appServer.executeQuery(sqlQuery);
  }

  public JDBCAdapter executeQuery(final String sqlQuery, final Transaction transaction)
      throws RemoteException, SQLException {
    return appServer.executeQuery(sqlQuery, transaction);
  }

  public JDBCAdapter executeQuery(final DBQueryDescription dbQDesc) throws RemoteException,
      SQLException {
    return appServer.executeQuery(dbQDesc);
  }

  public JDBCAdapter executeQuery(final DBQueryDescription dbQDesc, final Transaction transaction)
      throws RemoteException, SQLException {
    return appServer.executeQuery(dbQDesc, transaction);
  }

  /**
   * Once the object is finalized, the reference to the delegate is dropped.
   */
  public void finalize() throws Throwable {
    super.finalize();
    appServer = null;
  }

  public Transaction allocateTransaction() throws RemoteException, SQLException {
    return appServer.allocateTransaction();
  }

  public void releaseTransaction(final Transaction transaction) throws RemoteException, SQLException {
    appServer.releaseTransaction(transaction);
  }

  public boolean updateEntity(final EntityUpdate entityUpdate) throws RemoteException, SQLException {
    return appServer.updateEntity(entityUpdate);
  }

  public boolean updateEntity(final EntityUpdate entityUpdate, final Transaction transaction)
      throws RemoteException, SQLException {
    return appServer.updateEntity(entityUpdate, transaction);
  }

  /**
   * The count from the delegate is returned as is; this class adds no checks.
   */
  public int executeUpdate(final DBUpdateDescription dbUDesc, final Transaction transaction)
      throws RemoteException, SQLException {
    return appServer.executeUpdate(dbUDesc, transaction);
  }

  public boolean insertEntity(final EntityInsert entityInsert) throws RemoteException, SQLException {
    return appServer.insertEntity(entityInsert);
  }

  public boolean insertEntity(final EntityInsert entityInsert, final Transaction transaction)
      throws RemoteException, SQLException {
    return appServer.insertEntity(entityInsert, transaction);
  }

  public int executeInsert(final DBInsertDescription dbIDesc, final Transaction transaction)
      throws RemoteException, SQLException {
    return appServer.executeInsert(dbIDesc, transaction);
  }

  public boolean deleteEntity(final EntityDelete entityDel) throws RemoteException, SQLException {
    return appServer.deleteEntity(entityDel);
  }

  public boolean deleteEntity(final EntityDelete entityDel, final Transaction transaction)
      throws RemoteException, SQLException {
    return appServer.deleteEntity(entityDel, transaction);
  }

  public int executeDelete(final DBDeleteDescription dbDelDesc, final Transaction transaction)
      throws RemoteException, SQLException {
    return appServer.executeDelete(dbDelDesc, transaction);
  }

  public int executeUpdate(final String sqlStatement, final Transaction transaction)
      throws RemoteException, SQLException {
    return appServer.executeUpdate(sqlStatement, transaction);
  }

  public Vector buildTables(final String table, final String[] groups) throws RemoteException,
      SQLException {
    return appServer.buildTables(table, groups);
  }

  public Vector buildTables(final Enumeration en) throws RemoteException, SQLException {
    return appServer.buildTables(en);
  }

  public DBTable buildTable(final String tableName) throws RemoteException, SQLException {
    return appServer.buildTable(tableName);
  }

  // logging helper
  public void logSQLException(final String errorMsg, SQLException ex) {
    // The caller's own message is optional; when it is null, only the exception chain is logged.
    if (errorMsg != null) {
      logger.error(errorMsg);
    }
    // ex must be non-null, since its message is read before the loop starts.
    logger.error(ex.getMessage(), ex);
    // The parameter itself is reassigned to walk the getNextException chain. For example, a chain
    // of three exceptions gives one log entry for the first and two entries marked as nested.
    while ((ex = ex.getNextException()) != null) {
      logger.error("Nested SQLException:\n" + ex.getMessage(), ex);
    }
  }

  /**
   * Both identity getters are final, so subclasses always report the delegate's values.
   */
  public final String getServerID() throws RemoteException {
    return appServer.getServerID();
  }

  public final String getVersionString() throws RemoteException {
    return appServer.getVersionString();
  }
}
