/*
 * Orders MessageType objects by their priority, which the base comparator then compares.
 */
package de.gallanix.lib.message;

import de.gallanix.lib.collection.DelegatingComparator;

import net.gallanix.commons.core.message.MessageType;

public class MessageTypePriorityComparator extends DelegatingComparator {

	protected Comparable getComparable(final Object o) {
		return ((MessageType) o).getPriority();
	}

}
