/*
 * Context passed to ICadenzaScript.call, providing the Cadenza context, a script-result factory, a
 * logger and a progress monitor.
 */
package de.gallanix.cadenza.scripting;

import de.gallanix.cadenza.api.ICadenzaContext;
import de.gallanix.cadenza.api.ILogger;

import net.gallanix.commons.core.progress.IProgressMonitor;

public interface ICadenzaScriptContext {

  ICadenzaContext getCadenzaContext();
  
  IScriptResultFactory getResultFactory();

  ILogger getLogger();

  IProgressMonitor getProgressMonitor();
  
}
