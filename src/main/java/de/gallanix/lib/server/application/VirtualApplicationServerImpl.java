/*
 * Brokers entity reads across one local server and any remote servers reached through lookup URLs,
 * presenting them all under one virtual server ID. init must run first: it sets the local server
 * and the ID, fills the ID-to-server map from the local server plus each URL in the "rmiURLs"
 * property, builds the work queue and reads the timeout. readEntity resolves the query's target
 * ID. A list query aimed at the virtual ID is fanned out through VirtualEntityReaderHelper; any
 * other query goes to a single server with one reconnect-and-retry. Remote and runtime failures on
 * that direct path come back as empty annotated entities.
 */
package de.gallanix.lib.server.application;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.server.application.entity.Entity;
import de.gallanix.lib.server.application.query.EntityListQuery;
import de.gallanix.lib.server.application.query.EntityQuery;
import de.gallanix.lib.server.db.ConnectionSpec;
import de.gallanix.lib.server.db.stmtgenerator.StatementGenerator;

import java.io.IOException;
import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

import net.gallanix.commons.core.logging.ILogger;
import net.gallanix.commons.core.thread.IWorkQueue;
import net.gallanix.commons.core.thread.WorkQueue;

public class VirtualApplicationServerImpl extends AbstractApplicationServerProxy
        implements VirtualApplicationServer, ApplicationServerAdmin {

  /**
   * Property key read by init; its value is upper-cased before use, so the virtual ID is always
   * upper case when set from properties.
   */
  public static final String PROP_NAME_VIRTUAL_SERVER_ID = "virtualServerID";
  //
  // static
  //
  private static Logger logger = Logging
      .getLogger(VirtualApplicationServerImpl.class);

  //
  // Instanz variables
  //

  private WorkQueue workQueue;

  /**
   * Taken from the "queryTimeOut" property, with 0 when the property is missing or unparsable;
   * VirtualEntityReaderHelper subtracts elapsed milliseconds from it.
   */
  private long timeout;

  private String virtualServerId;

  /**
   * Snapshot of the map's keys taken once in initAllServers, in HashMap iteration order.
   */
  private String[] brokeredServerIds;

  /**
   * Server ID to ApplicationServer, holding the local server plus each remote server found at
   * startup; reconnects replace values in place.
   */
  private HashMap brokeredServers;

  /**
   * Server ID to the URL it was found at; only remote servers get an entry, so the local ID never
   * maps to a URL.
   */
  private HashMap lookupURLs;

  /**
   * Turns a lookup URL into an ApplicationServer, both at startup and when reconnecting.
   */
  private final IApplicationServerFactory applicationServerFactory;

  public VirtualApplicationServerImpl() {
    this(new ApplicationServerFactory());
  }

  public VirtualApplicationServerImpl(
      final IApplicationServerFactory applicationServerFactory) {
    this.applicationServerFactory = applicationServerFactory;
  }

  /**
   * Order matters here: appServer must be set before the ID fallback and initAllServers, which
   * both ask the local server for its ID. virtualServerId must also be set before initAllServers
   * compares the two IDs.
   */
  protected void init(Properties serverProperties, ApplicationServer localServer)
      throws IOException {
    appServer = localServer;
    String virtualServerId = serverProperties
        .getProperty(PROP_NAME_VIRTUAL_SERVER_ID);

    if (virtualServerId != null) {
      this.virtualServerId = virtualServerId.toUpperCase();
    }
    else {
      this.virtualServerId = "VIRTUAL-SERVER-" + appServer.getServerID();
    }

    initAllServers(serverProperties);

    // If the property is missing, Integer.parseInt(null) throws NumberFormatException, a
    // RuntimeException, so the default of 50 is kept and a warning is logged.
    int maxConcurrentBrokeredQueries = 50;
    try {
      maxConcurrentBrokeredQueries = Integer.parseInt(serverProperties
          .getProperty("broker.maxConcurrentBrokeredQueries"));
    }
    catch (RuntimeException e) {
      logger.warn(e.getMessage()
          + "\nKeeping broker.maxConcurrentBrokeredQueries at: "
          + maxConcurrentBrokeredQueries);
    }
    ILogger workQueueLogger = Logging.getLogger(WorkQueue.class);
    // The parsed limit goes to the queue that runs every fan-out read started by
    // VirtualEntityReaderHelper.
    this.workQueue = new WorkQueue(workQueueLogger,
        "V-AppServ-WorkQueue", maxConcurrentBrokeredQueries, true);
    initTimeOut(serverProperties);
  }

  private void initTimeOut(Properties serverProperties) {
    String to = serverProperties.getProperty("queryTimeOut");

    // Reset first, so a value that fails to parse leaves the timeout at 0.
    timeout = 0; // none timeout default

    if (to != null) {
      try {
        timeout = Integer.parseInt(to);
      }
      catch (NumberFormatException nfe) {
        logger.warn("Could not parse timeOut value: " + to);
      }
    }
    else {
      logger.info("No timeout found in property file. Running without any timeout.");
      timeout = 0;
    }
    logger.info("Timeout set to: " + timeout);

  }

  /**
   * The local server is put in the map before any remote one. A remote server reporting the local
   * ID is therefore treated as a duplicate and dropped. With the default ID "VIRTUAL-SERVER-" plus
   * the local ID, the clash check cannot fire.
   */
  private void initAllServers(Properties serverProperties) {
    logger.info("Init all Servers: ");
    brokeredServers = new HashMap();
    lookupURLs = new HashMap();

    String localServerId = getLocalServerId();

    if (localServerId.equals(virtualServerId)) {
      throw new IllegalStateException(
          "Local Server may not have the same Id as the virtual server: "
              + localServerId);
    }

    brokeredServers.put(localServerId, appServer);

    logger.info("Added locally: " + localServerId);

    String lookupURLProperty = serverProperties
        .getProperty("rmiURLs");

    if (lookupURLProperty != null) {
      addRemoteServers(lookupURLProperty);
    }
    else {
      logger.warn("Property 'rmiURLs' is not set. No remote servers added.");
    }
    // The array is sized from the map, so the iterator yields exactly as many keys as the loop
    // reads.
    brokeredServerIds = new String[this.brokeredServers.size()];
    Iterator iter = this.brokeredServers.keySet().iterator();

    logger.info("Following servers are connected to the "
        + VirtualApplicationServer.class.getSimpleName() + ' '
        + getServerID() + ':');

    for (int i = 0; i < brokeredServerIds.length; i++) {
      brokeredServerIds[i] = (String)iter.next();
      logger.info(brokeredServerIds[i]);
    }
  }

  /**
   * Adds all remote servers listed in the semicolon separated lookup URLs.
   * 
   * @param lookupURLProperty
   */
  private void addRemoteServers(String lookupURLProperty) {

    // StringTokenizer skips empty tokens, so "urlA;;urlB" yields two URLs.
    StringTokenizer st = new StringTokenizer(lookupURLProperty, ";");

    while (st.hasMoreTokens()) {

      String lookupUrlString = st.nextToken();

      if (lookupUrlString == null) {
        break;
      }

      try {

        // Each URL is looked up at once. A failure is logged and only that URL is skipped, so one
        // unreachable server does not stop startup.
        ApplicationServer appServer = applicationServerFactory
            .createApplicationServer(lookupUrlString);

        String serverID = appServer.getServerID();

        String serverInfoString = "(serverId/Version/Url/Type): "
            + serverID + '/' + appServer.getVersionString() + '/'
            + lookupUrlString + '/' + appServer.getClass().getName();

        // The first server to report an ID wins; a later URL reporting the same ID is logged and
        // not used.
        if (brokeredServers.get(serverID) == null) {
          lookupURLs.put(serverID, lookupUrlString);
          brokeredServers.put(serverID, appServer);
          logger.info("Server added " + serverInfoString);
        }
        else {
          logger.warn("Dublicate serverID ignored: " + serverInfoString);
        }

      }
      catch (RemoteException e) {
        logger.warn(e.getMessage()
            + ":\n Lookup failed for: " + lookupUrlString);
      }
      catch (Exception e) {
        logger.error(e.getMessage()
            + ":\n Lookup failed for: " + lookupUrlString, e);
      }
    }
  }

  /**
   * Returns null for an ID with no URL entry. Null, the virtual ID and the local ID are rejected
   * because they can never be reconnected by URL.
   */
  @Override
  public String getServerLookupURL(String serverID) {

    if (serverID != null
        && !serverID.equals(virtualServerId)
        && !serverID.equals(getLocalServerId())) {

      return (String)lookupURLs.get(serverID);
    }
    else {

      throw new IllegalArgumentException("Illegal serverID for Lookup: "
          + serverID);
    }
  }

  @Override
  public ApplicationServer getServer(String serverID) {

    ApplicationServer server = (ApplicationServer)brokeredServers.get(serverID);

    if (server == null) {
      throw new IllegalArgumentException("Unkown serverID: " + serverID);
    }
    return server;
  }

  /**
   * Returns the array held by this object rather than a copy.
   */
  @Override
  public String[] getBrokeredServerIds() {
    return brokeredServerIds;
  }

  @Override
  public String getServerID() {
    return virtualServerId;
  }

  /**
   * Turns the checked RemoteException into an unchecked one, keeping only its message.
   */
  private String getLocalServerId() {

    try {
      return getLocalServer().getServerID();
    }
    catch (RemoteException e) {
      throw new RuntimeException(e.getMessage());
    }
  }

  @Override
  public long getTimeout() {
    return timeout;
  }

  /**
   * Routing example: a null target goes to the local server. The virtual ID with an
   * EntityListQuery fans out to all targets. The virtual ID with any other query goes to the local
   * server. Every result, including empty error entities, gets the virtual ID prepended to its
   * origin path.
   */
  @Override
  public Entity readEntity(EntityQuery entityQuery)
      throws RemoteException, SQLException {

    Entity resultForCache = null;

    String targetServerId = getTargetServerId(entityQuery.getTargetID());

    if (getServerID().equals(targetServerId)
        && entityQuery instanceof EntityListQuery) {
      // Query to all servers
      VirtualEntityReaderHelper virtualEntityReaderHelper = new VirtualEntityReaderHelper(
          (EntityListQuery)entityQuery, this);

      resultForCache = virtualEntityReaderHelper.readEntity();
    }
    else {
      if (getServerID().equals(targetServerId)) {// Ist virtueller Server und
        // kein EntityListQuery
        targetServerId = getLocalServerId();
      }
      // Direct query to target
      resultForCache = directlyReadEntity(targetServerId, entityQuery);

    }

    resultForCache.prependToEntityOriginPath(getServerID());

    return resultForCache;
  }

  /**
   * Worked example with virtual ID "V": "v.server-b.sub-1" becomes "V.SERVER-B.SUB-1", which is
   * neither "V" nor a known key. The prefix "V." is found, leaving "SERVER-B.SUB-1", which is cut
   * at the dot to "SERVER-B". The result is not checked against the map; an unknown ID makes
   * getServer throw IllegalArgumentException before any retry logic.
   */
  private String getTargetServerId(String targetID) {

    if (targetID == null) {
      return getLocalServerId(); // returns local Server
    }
    targetID = targetID.toUpperCase();

    if (getServerID().equals(targetID)) {
      return targetID;
    }

    Set brokeredServersIdSet = this.brokeredServers.keySet();

    if (brokeredServersIdSet.contains(targetID)) {
      return targetID;
    }

    String prefix = getServerID() + '.'; // e.g. VIRTUAL-SERVER.
    int prefixIndex = targetID.indexOf(prefix);

    // A target that is not known and carries no virtual prefix is resolved to the virtual server
    // itself.
    if (prefixIndex == -1) {
      return getServerID();
    }

    // Remove Prefix
    targetID = targetID.substring(prefixIndex
        + prefix.length());

    // Finde suffix. e.g. SERVER-A.SUB-1.SUB-2 -> SERVER-A
    int suffixIndex = targetID.indexOf('.');

    if (suffixIndex != -1) { // Falls suffix vorhanden entferne suffix
      targetID = targetID.substring(0, suffixIndex);
    }
    return targetID;
  }

  private Entity directlyReadEntity(String serverID,
      EntityQuery entityQuery) throws RemoteException, SQLException {

    ApplicationServer queryTarget = getServer(serverID);

    // Execute query
    logger.debug("Direkt Query for: " + serverID);

    // Retry trace: on the first RemoteException a successful reconnect drops the count to 0 and
    // the query is tried once more. A second RemoteException with another successful reconnect
    // drops it to -1, and the loop ends in "Giving up!". A failed reconnect at count 1 still
    // decrements, so the retry reuses the old stub.
    int retryCount = 1; // 1. versuch + 1 retry

    while (retryCount >= 0) {

      try {
        return queryTarget.readEntity(entityQuery);
      }

      catch (RemoteException e) {

        // Probiere
        // Reconnect;
        try {

          logger.error(e.getMessage(), e);
          // For the local server, getServerLookupURL throws IllegalArgumentException; that is
          // caught below like any failed reconnect.
          queryTarget = remoteServerReLookup(serverID);
        }
        catch (Exception e2) {

          // A reconnect that fails on the last attempt ends the loop at once with an empty
          // annotated entity.
          if (retryCount == 0) {
            e.fillInStackTrace();
            logger.error("Giving up!");
            return handleEntityQueryException(serverID, entityQuery);
          }
        }
        retryCount--;
      }
      catch (RuntimeException e) {
        logger.error(e.getMessage(), e);

        String message;

        // The message only distinguishes a missing target from other runtime failures; both return
        // the same empty entity.
        if (queryTarget == null) {
          message = "Invalid query target: " + serverID;
        }
        else {
          message = "Nullpointer during query processing: " + serverID;
        }
        
        logger.error(message);

        return handleEntityQueryException(serverID, entityQuery);
      }
    }
    // All retries used up
    logger.error("Giving up!");
    return handleEntityQueryException(serverID, entityQuery);
  }

  /**
   * Handles Exception during Entity Query.
   */
  private Entity handleEntityQueryException(String serverID,
      EntityQuery entityQuery) throws RemoteException {

    // The caller gets an ordinary empty entity naming the silent server instead of an exception.
    Entity entity = entityQuery.createEmptyEntity();
    entity.setAnnotation("Keine Antwort vom Server: " + serverID);
    return entity;
  }

  protected final ApplicationServer getLocalServer() {
    return appServer;
  }

  /**
   * Shared with VirtualEntityReaderHelper, which submits one runnable per target server to this
   * queue.
   */
  protected final IWorkQueue getWorkQueue() {
    return workQueue;
  }

  /**
   * Tries to reconnect to an application server with serverID.
   */
  ApplicationServer remoteServerReLookup(String serverID)
      throws RemoteException, MalformedURLException {

    logger.info("Trying to reconnect: " + serverID);

    // Get lookupUrlString
    String lookupURLString = getServerLookupURL(serverID);

    // Debug informations for testing Naming
    String[] boundedNames = Naming.list(lookupURLString);

    // The listing only feeds debug logging. If Naming.list throws, the reconnect fails before the
    // factory is called.
    if (boundedNames.length > 0) {
      logger.debug("Bounded Names at " + lookupURLString);

      for (int i = 0; i < boundedNames.length; i++) {
        logger.debug(boundedNames[i]);
      }
    }
    else {
      logger.debug("No Bounded Names at "
          + lookupURLString);
    }
    logger.debug("Looking for: " + lookupURLString);

    // ... remote look up
    ApplicationServer newAppServer = applicationServerFactory
        .createApplicationServer(lookupURLString);

    // Replacing the value under the same key keeps brokeredServerIds matching the map, and later
    // getServer calls use the new stub.
    brokeredServers.put(serverID, newAppServer);

    logger.info("...reconnected successfully to: " + lookupURLString);
    return newAppServer;
  }

  @Override
  public void setConnectionSpec(ConnectionSpec conSpec) {
    // Nothing to do here
  }

  @Override
  public void setStatementGenerator(StatementGenerator statementGenerator) {
    // Nothing to do here
  }

  @Override
  public void shutdown() {
    // The queue stops taking work before the servers are shut down. Only map values that implement
    // ApplicationServerAdmin are shut down, which can include the local server.
    this.workQueue.stopAcceptingWork();
    final Iterator iter = this.brokeredServers.values().iterator();

    while (iter.hasNext()) {
      final Object appServer = iter.next();
      if (appServer instanceof ApplicationServerAdmin) {
        ((ApplicationServerAdmin)appServer).shutdown();
      }
    }
  }
}
