/*
 * Produces the root node of a navigator tree.
 */
package de.gallanix.lfu.navigator.node;

import de.gallanix.cadenza.pro.navigator.node.INavigationRootNode;

public interface RootNodeBuilder {
  INavigationRootNode buildRootNode();
}
