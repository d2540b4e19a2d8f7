package de.gallanix.cadenza.diag.datasource;

import java.util.EventListener;

/**
 * DDataListener interacts with objects of the interface DDataSource
 * and the chart system. The listener is informed of any change of
 * the data source via the dataChanged(DDataEvent) method.
 */
public interface DDataListener extends EventListener {
	/**
	 * Called synchronously by the firing data source for every change.
	 */
	public void dataChanged(DDataEvent event);
}
