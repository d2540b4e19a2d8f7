/*
 * Marks an EngineResult built from a result context as a selector result, adding no behavior of
 * its own.
 */
package de.gallanix.cadenza.selection.engine.api;

import de.gallanix.cadenza.api.selection.ISelectorResult;
import de.gallanix.cadenza.core.result.IResultContext;
import de.gallanix.cadenza.engine.api.result.EngineResult;

public class SelectorResult extends EngineResult implements ISelectorResult {

  public SelectorResult(IResultContext resultContext) {
    super(resultContext);
  }

}
