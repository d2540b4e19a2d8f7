/*
 * Builds a folder navigation node from node data at a path. Implementations may throw any
 * exception, and the null implementation returns null.
 */
package de.gallanix.cadenza.pro.navigator;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.INodeData;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;

public interface INavigatorFolderNodeFactory {
  INavigationNode createNode(ICadenzaModel cadenzaConfiguration, String[] path, INodeData data)
      throws Exception;
}
