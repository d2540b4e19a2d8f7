/*
 * Callback receiving a ResultTrayChangedEvent, registered through the listener methods of
 * IResultTray.
 */
package de.gallanix.cadenza.core.resulttray;

public interface IResultTrayChangeListener {
  void resultTrayChanged(ResultTrayChangedEvent event);
}
