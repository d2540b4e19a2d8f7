/*
 * Broadcasts a shutdown event to registered listeners. Registration and the snapshot taken before
 * notifying share one lock, so listeners run outside it.
 */
package de.gallanix.lib.shutdown;

import java.util.ArrayList;
import java.util.List;

public class ShutdownControl {

  // ---> shutdown listeners
  private final List<IShutdownListener> shutdownListeners = new ArrayList<IShutdownListener>();

  public final synchronized void addShutdownListener(IShutdownListener shutdownListener) {
    shutdownListeners.add(shutdownListener);
  }

  public final synchronized void removeShutdownListener(IShutdownListener shutdownListener) {
    shutdownListeners.remove(shutdownListener);
  }

  public final void fireSystemShutdown(ShutdownEvent event) {
    // Notifying from a copy lets a listener add or remove listeners during shutdown without
    // disturbing this loop; an exception from one listener stops the rest.
    List<IShutdownListener> clonedListeners = cloneShutdownListeners();
    for (int index = 0; index < clonedListeners.size(); index++) {
      IShutdownListener shutdownListener = clonedListeners.get(index);
      shutdownListener.shutdown(event);
    }
  }

  private final synchronized List<IShutdownListener> cloneShutdownListeners() {
    return new ArrayList<IShutdownListener>(shutdownListeners);
  }
  // <--- shutdown listeners

}
