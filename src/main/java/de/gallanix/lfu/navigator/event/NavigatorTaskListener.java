/*
 * Callback pair for the start and end of navigator background tasks.
 */
package de.gallanix.lfu.navigator.event;

import java.util.EventListener;

@Deprecated
public interface NavigatorTaskListener extends EventListener {

  public void taskStarted(NavigatorTaskEvent e);

  public void taskEnded(NavigatorTaskEvent e);
}
