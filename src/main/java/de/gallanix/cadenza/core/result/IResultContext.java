/*
 * Read-only view of a current result with its source data, its source state and a flag telling
 * whether a source exists.
 */
package de.gallanix.cadenza.core.result;

import de.gallanix.cadenza.core.result.editable.IEditableResultSourceData;
import de.gallanix.cadenza.core.result.editable.IResultSourceState;

public interface IResultContext {
  public ITableResult getResult();

  public boolean isResultSourceAvailable();

  public IEditableResultSourceData getResultSourceData();

  public IResultSourceState getResultSourceState();
}
