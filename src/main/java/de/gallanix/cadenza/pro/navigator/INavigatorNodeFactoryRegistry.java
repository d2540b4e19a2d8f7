package de.gallanix.cadenza.pro.navigator;

/**
 * Registry of navigator node factories, keyed by node type.
 */
public interface INavigatorNodeFactoryRegistry {

  /**
   * Add a nodeFactory
   */
  public void addItemNodeFactory(String type, INavigatorItemNodeFactory nodeFactory);

  /**
   * Add a node factory
   */
  public void addRootNodeFactory(String type, INavigatorRootNodeFactory rootNodeFactory);

  /**
   * Add a nodeFactory
   */
  public void addFolderNodeFactory(String type, INavigatorFolderNodeFactory nodeFactory);

  /**
   * @param type = the type of the node
   * @return the registered nodefactory
   */
  public INavigatorItemNodeFactory getItemNodeFactory(String type);

  /**
   * The shown implementation returns a null-object factory, never null, for an unknown type.
   */
  public INavigatorFolderNodeFactory getFolderNodeFactory(String type);

  /**
   * Unlike the other getters, this returns null for an unknown type.
   */
  public INavigatorRootNodeFactory getRootNodeFactory(String type);

}
