/*
 * Folder factory that item-type lookups fall back to for unregistered types. createNode returns
 * null, and the stateless INSTANCE is shared.
 */
package de.gallanix.cadenza.pro.navigator;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.INodeData;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;

public class NullNavigationFolderNodeFactory implements INavigatorFolderNodeFactory {
  public static final NullNavigationFolderNodeFactory INSTANCE =
      new NullNavigationFolderNodeFactory();

  @Override
  public INavigationNode createNode(
      ICadenzaModel cadenzaConfiguration, String[] path, INodeData data) throws Exception {
    return null;
  }
}
