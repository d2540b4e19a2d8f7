/*
 * Full navigator tree for one tree type, adding Swing tree model access, child lookup by id,
 * renaming, reload, and creation of generator contexts bound to this tree.
 */
package de.gallanix.cadenza.core.navigator;

import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;

public interface IRawNavigatorTree extends IBasicRawNavigatorTree {

  public TreeModel getTreeModel();

  public DefaultMutableTreeNode getChild(DefaultMutableTreeNode node, String id);

  public void reload();

  public void renameNode(final String[] path, final String newName);

  public NavigatorTreeType getTreeType();

  public IRawNodeGeneratorContext createRawNodeGeneratorContext(final IRawNodeGenerator rawNodeGenerator);
}
