/*
 * Declares a factory that builds a runnable context from a dialog title.
 */
package de.gallanix.cadenza.core.operation.progress;

import net.gallanix.commons.core.progress.IRunnableContext;

public interface IRunnableContextFactory {
  
  public IRunnableContext createRunnableContext(String dialogTitle);

}
