package de.gallanix.cadenza.core.operation.progress;

/**
 * @see net.gallanix.commons.core.progress.IProgressMonitor
 */
@Deprecated
public interface IProgressMonitor extends net.gallanix.commons.core.progress.IProgressMonitor {
}
