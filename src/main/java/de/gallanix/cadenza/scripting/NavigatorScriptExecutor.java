/*
 * Runs a plain script of the registry's "Script" object type, with a basic context and no result
 * data.
 */
package de.gallanix.cadenza.scripting;

import de.gallanix.cadenza.api.template.IRepositoryObjectType;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

import net.gallanix.commons.core.progress.IProgressMonitor;

public class NavigatorScriptExecutor extends AbstractScriptExecutor<IScriptResult> {

  public NavigatorScriptExecutor(ICadenzaModel cadenzaModel, IRepositoryItemKey itemKey) {
    super(cadenzaModel, itemKey);
  }

  @Override
  protected IScriptResult callScript(
      IProgressMonitor monitor,
      IScript script,
      IScriptResultFactory resultFactory) {
    final ICadenzaScriptContext context =
        new CadenzaScriptContext(monitor, resultFactory, getCadenzaModel(), getItemKey()
            .getItemName());
    ((ICadenzaScript) script).call(context);
    // Whatever the script does, a run that returns normally yields this fixed information result;
    // an exception from call propagates instead.
    return context.getResultFactory().createInformationResult(
        "Skriptausführung erfolgreich abgeschlossen.");
  }

  @Override
  protected IRepositoryObjectType getItemType() {
    // The type is looked up by name in the registry on every call.
    return getCadenzaModel().getPlatform().getObjectTypeRegistry().getObjectType("Script");
  }
}
