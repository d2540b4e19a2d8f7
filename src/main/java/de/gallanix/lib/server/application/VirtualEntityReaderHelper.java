/*
 * Runs one list query on several servers in parallel and merges the answers into the list of
 * whichever server answers first. The constructor chooses the targets: the query's own target IDs,
 * or every brokered server. readEntity queues one RunnableEntityReaderHelper per target on the
 * server's work queue, then waits on a condition until all targets have reported or the timeout
 * has passed. Targets still pending are then interrupted. The runnables report back through
 * notifyQueryFinished or notifyQueryFailed, which lock this helper and count down serversMissing.
 * When readEntity returns, its arrays are cleared, so each instance serves one read.
 */
package de.gallanix.lib.server.application;

import de.gallanix.lib.io.IOUtilities;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.server.application.entity.VirtualEntityList;
import de.gallanix.lib.server.application.query.EntityListQuery;
import de.gallanix.lib.server.application.query.VirtualEntityListQuery;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.rmi.RemoteException;

import net.gallanix.commons.core.thread.Condition;
import net.gallanix.commons.core.thread.IWorkQueue;

final class VirtualEntityReaderHelper {

  private static Logger logger = Logging
      .getLogger(VirtualEntityReaderHelper.class);

  /**
   * Counter shared by every helper in the process, changed only under the class lock by the two
   * static synchronized methods.
   */
  private static short currentlyBrokeredQueryCount = 0;

  private final EntityListQuery entityQuery;

  private final de.gallanix.lib.server.application.VirtualApplicationServerImpl server;

  private RunnableEntityReaderHelper[] runnables;

  /**
   * One slot per target, in targetIDs order; after merging, only entities[firstIndex] holds the
   * combined list.
   */
  private VirtualEntityList[] entities;

  private final boolean[] queryFailed;

  private final int appServerCount;

  /**
   * Starts false and is set true once serversMissing reaches zero, which releases the waiting
   * reader thread.
   */
  private final Condition allServerReady = new Condition(Logging
      .getLogger(Condition.class), false);

  private int serversMissing;

  private boolean firstNotification = true;

  /**
   * Index of the first target to finish; every later result is merged into its list.
   */
  private int firstIndex = 0;

  private final StringBuffer entityAnnotations = new StringBuffer();

  private String[] targetIDs;

  /**
   * Captured at construction, so the timeout also covers the time spent before querying starts.
   */
  private final long startTime = System.currentTimeMillis();

  public VirtualEntityReaderHelper(
      EntityListQuery entityQuery,
      VirtualApplicationServerImpl server) {

    this.entityQuery = entityQuery;

    this.server = server;

    targetIDs = null;

    if (entityQuery instanceof VirtualEntityListQuery) {
      targetIDs = ((VirtualEntityListQuery)entityQuery).getTargetIDs();
    }

    // Example: a VirtualEntityListQuery whose only target is the virtual server's own ID counts as
    // cascading and is widened to all brokered IDs, as is a null target list.
    if (targetIDs == null || isTargetServerCascading()) {
      targetIDs = server.getBrokeredServerIds();
    }

    appServerCount = targetIDs.length;
    entities = new VirtualEntityList[appServerCount];
    queryFailed = new boolean[appServerCount];
  }

  /**
   * Is VirtualServer cascading.
   */
  private boolean isTargetServerCascading() {
    return targetIDs.length == 1 && targetIDs[0].equals(server.getServerID());
  }

  /**
   * Each call serializes and deserializes the shared query, so the copy can be changed without
   * affecting it. A query that cannot be serialized fails with a RuntimeException.
   */
  public EntityListQuery getEntityQuery() {
    return (EntityListQuery)deepCopy(entityQuery);
  }

