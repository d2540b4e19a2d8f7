/*
 * Model extension that builds a configurable view for reports and exposes the shared RESULT_ENTRY
 * string constant to implementers.
 */
package de.gallanix.cadenza.pro.extensions;

import de.gallanix.cadenza.core.extensions.ICadenzaModelExtension;
import de.gallanix.lib.gui.IConfigurableView;

public interface IReportViewExtension extends ICadenzaModelExtension {

	public static final String RESULT_ENTRY = "ResultEntry"; //$NON-NLS-1$

	public IConfigurableView createView();
}
