/*
 * Extends the basic script context with the result that a result script works on. The result is
 * required and fixed at construction.
 */
package de.gallanix.cadenza.scripting;

import de.gallanix.cadenza.api.IResult;
import de.gallanix.cadenza.core.model.ICadenzaModel;

import net.gallanix.commons.core.progress.IProgressMonitor;
import net.gallanix.commons.core.util.Ensure;

public class CadenzaResultScriptContext extends CadenzaScriptContext implements
    ICadenzaResultScriptContext {

  private final IResult result;

  public CadenzaResultScriptContext(
      IProgressMonitor progressMonitor,
      IScriptResultFactory resultFactory,
      ICadenzaModel cadenzaModel,
      String scriptName,
      IResult result) {
    super(progressMonitor, resultFactory, cadenzaModel, scriptName);
    // A null result fails here, after the base constructor has already checked its own four
    // arguments.
    Ensure.ensureArgumentNotNull(result);
    this.result = result;
  }

  @Override
  public IResult getResult() {
    return result;
  }

}
