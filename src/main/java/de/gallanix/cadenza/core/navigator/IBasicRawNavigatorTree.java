/*
 * Minimal tree operations a node generator may use: nodes are addressed by a path of id names from
 * the root, within one data source category.
 */
package de.gallanix.cadenza.core.navigator;

import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;

import javax.swing.tree.DefaultMutableTreeNode;

public interface IBasicRawNavigatorTree {

  public DataSourceCategory getDataSourceCategory();

  public void addNode(final String[] path, IItemNodeData data);

  public void insertNode(final String[] path, IItemNodeData data, int index);

  public DefaultMutableTreeNode getNode(final String[] path, boolean create);

  public void removeNode(final String[] path);
}
