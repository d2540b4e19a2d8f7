/*
 * Callback that receives a FilterEvent when a filter reports a change.
 */
package de.gallanix.lib.common.model.filter;

import java.util.EventListener;

public interface FilterListener extends EventListener {

	void filterChanged(FilterEvent evt);
}
