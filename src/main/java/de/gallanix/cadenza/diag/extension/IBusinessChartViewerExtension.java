/*
 * Extension point through which a named DChart is handed over for display; it is registered under
 * ID, which holds the fully qualified interface name.
 */
package de.gallanix.cadenza.diag.extension;

import de.gallanix.cadenza.core.extensions.IExtension;
import de.gallanix.cadenza.diag.DChart;

public interface IBusinessChartViewerExtension extends IExtension {

	public static final String ID = IBusinessChartViewerExtension.class.getName();

	void showBusinessChart(String name, DChart chart);

}
