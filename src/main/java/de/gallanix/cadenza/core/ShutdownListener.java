package de.gallanix.cadenza.core;

import de.gallanix.lib.shutdown.IShutdownListener;

/**
 * A listener that gets notified if an application exits.
 * 
 * @deprecated Use {@link IShutdownListener}
 */
@Deprecated
public interface ShutdownListener extends IShutdownListener {

}
