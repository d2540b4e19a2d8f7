package de.gallanix.cadenza.api.selection;

import de.gallanix.cadenza.api.selection.condition.ICondition;

/**
 * A search with its conditions; it is run via ISelectionApi.execute().
 */
public interface ISelector {	
	ISelectorDescriptor getDescriptor();
	
	/**
	 * Use containsCondition first when it is unclear whether the type is present.
	 */
	ICondition getCondition(String typeName);
	
	boolean containsCondition(String typeName);
}
