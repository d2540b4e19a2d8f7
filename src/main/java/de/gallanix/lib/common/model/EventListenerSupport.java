/*
 * Keeps a synchronized list of EventListener objects that callers add and remove, and hands out
 * array snapshots of them for firing events. The list itself is not serialized and is rebuilt
 * empty on deserialization.
 */
package de.gallanix.lib.common.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.EventListener;
import java.util.Vector;

/**
 * <p>
 * Simplifying add/remove/getEventListeners. 
 */
public class EventListenerSupport implements Serializable {

	/**
	 * The list is transient, so after deserialization it is recreated empty by this class.
	 */
	private transient Vector listeners = new Vector();

	private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		listeners = new Vector();
	}

	public synchronized void addEventListener( EventListener listener ) {
		listeners.addElement( listener );
	}

	public synchronized void removeEventListener( EventListener listener ) {
		listeners.removeElement( listener );
	}

	public synchronized Object[] getEventListenerList() {
		// The array is created as EventListener[] though declared Object[], so elements can be
		// cast back; because the copy is made under the lock, later add or remove calls do not
		// change an array already returned.
		Object[] list = new EventListener[listeners.size()];
		for (int i = 0; i < list.length; i++) {
			list[i] = listeners.elementAt( i );
		}
		return list;
	}
}
