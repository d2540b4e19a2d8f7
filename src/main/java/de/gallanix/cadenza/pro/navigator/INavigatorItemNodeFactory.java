/*
 * Builds an item navigation node from item node data at a path. Implementations may throw any
 * exception, and the null implementation returns null.
 */
package de.gallanix.cadenza.pro.navigator;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IItemNodeData;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;

public interface INavigatorItemNodeFactory {
  INavigationNode createNode(ICadenzaModel cadenzaConfiguration, String[] path, IItemNodeData data)
      throws Exception;
}
