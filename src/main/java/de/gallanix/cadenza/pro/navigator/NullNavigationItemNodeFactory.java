/*
 * Item factory that lookups fall back to for unregistered types. createNode returns null, and the
 * stateless INSTANCE is shared.
 */
package de.gallanix.cadenza.pro.navigator;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IItemNodeData;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;

public class NullNavigationItemNodeFactory implements INavigatorItemNodeFactory {

  public static final NullNavigationItemNodeFactory INSTANCE =
      new NullNavigationItemNodeFactory();

  @Override
  public INavigationNode createNode(
      ICadenzaModel cadenzaConfiguration, String[] path, IItemNodeData data) throws Exception {
    return null;
  }
}
