/*
 * Folder factory that makes a plain DefaultNavigationNode configured only with the node data's id;
 * it ignores the model and the path.
 */
package de.gallanix.cadenza.pro.navigator;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.INodeData;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.lfu.navigator.node.DefaultNavigationNode;
import de.gallanix.lfu.navigator.node.DefaultNavigationNodeConfiguration;

public class FolderNodeFactory implements INavigatorFolderNodeFactory {
  @Override
  public INavigationNode createNode(
      ICadenzaModel cadenzaConfiguration, String[] path, INodeData data) {
    DefaultNavigationNodeConfiguration configuration =
        new DefaultNavigationNodeConfiguration(data.getId());
    return new DefaultNavigationNode(configuration);
  }
}
