package de.gallanix.cadenza.core.navigator;

/**
 * Node data represents the data which is stored in a tree node. It mostly
 * contain a repository reference that identifies an object in a data source
 * depot.
 */
public interface INodeData {

  /**
   * The type of the data source object it represents. All objects represented
   * by this object have the same type. Often it is useful to call
   * {@link AbstractRepositoryNode#getExtension()} instead.
   * 
   */
  public String getType();

  /**
   * The id of the node data. It must be unique among siblings in the tree.
   * 
   */
  public INodeId getId();

  /**
   * Implementations may reject renaming with UnsupportedOperationException.
   */
  public void setPrintName(String newName);
}
