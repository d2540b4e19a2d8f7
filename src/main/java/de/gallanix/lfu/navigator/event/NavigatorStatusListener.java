/*
 * Declares a single callback that receives a NavigatorStatusEvent when status changes.
 */
package de.gallanix.lfu.navigator.event;

import java.util.EventListener;

public interface NavigatorStatusListener extends EventListener {

  public void statusChanged(NavigatorStatusEvent event);

}
