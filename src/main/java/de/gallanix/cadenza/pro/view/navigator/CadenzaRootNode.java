/*
 * Wraps a RepositoryRootNodeData as a navigator root node whose id is taken from the data's print
 * name at construction. Child ordering, the search title and the detail info all come from the
 * folder description held in that data. The detail info is built lazily and cached until
 * setDescription replaces the description.
 */
package de.gallanix.cadenza.pro.view.navigator;

import de.gallanix.cadenza.core.navigator.NodeId;
import de.gallanix.cadenza.core.navigator.RepositoryRootNodeData;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.pro.navigator.DescriptionNode;
import de.gallanix.cadenza.pro.navigator.RepositoryFolderNode;
import de.gallanix.cadenza.pro.navigator.node.info.INodeInfoData;
import de.gallanix.cadenza.pro.navigator.search.SearchParameter;
import de.gallanix.lfu.navigator.node.DefaultNavigationNodeConfiguration;
import de.gallanix.lfu.navigator.node.NavigationRootNode;
import de.gallanix.lib.common.model.tree.ComparatorTreeNode;

import java.net.URL;

import javax.swing.tree.MutableTreeNode;

/**
 * Node for a repository root folder.
 */
public class CadenzaRootNode extends NavigationRootNode implements
    ComparatorTreeNode {

  private final RepositoryRootNodeData nodeData;
  /**
   * Cached detail info; null means getNodeInfo must rebuild it from the current folder
   * description.
   */
  private INodeInfoData nodeInfo;

  public CadenzaRootNode(RepositoryRootNodeData nodeData) {
    // The node id is fixed here from the print name, so a later setDescription does not change it.
    super(new DefaultNavigationNodeConfiguration(new NodeId(nodeData.getPrintName())));
    this.nodeData = nodeData;
  }

  @Override
  public int compareChildren(MutableTreeNode node1, MutableTreeNode node2) {
    // Child order is decided entirely by the current folder description, comparing keys derived
    // from each child node.
    return getFolderDescription().compareItems(
        RepositoryFolderNode.createCompareKey(node1),
        RepositoryFolderNode.createCompareKey(node2));
  }

  @Override
  public SearchParameter createSearchParameter() {
    SearchParameter p = super.createSearchParameter();
    p.setTitle(getDescription());
    return p;
  }

  public void setDescription(IRepositoryFolderDescription folderDesc) {
    nodeData.setFolderDescription(folderDesc);
    // Dropping the cache makes the next getNodeInfo rebuild from the new description; without this
    // the old detail info would keep being returned.
    nodeInfo = null;
  }

  @Override
  public INodeInfoData getNodeInfo() {
    // Built on first request and reused afterwards, so repeated calls return the same object until
    // setDescription clears it.
    if (nodeInfo == null) {
      nodeInfo = DescriptionNode.createDetailDescription(
          getFolderDescription(),
          nodeData.getRepositoryHelpUrl());
    }
    return nodeInfo;
  }

  public URL getRepositoryHelpUrl() {
    return nodeData.getRepositoryHelpUrl();
  }

  public IRepositoryFolderDescription getFolderDescription() {
    return nodeData.getFolderDescription();
  }

  public RepositoryRootNodeData getNodeData() {
    return nodeData;
  }

  public DataSourceCategory getDataSourceCategory() {
    return nodeData.getDataSourceCategory();
  }
}
