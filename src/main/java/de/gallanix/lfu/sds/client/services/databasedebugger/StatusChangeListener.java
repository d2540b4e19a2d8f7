package de.gallanix.lfu.sds.client.services.databasedebugger;

import java.util.List;

/** Told by the selector models about each statement they send to the database. */
public abstract class StatusChangeListener {

  /**
   * Reported as a statement starts, with the arguments bound to it.
   */
  public abstract void statementExecuting(String statement, List arguments);

  /**
   * Reported after it ran, with the row count and the duration in milliseconds.
   */
  public abstract void statementExecuted(String statement, int rowCount, long milliseconds);
}
