/*
 * Subclass of the commons null progress monitor that adds no behaviour.
 */
package de.gallanix.cadenza.core.operation.progress;

public class NullProgressMonitor extends net.gallanix.commons.core.progress.NullProgressMonitor {
  // no further methods
}
