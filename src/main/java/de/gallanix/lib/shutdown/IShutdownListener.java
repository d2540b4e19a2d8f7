/*
 * Event-listener callback that receives a ShutdownEvent when a shutdown is signalled.
 */
package de.gallanix.lib.shutdown;

import java.util.EventListener;

public interface IShutdownListener extends EventListener {

  public void shutdown(ShutdownEvent event);
}
