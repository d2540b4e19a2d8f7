/*
 * One factory that builds both repository folder nodes and root nodes. Each method casts the
 * incoming data to its concrete repository data class, so using it for data of another class
 * throws ClassCastException when the node is created.
 */
package de.gallanix.cadenza.pro.navigator;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.INodeData;
import de.gallanix.cadenza.core.navigator.RepositoryFolderNodeData;
import de.gallanix.cadenza.core.navigator.RepositoryRootNodeData;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.navigator.node.INavigationRootNode;
import de.gallanix.cadenza.pro.view.navigator.CadenzaRootNode;

public class RepositoryFolderNodeFactory
    implements INavigatorFolderNodeFactory, INavigatorRootNodeFactory {

  @Override
  public INavigationNode createNode(
      ICadenzaModel cadenzaConfiguration, String[] path, INodeData data) throws Exception {
    // The folder data supplies the description and the help base URL that DescriptionNode later
    // uses to resolve the node's help info.
    RepositoryFolderNodeData folderData = (RepositoryFolderNodeData) data;
    return new RepositoryFolderNode(
        folderData.getFolderDescription(), folderData.getRepositoryHelpUrl());
  }

  @Override
  public INavigationRootNode createRootNode(
      ICadenzaModel cadenzaConfiguration, INodeData nodeData) {
    return new CadenzaRootNode((RepositoryRootNodeData) nodeData);
  }
}
