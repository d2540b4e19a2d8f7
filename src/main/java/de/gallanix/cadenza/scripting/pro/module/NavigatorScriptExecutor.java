/*
 * Invokes a script with a context holding the parent component, progress monitor, result factory,
 * model and item name. The script's own return value is not used; a fixed success information
 * result, created from the context's result factory, is returned instead.
 */
package de.gallanix.cadenza.scripting.pro.module;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.scripting.CadenzaScriptContext;
import de.gallanix.cadenza.scripting.ICadenzaScript;
import de.gallanix.cadenza.scripting.ICadenzaScriptContext;
import de.gallanix.cadenza.scripting.IScript;
import de.gallanix.cadenza.scripting.IScriptResult;
import de.gallanix.cadenza.scripting.IScriptResultFactory;

import java.awt.Component;

import net.gallanix.commons.core.progress.IProgressMonitor;

public class NavigatorScriptExecutor extends AbstractScriptExecutor {

  public NavigatorScriptExecutor(ICadenzaModel cadenzaModel, IRepositoryItemKey itemKey) {
    super(cadenzaModel, itemKey);
  }

  @Override
  protected IScriptResult callScript(
      Component parentComponent,
      IProgressMonitor progressMonitor,
      IScript script,
      IScriptResultFactory resultFactory) {
    ICadenzaScriptContext context = new CadenzaScriptContext(
        parentComponent,
        progressMonitor,
        resultFactory,
        getCadenzaModel(),
        getItemKey().getItemName());
    // The script must implement ICadenzaScript; any other type fails here with a
    // ClassCastException.
    ICadenzaScript cadenzaScript = (ICadenzaScript) script;
    cadenzaScript.call(context);
    return context
        .getResultFactory()
        .createInformationResult(
            "Skriptausführung erfolgreich abgeschlossen.");
  }
}
