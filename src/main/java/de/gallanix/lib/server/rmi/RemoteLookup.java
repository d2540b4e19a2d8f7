/*
 * Keeps one RMI stub per registry name and fetches it on a background thread, so neither the
 * constructor nor a caller blocks on the network lookup itself. The constructor starts the first
 * lookup at once. getRemote starts another attempt if none is running and then waits up to its
 * timeout on the isInitialized condition, which the lookup thread sets once the stub is stored. A
 * RemoteException or NotBoundException is only logged, so the next getRemote call retries. A
 * MalformedURLException stops all further attempts, and the condition is released so that waiting
 * callers can return.
 */
package de.gallanix.lib.server.rmi;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;

import net.gallanix.commons.core.thread.Condition;

public final class RemoteLookup {

  private static final Logger logger = Logging.getLogger(RemoteLookup.class);

  private final String name;
  private Remote remote;
  /**
   * Guards against starting a second lookup thread while one is still in flight; it is cleared in
   * the thread's finally block.
   */
  private boolean initializerIsRunning = false;
  /**
   * Set only for a malformed name, which no retry could cure; once true, getRemote returns null
   * without waiting.
   */
  private boolean initFailedForever = false;
  private final Condition isInitialized;

  public RemoteLookup(String name) {
    this.name = name;
    remote = null;
    isInitialized = new Condition(Logging.getLogger(Condition.class), false);
    startInitRemoteThread();
  }

  /**
   * Does nothing when a lookup is already running or has failed for good.
   */
  private void startInitRemoteThread() {
    if (!initializerIsRunning && !initFailedForever) {
      initializerIsRunning = true;
      Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {
          try {
            if (remote == null) {
              try {

                logger.info("Remote lookup for: " + name);
                RemoteLookup.this.remote = Naming.lookup(name);
                logger.info("  Connected to " + name + ": " + remote);
                isInitialized.setTrue();
              }
              catch (MalformedURLException e) {
                initFailedForever = true;
                handleInitException(e);
              }
              catch (RemoteException e) {
                handleInitException(e);
              }
              catch (NotBoundException e) {
                handleInitException(e);
              }
            }
          }
          finally {
            // Cleared in every outcome, so a later getRemote can start a new attempt after a
            // transient failure.
            initializerIsRunning = false;
            if (initFailedForever) {
              isInitialized.releaseAll();
            }
          }
        }

      });
      thread.start();
    }
  }

  private void handleInitException(Exception e) {
    logger.warn("  Cannot connect to " + name);
    logger.warn("  Exception message: " + e.getMessage());
  }

  /**
   * Returns null when the lookup times out, fails or the wait is interrupted; a stub found earlier
   * is returned at once.
   */
  public Remote getRemote(long timeout) {
    if (remote == null && !initFailedForever) {
      startInitRemoteThread();
      try {
        logger.debug("Waiting for lookup of: " + name);
        isInitialized.waitForTrue(timeout);
      }
      catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
    return remote;
  }

  @Override
  public String toString() {
    return "RemoteLookup(" + name + ")";
  }
}
