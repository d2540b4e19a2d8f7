/*
 * Worker that runs on its own thread and reads one server's share of a query for a
 * VirtualEntityReaderHelper parent. run() fetches the server by ID from the parent and asks it to
 * read the parent's query. It then reports success or failure to the parent, unless it was
 * interrupted first. Interrupting and reporting are synchronized against each other, so an
 * interrupt that comes after the result was reported is refused.
 */
package de.gallanix.lib.server.application;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.server.application.entity.VirtualEntityList;

import java.rmi.ConnectException;
import java.rmi.RemoteException;
import java.rmi.ServerException;
import java.sql.SQLException;

final class RunnableEntityReaderHelper implements Runnable {

  private static Logger logger = Logging.getLogger(RunnableEntityReaderHelper.class);

  private final String serverID;
  private VirtualEntityReaderHelper parentOfThis;
  private VirtualEntityList vEntityList;
  private boolean isInterrupted = false;
  private boolean isFinished = false;
  /**
   * Thread that is executing run(); it is set only while the read is in progress, so
   * setInterrupted can interrupt it.
   */
  private Thread myThread;

  protected RunnableEntityReaderHelper(String serverID, VirtualEntityReaderHelper parent) {
    super();
    this.serverID = serverID;
    parentOfThis = parent;
  }

  protected VirtualEntityList getVirtualEntityList() {
    return vEntityList;
  }

  /**
   * Returns false if the worker has already reported or was already interrupted. Otherwise it
   * marks the worker interrupted and interrupts the running thread, if there is one.
   */
  protected synchronized boolean setInterrupted() {
    if (isFinished || isInterrupted) {
      return false;
    }
    isInterrupted = true;
    if (myThread != null) {
      logger.warn("Interrupting RunnableEntityReaderHelper");
      myThread.interrupt();
    }
    return true;
  }

  @Override
  public void run() {
    // A worker interrupted before it starts does no work and reports nothing.
    if (isInterrupted) {
      return;
    }

    myThread = Thread.currentThread();

    try {
      vEntityList = readEntity();
    }
    finally {
      // Thread.interrupted() also clears the thread's interrupt flag, so the flag does not stay
      // set on this thread after run returns.
      if (Thread.interrupted()) {
        logger.warn("Have been interrupted.");
      }
      if (!isInterrupted) {
        notifyResult();
      }
      myThread = null;
    }
  }

  private VirtualEntityList readEntity() {
    logger.debug("QueryTarget: " + serverID);

    // retryCount goes from 1 to 0, so there are at most two attempts; the loop stops early once
    // the worker is interrupted.
    for (int retryCount = 1; retryCount >= 0; retryCount--) {
      if (isInterrupted) {
        break;
      }

      ApplicationServer appServer;

      try {
        appServer = parentOfThis.getServer().getServer(serverID);
        vEntityList = (VirtualEntityList) appServer.readEntity(parentOfThis.getEntityQuery());
        return vEntityList;
      }
      catch (ConnectException e) {
        logger.warn("ConnectException in RunnableEntityReaderHelper.run(): " + serverID);
        logger.warn(e.getMessage(), e);

        boolean doBreak = handleRetry(e, retryCount);
        if (doBreak) {
          return null;
        }
      }
      catch (ServerException e) {
        logger.warn("ServerException in RunnableEntityReaderHelper.run(): " + serverID);
        logger.warn(e.getMessage(), e);

        return null;
      }
      catch (RemoteException e) {
        logger.warn("RemoteException in RunnableEntityReaderHelper.run(): " + serverID);
        logger.warn(e.getMessage());

        boolean doBreak = handleRetry(e, retryCount);
        if (doBreak) {
          return null;
        }
      }
      catch (SQLException e) {
        logger.error("SQLException in RunnableEntityReaderHelper.run(): " + serverID);
        logger.error(e.getMessage(), e);

        return null;
      }
      catch (Exception e) {
        logger.error("Exception in RunnableEntityReaderHelper.run(): " + serverID);
        logger.error(e.getMessage(), e);

        return null;
      }
    }

    return null;
  }

  /**
   * A null list counts as a failure; setting isFinished makes later setInterrupted calls return
   * false.
   */
  private synchronized void notifyResult() {
    if (isInterrupted) {
      return;
    }
    if (vEntityList != null) {
      parentOfThis.notifyQueryFinished(this);
    }
    else {
      parentOfThis.notifyQueryFailed(this);
    }
    isFinished = true;
  }

  /**
   * Returns true to stop retrying, either when the worker is interrupted or when the re-lookup
   * itself throws on the last attempt. A successful re-lookup returns false, but after the last
   * attempt the loop ends anyway. For example, a ConnectException on attempt 1 is followed by a
   * successful re-lookup; if attempt 0 fails again, the read yields null.
   */
  private boolean handleRetry(Exception e, int retryCount) {
    try {
      if (isInterrupted) {
        logger.debug("INTERRUPTED: " + serverID);
        return true;
      }
      parentOfThis.getServer().remoteServerReLookup(serverID);
    }
    catch (Exception e2) {
      if (retryCount == 0) {
        logger.error("Retry failed: " + e.getMessage(), e);
        logger.error("Exception during retry: " + e2.getMessage(), e2);
        logger.error("Query failed. Giving up to retry!");
        return true;
      }
    }
    return false;
  }

  /**
   * Marks the worker interrupted and drops its references to the parent and the result, so a later
   * run() returns at once.
   */
  protected void prepareGarbageCollection() {
    isInterrupted = true;
    parentOfThis = null;
    vEntityList = null;
  }

  protected String getServerID() {
    return serverID;
  }
}
