/*
 * Event whose source is the result management that raised it, optionally carrying the changed
 * table result; the one-argument constructor leaves that result null.
 */
package de.gallanix.cadenza.core.result.event;

import de.gallanix.cadenza.core.result.IResultManagement;
import de.gallanix.cadenza.core.result.ITableResult;

import java.util.EventObject;

public class TableResultChangeEvent extends EventObject {

  private final ITableResult result;

  public TableResultChangeEvent(IResultManagement resultManagement) {
    this(resultManagement, null);
  }

  public TableResultChangeEvent(IResultManagement resultManagement, ITableResult result) {
    super(resultManagement);
    this.result = result;
  }

  public ITableResult getResult() {
    return result;
  }

  /**
   * The cast holds because both constructors pass an IResultManagement as the event source.
   */
  public IResultManagement getResultManagement() {
    return (IResultManagement) getSource();
  }

}