  private static Object deepCopy(Object oldObj) {

    ObjectOutputStream oos = null;
    ObjectInputStream ois = null;

    try {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      oos = new ObjectOutputStream(bos);
      oos.writeObject(oldObj);
      oos.flush();
      ByteArrayInputStream bin = new ByteArrayInputStream(bos
          .toByteArray());
      ois = new ObjectInputStream(bin);
      return ois.readObject();
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
    finally {
      IOUtilities.close(oos);
      IOUtilities.close(ois);
    }
  }

  public VirtualApplicationServerImpl getServer() {
    return server;
  }

  /**
   * Distributes query to all application servers and merges result
   * 
   * @throws RemoteException
   */
  VirtualEntityList readEntity() throws RemoteException {

    boolean successfullyDistributedQueries = false;

    try {
      successfullyDistributedQueries = doBrokeredQuerying();

      if (successfullyDistributedQueries) {

        incrementBrokerCounter();

        logger.debug("Currently brokered queries: "
            + currentlyBrokeredQueryCount);

        // If no target finished, firstIndex is still 0 and the slot is null, so an empty annotated
        // list is returned; otherwise the merged list is sorted once.
        if (entities[firstIndex] == null) {
          entities[firstIndex] = (VirtualEntityList)entityQuery
              .createEmptyEntity();

          addAnnotation("Keine Antwort erhalten.");
        }
        else {
          entities[firstIndex].sort();
        }

        // Annotations from timeouts and failures are appended to the result as one string.
        if (entityAnnotations.length() > 0) {
          entities[firstIndex].appendAnnotation(entityAnnotations
              .toString());
        }

        return entities[firstIndex];
      }
      else {
        String message = "Too much load on server.";
        logger.warn("Too much load on server.");

        VirtualEntityList result = (VirtualEntityList)entityQuery
            .createEmptyEntity();

        addAnnotation("Ihre Anfrage kann wegen zu hoher Last im Moment nicht beaerbeitet werden. Bitte probieren Sie es spaeter noch einmal.");

        return result;
      }
    }
    finally {
      // The counter is decremented only on the path that incremented it.
      if (successfullyDistributedQueries) {
        decrementBrokerCounter();
      }

      // Runs on every path, releasing the result arrays and the runnables.
      prepareGarbageCollection();
    }
  }

  private static synchronized void incrementBrokerCounter() {
    currentlyBrokeredQueryCount++;
  }

  private static synchronized void decrementBrokerCounter() {
    currentlyBrokeredQueryCount--;
  }

  /**
   * Sends the query out to all servers places listed in targetIDs and waits
   * until all good or all bad news have been received.
   * 
   * @return true if query has been queried
   */
  private boolean doBrokeredQuerying() {

    allServerReady.setFalse();
    serversMissing = appServerCount;

    distributeQueries();
    waitForServersFinished();

    // Any target that neither answered nor failed by now is interrupted.
    interruptPendingQueries();

    return true;
  }

  private void distributeQueries() {
    runnables = new RunnableEntityReaderHelper[appServerCount];

    IWorkQueue workQueue = server.getWorkQueue();

    for (int i = 0; i < appServerCount; i++) {
      runnables[i] = new RunnableEntityReaderHelper(targetIDs[i],
          this);

      workQueue.execute(runnables[i]);
    }
  }

  private void waitForServersFinished() {
    try {
      // Wait until all servers have delivered their result
      long timeout = server.getTimeout();
      // Example: a 5000 ms timeout with 1200 ms already spent waits 3800 ms; if the time is
      // already used up, it returns without waiting. A timeout of 0 is passed on unchanged.
      if (timeout > 0) {
        timeout -= System.currentTimeMillis() - startTime;
        if (timeout < 0) {
          return;
        }
      }
      allServerReady.waitForTrue(timeout);
    }
    catch (InterruptedException e) {
      // An interrupted wait is only logged, and processing goes on to interrupt pending queries.
      logger.error(e.getMessage(), e);
    }
  }

  private void interruptPendingQueries() {
    for (int i = 0; i < appServerCount; i++) {

      if (entities[i] == null && !queryFailed[i]) {
        // The runnable's monitor is held while it is flagged. Only targets the runnable confirms
        // as interrupted get a timeout annotation.
        synchronized (runnables[i]) {

          // setInterrupted before Exception is checked see
          // RunnableEntityReaderHelper
          boolean interrupted = runnables[i].setInterrupted();

          if (interrupted) {
            String errorMessage = "Server '"
                + targetIDs[i]
                + "' hat nicht in der vorgegebenen Zeit geantwortet.";
            addAnnotation(errorMessage);
            logger
                .warn(errorMessage
                    + "\nDie Anfrage wurde unterbrochen; hieraus resultierende Fehler koennen ignoriert werden.");
          }
        }
      }
    }
  }

  private void prepareGarbageCollection() {

    entities = null;

    // Runnables are null if an exception occurred before distributeQueries ran.
    if (runnables != null) {
      for (RunnableEntityReaderHelper runnable : runnables) {
        runnable.prepareGarbageCollection();
      }
    }
    runnables = null;
  }

  /**
   * The finished server got the lock on this.
   */
  synchronized void notifyQueryFinished(RunnableEntityReaderHelper rerh) {
    // Example with targets A, B, C: if B finishes first, firstIndex becomes 1, and the lists from
    // A and C are later merged into entities[1].
    int indexNo = getIndex(rerh.getServerID());
    entities[indexNo] = rerh.getVirtualEntityList();

    String finishedServerID = rerh.getServerID();

    if (firstNotification) {
      logger.debug("First Query Finished: " + finishedServerID);
      firstNotification = false;
      firstIndex = indexNo;
    }
    else if (indexNo != firstIndex) {
      logger.debug("Query Finished: " + finishedServerID);
      entities[firstIndex].mergeList(entities[indexNo]);
    }

    serversMissing--;

    if (serversMissing <= 0) {
      allServerReady.setTrue();
    }
  }

  private int getIndex(String serverId) {
    for (int i = 0; i < targetIDs.length; i++) {
      // Matching is case-sensitive. An unknown ID throws, which notifyQueryFailed catches and
      // logs.
      if (serverId.equals(targetIDs[i])) {
        return i;
      }
    }
    throw new IllegalArgumentException("Unknown serverId: "
        + serverId);
  }

  /**
   * The failed server got the lock on this.
   */
  synchronized void notifyQueryFailed(RunnableEntityReaderHelper rerh) {
    try {
      String serverID = rerh.getServerID();

      logger.debug("QueryFailed: " + serverID);

      int indexNo = getIndex(serverID);

      // notifyQueryFailed may be called twice for the same server,
      // so only the first call is counted.
      if (!queryFailed[indexNo]) {
        queryFailed[indexNo] = true;

        serversMissing--;

        if (serversMissing <= 0) {
          allServerReady.setTrue();
        }

        addAnnotation("Keine Antwort vom Server: " + serverID);
      }
    }
    catch (Exception e) {
      logger.warn(e);
    }
  }

  private void addAnnotation(String annotation) {
    entityAnnotations.append(annotation);
    // Each annotation ends with a "<br>" separator, so the joined string keeps the messages apart.
    entityAnnotations.append("<br>");
  }
}
