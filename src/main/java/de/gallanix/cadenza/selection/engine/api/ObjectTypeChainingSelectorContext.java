/*
 * Decides whether a selector can be chained by checking that its repository item key is among the
 * keys of the selector descriptions passed in at construction.
 */
package de.gallanix.cadenza.selection.engine.api;

import de.gallanix.cadenza.api.selection.IObjectTypeChainingSelectorContext;
import de.gallanix.cadenza.api.selection.ISelectorDescriptor;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.lfu.sds.framework.description.IBasicSelectorDescription;

import java.util.HashSet;
import java.util.Set;

public class ObjectTypeChainingSelectorContext implements IObjectTypeChainingSelectorContext {

	/**
	 * Filled once in the constructor; duplicate keys collapse by their equals and hashCode, and an
	 * empty input array makes every chainability check return false.
	 */
	final Set<IRepositoryItemKey> selectorItemKeys = new HashSet<IRepositoryItemKey>();

	public ObjectTypeChainingSelectorContext(IBasicSelectorDescription[] selectorDescriptions) {
		for (IBasicSelectorDescription selectorDescription : selectorDescriptions) {
			selectorItemKeys.add(selectorDescription.getItemKey());
		}
	}

	@Override
	public boolean isSelectorChainable(ISelectorDescriptor selectorDescriptor) {
		// The cast requires a SelectorDescriptor; any other ISelectorDescriptor implementation
		// makes this method throw ClassCastException.
		return selectorItemKeys.contains(((SelectorDescriptor) selectorDescriptor).getSelectorDescription().getItemKey());
	}
}
