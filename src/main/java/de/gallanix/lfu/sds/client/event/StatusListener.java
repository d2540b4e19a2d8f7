/*
 * Receives status texts, such as query progress, carried by a StatusEvent.
 */
package de.gallanix.lfu.sds.client.event;

import java.util.EventListener;

public interface StatusListener extends EventListener {

  public void statusChanged(StatusEvent e);
}
