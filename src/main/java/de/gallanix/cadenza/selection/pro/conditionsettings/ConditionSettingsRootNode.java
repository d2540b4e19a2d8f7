/*
 * Root node of the condition settings navigator tree. Its id comes from the folder node data, but
 * its display name is a fixed localized resource string rather than the data's print name. It
 * orders its children the same way folder nodes do, passing RepositoryFolderNode compare keys to
 * the folder description taken from the data.
 */
package de.gallanix.cadenza.selection.pro.conditionsettings;

import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.pro.navigator.RepositoryFolderNode;
import de.gallanix.cadenza.selection.conditionsettings.ConditionSettingsFolderNodeData;
import de.gallanix.cadenza.selection.pro.SelectionProResources;
import de.gallanix.lfu.navigator.node.DefaultNavigationNodeConfiguration;
import de.gallanix.lfu.navigator.node.NavigationRootNode;

import javax.swing.tree.MutableTreeNode;

public class ConditionSettingsRootNode extends NavigationRootNode {

  private IRepositoryFolderDescription folderDescription;

  public ConditionSettingsRootNode(ConditionSettingsFolderNodeData data) {
    super(new DefaultNavigationNodeConfiguration(data.getId(), SelectionProResources.getInstance()
        .getString("ConditionSettingsRootNode.printName"))); //$NON-NLS-1$
    // Kept for compareChildren, which uses it each time the root's children are sorted.
    this.folderDescription = data.getFolderDescription();
  }

  public int compareChildren(MutableTreeNode node1, MutableTreeNode node2) {
    return folderDescription.compareItems(RepositoryFolderNode.createCompareKey(node1),
        RepositoryFolderNode.createCompareKey(node2));
  }

}
