/*
 * Event whose source is a busy indicator model, plus a flag telling whether the busy work may be
 * interrupted.
 */
package de.gallanix.cadenza.core.event;

import de.gallanix.cadenza.core.model.BusyIndicatorModel;

import java.util.EventObject;

public class BusyEvent extends EventObject {

	private boolean interruptable;

	/**
	 * Interruptable stays false here.
	 */
	public BusyEvent(BusyIndicatorModel source) {
		super(source);
	}

	public BusyEvent(BusyIndicatorModel source, boolean threadInterruptable) {
		super(source);
		this.interruptable = threadInterruptable;
	}

	public boolean isInterruptable() {
		return interruptable;
	}
}
