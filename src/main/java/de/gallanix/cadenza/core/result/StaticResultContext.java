/*
 * Result context holding one fixed result with no result source behind it. Unlike the empty
 * context it returns a real result, but source data and state still throw, so callers check
 * isResultSourceAvailable first. ResultManagement.setResult wraps results in this context.
 */
package de.gallanix.cadenza.core.result;

import de.gallanix.cadenza.core.result.editable.IEditableResultSourceData;
import de.gallanix.cadenza.core.result.editable.IResultSourceState;

import net.gallanix.commons.core.util.Ensure;

public class StaticResultContext implements IResultContext {

  private final ITableResult result;

  public StaticResultContext(final ITableResult result) {
    // Checked at construction so that getResult does not hand out null; an empty context is
    // represented by NullResultContext.
    Ensure.ensureArgumentNotNull(result);
    this.result = result;
  }

  public ITableResult getResult() {
    return result;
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
