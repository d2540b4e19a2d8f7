/*
 * Tracks nested busy periods with a counter and notifies registered listeners only when the whole
 * application becomes busy or idle again. Callers pair startBusy with endBusy, or use runBusy,
 * which does the pairing for them. Counter access is synchronized. Listener registration is not.
 */
package de.gallanix.cadenza.core.model;

import de.gallanix.cadenza.core.event.BusyEvent;
import de.gallanix.cadenza.core.event.IBusyListener;

import java.util.ArrayList;

public class BusyIndicatorModel implements IBusyIndicator {

  private final ArrayList<IBusyListener> listeners = new ArrayList<IBusyListener>();
  private int busyCount;

  @Override
  public synchronized void startBusy(boolean interruptable) {
    busyCount++;
    // Only the move from 0 to 1 notifies listeners. For example, start, start, end, end fires
    // busyStarted once on the first call and busyStopped once on the last.
    if (busyCount != 1) {
      return;
    }

    for (IBusyListener listener : listeners) {
      listener.busyStarted(new BusyEvent(this, interruptable));
    }
  }

  @Override
  public synchronized boolean isBusy() {
    return busyCount > 0;
  }

  @Override
  public synchronized void endBusy() {
    // An unmatched endBusy is ignored, so the counter never goes below zero.
    if (busyCount <= 0) {
      return;
    }

    busyCount--;
    if (busyCount != 0) {
      return;
    }

    for (IBusyListener listener : listeners) {
      listener.busyStopped(new BusyEvent(this));
    }
  }

  @Override
  public void runBusy(Runnable r, boolean interruptable) {
    startBusy(interruptable);
    try {
      r.run();
    }
    finally {
      // The finally block ends the busy period even when the runnable throws, so the counter stays
      // balanced.
      endBusy();
    }
  }

  @Override
  public void addBusyListener(IBusyListener busyListener) {
    listeners.add(busyListener);
  }

  @Override
  public void removeBusyListener(IBusyListener busyListener) {
    listeners.remove(busyListener);
  }

}
