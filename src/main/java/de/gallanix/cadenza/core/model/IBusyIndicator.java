/*
 * Contract for marking work as busy, with an optional hourglass, either by explicit start and end
 * calls or around a Runnable, and for notifying listeners.
 */
package de.gallanix.cadenza.core.model;

import de.gallanix.cadenza.core.event.IBusyListener;

public interface IBusyIndicator {
  
  public void startBusy(boolean hourGlass);
  
  public boolean isBusy();
  
  public void endBusy();
  
  public void runBusy(Runnable runnable, boolean hourglass);
 
  public void addBusyListener(IBusyListener listener);

  public void removeBusyListener(IBusyListener listener);
  
}
