/*
 * Extension type whose implementations build a configurable view; it also defines two string
 * constants as keys, REPORT and RESULT_ENTRY.
 */
package de.gallanix.cadenza.pro.extensions;

import de.gallanix.cadenza.core.extensions.IExtension;
import de.gallanix.lib.gui.IConfigurableView;

public interface IViewExtension extends IExtension {

  public static final String REPORT = "ResultProcessing.Report"; //$NON-NLS-1$
  public static final String RESULT_ENTRY = "ResultEntry"; //$NON-NLS-1$

  public IConfigurableView createView();
}
