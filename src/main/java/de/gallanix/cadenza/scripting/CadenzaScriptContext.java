/*
 * Bundles what a running script can reach: the progress monitor and result factory passed in, a
 * Cadenza context built from the model, and a logger named after the script. Everything is created
 * once in the constructor, and the getters only return it.
 */
package de.gallanix.cadenza.scripting;

import de.gallanix.cadenza.api.ICadenzaContext;
import de.gallanix.cadenza.api.ILogger;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.engine.api.CadenzaContextFactory;
import de.gallanix.cadenza.engine.api.LoggerAdapter;
import de.gallanix.lib.logging.Logging;

import net.gallanix.commons.core.progress.IProgressMonitor;
import net.gallanix.commons.core.util.Ensure;

public class CadenzaScriptContext implements ICadenzaScriptContext {

  private final ICadenzaContext cadenzaContext;
  private final ILogger scriptLogger;
  private final IProgressMonitor monitor;
  private final IScriptResultFactory resultFactory;

  @SuppressWarnings("unchecked")
  public CadenzaScriptContext(
      IProgressMonitor monitor,
      IScriptResultFactory resultFactory,
      ICadenzaModel cadenzaModel,
      String scriptName) {
    Ensure.ensureArgumentNotNull(monitor);
    Ensure.ensureArgumentNotNull(resultFactory);
    Ensure.ensureArgumentNotNull(cadenzaModel);
    Ensure.ensureArgumentNotNull(scriptName);
    this.monitor = monitor;
    this.resultFactory = resultFactory;
    // The factory is fetched as a required extension of the model, then asked for a context bound
    // to that same model.
    final CadenzaContextFactory factory =
        cadenzaModel.getExtensionProvider().getRequiredExtension(CadenzaContextFactory.class);
    cadenzaContext = factory.createCadenzaContext(cadenzaModel);
    // Log output goes through the platform logger named by the script name, adapted to the
    // script-facing ILogger interface.
    scriptLogger = new LoggerAdapter(Logging.getLogger(scriptName));
  }

  @Override
  public ICadenzaContext getCadenzaContext() {
    return cadenzaContext;
  }

  @Override
  public ILogger getLogger() {
    return scriptLogger;
  }

  @Override
  public IProgressMonitor getProgressMonitor() {
    return monitor;
  }

  @Override
  public IScriptResultFactory getResultFactory() {
    return resultFactory;
  }

}
