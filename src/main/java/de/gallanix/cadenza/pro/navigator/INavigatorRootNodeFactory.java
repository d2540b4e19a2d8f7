/*
 * Creates the root node of a navigator tree from node data. Unlike the folder and item factories,
 * its method declares no checked exception.
 */
package de.gallanix.cadenza.pro.navigator;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.INodeData;
import de.gallanix.cadenza.pro.navigator.node.INavigationRootNode;

public interface INavigatorRootNodeFactory {
  INavigationRootNode createRootNode(ICadenzaModel cadenzaConfiguration, INodeData data);
}
