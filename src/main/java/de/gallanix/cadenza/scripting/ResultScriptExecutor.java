/*
 * Runs a script against an engine result built from the given result context, and returns whatever
 * result the script itself produces, cast to T.
 */
package de.gallanix.cadenza.scripting;

import de.gallanix.cadenza.api.template.IRepositoryObjectType;
import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.result.IResultContext;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.engine.api.result.EngineResult;

import net.gallanix.commons.core.progress.IProgressMonitor;
import net.gallanix.commons.core.util.Ensure;

public class ResultScriptExecutor<T extends IScriptResult> extends AbstractScriptExecutor<T> {

  private final IResultContext resultContext;

  public ResultScriptExecutor(
      ICadenzaModel cadenzaModel,
      IRepositoryItemKey itemKey,
      IResultContext resultContext) {
    super(cadenzaModel, itemKey);
    Ensure.ensureArgumentNotNull(resultContext);
    this.resultContext = resultContext;
  }

  @SuppressWarnings({
      "unchecked", "rawtypes" })
  @Override
  protected T callScript(
      IProgressMonitor monitor,
      IScript script,
      IScriptResultFactory<T> resultFactory) {
    // A new EngineResult wraps the same result context on each execution.
    final ICadenzaResultScriptContext context =
        new CadenzaResultScriptContext(
            monitor,
            resultFactory,
            getCadenzaModel(),
            getItemKey().getItemName(),
            new EngineResult(resultContext));
    // The script's return value is passed through as is, not replaced by an information result as
    // the navigator executor does.
    return (T) ((ICadenzaResultScript) script).call(context);
  }

  @Override
  protected IRepositoryObjectType getItemType() {
    // Uses the fixed script template type rather than a registry lookup.
    return TemplateType.SCRIPT;
  }
}
