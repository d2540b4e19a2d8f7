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
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Standard-Proxy mit Laden per Service-Lookup.
 * <p>
 * <b>Hinweis:</b> {@link #initRef()} wird immer ausgeführt, wenn {@link #ref()} gerufen und der
 * Referenz-Member noch nicht gesetzt wurde!
 */
public class AbstractApplicationServerProxy implements ApplicationServerProxy {

  private static Logger logger = Logging.getLogger(AbstractApplicationServerProxy.class);

  /**
   * Cached server reference; it stays null until a constructor sets it or ref() fills it through
   * initRef().
   */
  protected ApplicationServer appServer = null;

  public AbstractApplicationServerProxy() {
    super();
  }

  public AbstractApplicationServerProxy(ApplicationServer appServer) {
    super();
    this.appServer = appServer;
  }

  /**
   * {@inheritDoc}
   * <p>
   * <b>Hinweis:</b> {@link #initRef()} wird immer ausgeführt, wenn ref() gerufen und der Referenz-Member noch nicht gesetzt wurde!
   */
  @Override
  public ApplicationServer ref() throws RemoteException {
    // The lookup happens only while the field is null, so after one success later calls reuse the
    // cached reference.
    if (appServer == null) {
      appServer = initRef();
    }
    return appServer;
  }

  /**
   * {@inheritDoc}
   * <p>
   * Implementierungen sollen ankoppeln und die Server-Referenz zurückgeben.
   */
  @Override
  public ApplicationServer initRef() throws RemoteException {
    // No lookup happens here, so ref() keeps returning the constructor's value, possibly null,
    // unless a subclass overrides this method.
    return appServer;
  }

  @Override
  public void registerQueryStatisticsProvider(QueryStatisticsProvider queryStatisticsProvider) throws RemoteException {
    this.ref().registerQueryStatisticsProvider(queryStatisticsProvider);
  }

  @Override
  public Entity readEntity(EntityQuery query) throws RemoteException, SQLException {

    Entity entity = null;
    try {
      logger.debug("readEntity with: " + query.getClass().getName());
      entity = this.ref().readEntity(query);

    }
    catch (RemoteException e) {
      logger.error(e.getMessage(), e);
      appServer = this.initRef();
      entity = this.ref().readEntity(query);
    }
    catch (SQLException e) {
      // SQLExceptions are logged and rethrown unchanged, without a reconnect.
      logger.error(e.getMessage(), e);
      throw e;
    }
    return entity;
  }

  @Override
  public JDBCAdapter executeQuery(DBQueryDescription dbQDesc) throws RemoteException, SQLException {
    // Like every forwarding method below, a RemoteException here is not retried; callers that need
    // recovery must handle it themselves.
    return this.ref().executeQuery(dbQDesc);
  }

  @Override
  public JDBCAdapter executeQuery(DBQueryDescription dbQDesc, Transaction transaction) throws RemoteException, SQLException {
    return this.ref().executeQuery(dbQDesc, transaction);
  }

  @Override
  public JDBCAdapter executeQuery(String statement) throws RemoteException, SQLException {
    return this.ref().executeQuery(statement);
  }

  @Override
  public JDBCAdapter executeQuery(String statement, Transaction transaction) throws RemoteException, SQLException {
    return this.ref().executeQuery(statement, transaction);
  }

  @Override
  public Transaction allocateTransaction() throws RemoteException, SQLException {
    return this.ref().allocateTransaction();
  }

  @Override
  public void releaseTransaction(Transaction transaction) throws RemoteException, SQLException {
    this.ref().releaseTransaction(transaction);
  }

  @Override
  public boolean updateEntity(EntityUpdate entityUpdate) throws RemoteException, SQLException {
    return this.ref().updateEntity(entityUpdate);
  }

  @Override
  public boolean updateEntity(EntityUpdate entityUpdate, Transaction transaction) throws RemoteException, SQLException {
    return this.ref().updateEntity(entityUpdate, transaction);
  }

  @Override
  public int executeUpdate(DBUpdateDescription dbUDesc, Transaction transaction) throws RemoteException, SQLException {
    return this.ref().executeUpdate(dbUDesc, transaction);
  }

  @Override
  public boolean insertEntity(EntityInsert entityInsert) throws RemoteException, SQLException {
    return this.ref().insertEntity(entityInsert);
  }

  @Override
  public boolean insertEntity(EntityInsert entityInsert, Transaction transaction) throws RemoteException, SQLException {
    return this.ref().insertEntity(entityInsert, transaction);
  }

  @Override
  public int executeInsert(DBInsertDescription dbUDesc, Transaction transaction) throws RemoteException, SQLException {
    return this.ref().executeInsert(dbUDesc, transaction);
  }

  @Override
  public boolean deleteEntity(EntityDelete entityDelete) throws RemoteException, SQLException {
    return this.ref().deleteEntity(entityDelete);
  }

  @Override
  public boolean deleteEntity(EntityDelete entityDelete, Transaction transaction) throws RemoteException, SQLException {
    return this.ref().deleteEntity(entityDelete, transaction);
  }

  @Override
  public int executeDelete(DBDeleteDescription dbDelDesc, Transaction transaction) throws RemoteException, SQLException {
    return this.ref().executeDelete(dbDelDesc, transaction);
  }

  @Override
  public int executeUpdate(String statement, Transaction transaction) throws RemoteException, SQLException {
    return this.ref().executeUpdate(statement, transaction);
  }

  @Override
  public Vector buildTables(String tableNamePattern, String[] types) throws RemoteException, SQLException {
    // The raw Vector is returned exactly as the server delivers it.
    return ref().buildTables(tableNamePattern, types);
  }

  @Override
  public Vector buildTables(Enumeration tableNames) throws RemoteException, SQLException {
    return ref().buildTables(tableNames);
  }

  @Override
  public DBTable buildTable(String tableName) throws RemoteException, SQLException {
    return ref().buildTable(tableName);
  }

  @Override
  public String getServerID() throws RemoteException {
    return ref().getServerID();
  }

  @Override
  protected void finalize() throws Throwable {
    // Drops the cached reference when the proxy is finalized.
    super.finalize();
    appServer = null;
  }

  @Override
  public String getVersionString() throws RemoteException {
    return ref().getVersionString();
  }
}
