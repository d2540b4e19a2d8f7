/*
 * Combines a platform extension with a node info handler, adding no members.
 */
package de.gallanix.cadenza.pro.navigator.view;

import de.gallanix.cadenza.core.extensions.IPlatformExtension;

public interface INodeInfoHandlerExtension extends IPlatformExtension, INodeInfoHandler {
  // NOP
}
