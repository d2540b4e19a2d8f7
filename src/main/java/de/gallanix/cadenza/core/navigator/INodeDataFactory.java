package de.gallanix.cadenza.core.navigator;

import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;

/**
 * Creates new node data. It may happen during a complete reload of the
 * trees.
 */
public interface INodeDataFactory {
  /**
   * Builds the root node data for the tree of one data source category.
   */
  public INodeData createNodeData(DataSourceCategory category);
}
