/*
 * Combines IExtension with INodeInfoHandler, adding no methods of its own.
 */
package de.gallanix.lfu.navigator.view;

import de.gallanix.cadenza.core.extensions.IExtension;

public interface INodeInfoHandlerExtension extends IExtension, INodeInfoHandler {
}
