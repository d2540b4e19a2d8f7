/*
 * Server-side application server built on AbstractDatabaseServer. Entity reads, inserts, updates
 * and deletes are handed back to the request objects, which use this server to do their work,
 * optionally inside a given transaction. Table descriptions come from dbMan, using the inherited
 * connection spec. Entities that are read are stamped with this server's upper-cased ID as their
 * origin. The ID comes from the "serverID" property, handled in initExtended.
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
import de.gallanix.lib.server.db.AbstractDatabaseServer;
import de.gallanix.lib.server.db.ConnectionSpec;
import de.gallanix.lib.server.db.DBManagementImpl;
import de.gallanix.lib.server.db.description.DBTable;
import de.gallanix.lib.tools.properties.TrimmedProperties;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.rmi.RemoteException;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

public class ApplicationServerImpl extends AbstractDatabaseServer implements ApplicationServer, ApplicationServerAdmin {

  private static Logger logger = Logging.getLogger(ApplicationServerImpl.class);
  protected String catalog;
  protected String schema;

  /**
   * Upper-cased value of the "serverID" property; null until initExtended has run.
   */
  private String serverID;

  public ApplicationServerImpl(String propertiesFileName) throws IOException {
    super(new DBManagementImpl());
    // TrimmedProperties loads the named file, and init receives the loaded values.
    Properties serverProps = TrimmedProperties.loadProperties(propertiesFileName);

    init(serverProps);
  }

  public ApplicationServerImpl(URL propertiesUrl) throws IOException {
    super(new DBManagementImpl());
    InputStream is = null;

    // With a null URL, nothing is loaded and init is not called, so serverID stays unset.
    if (propertiesUrl != null) {
      is = propertiesUrl.openStream();
      Properties serverProps = TrimmedProperties.loadProperties(is);

      init(serverProps);
    }
  }

  public ApplicationServerImpl(Properties serverProperties) {
    // These two constructors hand the properties to the superclass instead of calling init
    // themselves.
    super(serverProperties, new DBManagementImpl());
  }

  public ApplicationServerImpl(Properties serverProperties, ConnectionSpec conSpec) {
    super(serverProperties, conSpec, new DBManagementImpl());
  }

  @Override
  protected final void initExtended(Properties serverProperties) throws IllegalStateException {
    // A missing key aborts with IllegalStateException; a value such as "app1" is stored as "APP1".
    serverID = serverProperties.getProperty("serverID");
    if (serverID == null) {
      throw new IllegalStateException("No serverID provided for ApplicationServer");
    }
    serverID = serverID.toUpperCase();
  }

  @Override
  public final String getServerID() {
    return serverID;
  }

  @Override
  public Entity readEntity(EntityQuery query) throws RemoteException, SQLException {
    // The query reads itself against this server; the server only does the steps that follow.
    Entity entity = query.readEntity(this);
    // Queries that also collect statistics are given the server's statistics object after the
    // read.
    if (query instanceof QueryStatisticsProvider) {
      QueryStatisticsProvider queryStatisticsProvider = (QueryStatisticsProvider) query;
      this.registerQueryStatisticsProvider(queryStatisticsProvider);
    }
    // A null result is returned as it is, without an origin ID.
    if (entity != null) {
      entity.setEntityOriginID(serverID);
    }

    return entity;
  }

  @Override
  public final void registerQueryStatisticsProvider(QueryStatisticsProvider queryStatisticsProvider) {
    // queryStatistics is inherited; while it is null, registration does nothing.
    if (queryStatistics != null) {
      queryStatisticsProvider.provideQueryStatistics(queryStatistics);
    }
  }

  @Override
  public boolean updateEntity(EntityUpdate entityUpdate) throws RemoteException, SQLException {
    return entityUpdate.updateEntity(this);
  }

  @Override
  public boolean updateEntity(EntityUpdate entityUpdate, Transaction transaction) throws RemoteException, SQLException {
    return entityUpdate.updateEntity(this, transaction);
  }

  @Override
  public boolean insertEntity(EntityInsert entityInsert) throws RemoteException, SQLException {
    return entityInsert.insertEntity(this);
  }

  @Override
  public boolean insertEntity(EntityInsert entityInsert, Transaction transaction) throws RemoteException, SQLException {
    return entityInsert.insertEntity(this, transaction);
  }

  @Override
  public boolean deleteEntity(EntityDelete entityDelete) throws RemoteException, SQLException {
    return entityDelete.deleteEntity(this);
  }

  @Override
  public boolean deleteEntity(EntityDelete entityDelete, Transaction transaction) throws RemoteException, SQLException {
    return entityDelete.deleteEntity(this, transaction);
  }

  public final DatabaseMetaData getMetaData() throws SQLException {
    // The cast relies on dbMan being a DBManagementImpl, which every constructor here passes to
    // the superclass.
    return ((DBManagementImpl) dbMan).getMetaData(conSpec);
  }

  public void logSQLException(String message, SQLException e) {
    if (message != null) {
      logger.error(message, e);
    }
    else {
      logger.error(e.getMessage(), e);
    }

    // SQLExceptions can be chained; each linked exception is logged in turn until getNextException
    // returns null.
    while ((e = e.getNextException()) != null) {
      logger.error("Nested SQLException:\n");
      logger.error(e.getMessage(), e);
    }
  }

  @Override
  public Vector buildTables(String tableNamePattern, String[] types) throws RemoteException, SQLException {
    // catalog and schema are passed on as they stand; nothing in this class assigns them.
    return dbMan.buildTables(conSpec, catalog, schema, tableNamePattern, types);
  }

  @Override
  public Vector buildTables(Enumeration tableNames) throws RemoteException, SQLException {
    Vector<DBTable> dbTables = new Vector<DBTable>();

    // Tables are built one at a time in enumeration order. Each element must be a String, and the
    // first failure aborts the whole list.
    while (tableNames.hasMoreElements()) {
      dbTables.addElement(this.buildTable((String) tableNames.nextElement()));
    }

    return dbTables;
  }

  @Override
  public DBTable buildTable(String tableName) throws RemoteException, SQLException {
    return dbMan.buildTable(conSpec, catalog, schema, tableName);
  }

  @Override
  public String getVersionString() {
    // A fixed string, not derived from anything at run time.
    return "2005-05-23";
  }
}
