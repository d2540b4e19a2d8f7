/*
 * Navigator tree folder node that takes its id and display name from the folder node data. It
 * orders its child nodes by turning each one into a RepositoryFolderNode compare key and passing
 * both keys to the repository folder description it captured when it was built.
 */
package de.gallanix.cadenza.selection.pro.conditionsettings;

import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.pro.navigator.RepositoryFolderNode;
import de.gallanix.cadenza.selection.conditionsettings.ConditionSettingsFolderNodeData;
import de.gallanix.lfu.navigator.node.DefaultNavigationNode;
import de.gallanix.lfu.navigator.node.DefaultNavigationNodeConfiguration;

import javax.swing.tree.MutableTreeNode;

public class ConditionSettingsFolderNode extends DefaultNavigationNode {

  /**
   * Read by compareChildren on every comparison of two children, so it has to be set whenever this
   * folder's children are sorted.
   */
  private IRepositoryFolderDescription folderDescription;

  public ConditionSettingsFolderNode(ConditionSettingsFolderNodeData data) {
    super(new DefaultNavigationNodeConfiguration(data.getId(), data.getPrintName()));
    this.folderDescription = data.getFolderDescription();
  }

  public int compareChildren(MutableTreeNode node1, MutableTreeNode node2) {
    return folderDescription.compareItems(RepositoryFolderNode.createCompareKey(node1),
        RepositoryFolderNode.createCompareKey(node2));
  }

}
