/*
 * Joins IExtension and IServicePanelController into one type and declares no members of its own.
 */
package de.gallanix.cadenza.pro.view.servicepanel;

import de.gallanix.cadenza.core.extensions.IExtension;

public interface IServicePanelControllerExtension extends IExtension, IServicePanelController {
}
