/*
 * Callback pair notified when busy work starts and when it stops.
 */
package de.gallanix.cadenza.core.event;

import java.util.EventListener;

public interface IBusyListener extends EventListener {

	public void busyStarted(BusyEvent event);

	public void busyStopped(BusyEvent event);
}
