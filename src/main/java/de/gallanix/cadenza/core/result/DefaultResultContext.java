/*
 * Immutable holder of a result together with its editable source data and source state; all three
 * are required at construction.
 */
package de.gallanix.cadenza.core.result;

import de.gallanix.cadenza.core.result.editable.IEditableResultSourceData;
import de.gallanix.cadenza.core.result.editable.IResultSourceState;

import net.gallanix.commons.core.util.Ensure;

public class DefaultResultContext implements IResultContext {

  private final ITableResult tableResult;
  private final IEditableResultSourceData resultSourceData;
  private final IResultSourceState resultSourceState;

  public DefaultResultContext(
      ITableResult tableResult,
      IEditableResultSourceData resultSourceData,
      IResultSourceState resultSourceState) {
    // All three arguments must be non-null, so a constructed context holds no null fields.
    Ensure.ensureArgumentNotNull(tableResult);
    Ensure.ensureArgumentNotNull(resultSourceData);
    Ensure.ensureArgumentNotNull(resultSourceState);
    this.tableResult = tableResult;
    this.resultSourceData = resultSourceData;
    this.resultSourceState = resultSourceState;
  }

  @Override
  public ITableResult getResult() {
    return tableResult;
  }

  @Override
  public IEditableResultSourceData getResultSourceData() {
    return resultSourceData;
  }

  @Override
  public boolean isResultSourceAvailable() {
    // Always true, because construction already requires the source data and source state that
    // this flag would guard.
    return true;
  }

  @Override
  public IResultSourceState getResultSourceState() {
    return resultSourceState;
  }

}
