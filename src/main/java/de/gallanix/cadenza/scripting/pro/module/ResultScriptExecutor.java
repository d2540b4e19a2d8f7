/*
 * Invokes a script that can work with an existing table result, in addition to the component,
 * monitor, result factory, model and item name its context carries. The table result and its
 * factory are wrapped in a new EngineResult on each call. Whatever the script returns is passed
 * back unchanged, so that value is what the base executor casts and shows.
 */
package de.gallanix.cadenza.scripting.pro.module;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.engine.api.result.EngineResult;
import de.gallanix.cadenza.scripting.CadenzaResultScriptContext;
import de.gallanix.cadenza.scripting.ICadenzaResultScript;
import de.gallanix.cadenza.scripting.ICadenzaResultScriptContext;
import de.gallanix.cadenza.scripting.IScript;
import de.gallanix.cadenza.scripting.IScriptResult;
import de.gallanix.cadenza.scripting.IScriptResultFactory;

import java.awt.Component;

import net.gallanix.commons.core.progress.IProgressMonitor;
import net.gallanix.commons.core.util.Ensure;

public class ResultScriptExecutor extends AbstractScriptExecutor {

  /**
   * Both fields are non-null, checked in the constructor after the superclass has validated the
   * model and key.
   */
  private final ITableResult tableResult;
  private final ITableResultFactory tableResultFactory;

  public ResultScriptExecutor(
      ICadenzaModel cadenzaModel,
      IRepositoryItemKey itemKey,
      ITableResult result,
      ITableResultFactory tableResultFactory) {
    super(cadenzaModel, itemKey);
    Ensure.ensureArgumentNotNull(result);
    Ensure.ensureArgumentNotNull(tableResultFactory);
    this.tableResult = result;
    this.tableResultFactory = tableResultFactory;
  }

  @Override
  protected IScriptResult callScript(
      Component parentComponent,
      IProgressMonitor progressMonitor,
      IScript script,
      IScriptResultFactory resultFactory) {
    ICadenzaResultScriptContext context = new CadenzaResultScriptContext(
        parentComponent,
        progressMonitor,
        resultFactory,
        getCadenzaModel(),
        getItemKey().getItemName(),
        new EngineResult(tableResult, tableResultFactory));
    // The script must implement ICadenzaResultScript, or this cast fails.
    ICadenzaResultScript cadenzaResultScript = (ICadenzaResultScript) script;
    return cadenzaResultScript.call(context);
  }

}
