package de.gallanix.lfu.sds.client.services.databasedebugger;

import java.util.List;

/** Listener used when no database debugger is running: ignores all statements. */
public final class NullStatusChangeListener extends StatusChangeListener {

  /**
   * One shared instance is enough because the class holds no state.
   */
  private static final NullStatusChangeListener INSTANCE = new NullStatusChangeListener();

  /**
   * Private, so getInstance is the only way to get the listener.
   */
  private NullStatusChangeListener() {
  }

  public static NullStatusChangeListener getInstance() {
    return INSTANCE;
  }

  /**
   * Does nothing, so callers can always notify without checking whether a debugger runs.
   */
  @Override
  public void statementExecuting(String statement, List arguments) {
    // no debugger
  }

  @Override
  public void statementExecuted(String statement, int rowCount, long milliseconds) {
    // no debugger
  }
}
