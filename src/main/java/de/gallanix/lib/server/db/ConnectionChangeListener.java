/*
 * Callback interface for listeners notified when a connection changes.
 */
package de.gallanix.lib.server.db;

import java.util.EventListener;

public interface ConnectionChangeListener extends EventListener {

  void connectionChanged(ConnectionChangeEvent cce);
}
