/*
 * Extension point whose single method builds a service panel configuration from a given
 * IProcessing object.
 */
package de.gallanix.cadenza.pro.view.servicepanel;

import de.gallanix.cadenza.core.businessobject.processing.IProcessing;
import de.gallanix.cadenza.core.extensions.IExtension;

public interface IServicePanelExtension extends IExtension {
  public IServicePanelConfiguration createConfiguration(IProcessing processing);
}
