/*
 * Represents the empty result context, which has no result and no result source. Callers must
 * check isResultSourceAvailable before asking for source data or state, because both of those
 * calls throw.
 */
package de.gallanix.cadenza.core.result;

import de.gallanix.cadenza.core.result.editable.IEditableResultSourceData;
import de.gallanix.cadenza.core.result.editable.IResultSourceState;

public class NullResultContext implements IResultContext {

  public NullResultContext() {
    // nothing to do
  }

  public ITableResult getResult() {
    // ResultManagement installs this context at construction and on clear, so its getResult yields
    // null in those states.
    return null;
  }

  public IEditableResultSourceData getResultSourceData() {
    throw new UnsupportedOperationException("no resultSource available");
  }

  public boolean isResultSourceAvailable() {
    return false;
  }

  public IResultSourceState getResultSourceState() {
    throw new UnsupportedOperationException("no resultSource available");
  }

}
