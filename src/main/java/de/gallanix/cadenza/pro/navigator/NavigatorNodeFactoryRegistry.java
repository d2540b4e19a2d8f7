/*
 * Map-backed registry of node factories keyed by a type string, with one map each for root, item
 * and folder factories. Item and folder types share one namespace: adding either kind checks both
 * maps and throws IllegalArgumentException on a clash. Root types are checked only against other
 * root types. Item and folder lookups fall back to the null factory singletons, so the static
 * create helpers return null for unknown types instead of failing, while root lookups return null.
 */
package de.gallanix.cadenza.pro.navigator;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IItemNodeData;
import de.gallanix.cadenza.core.navigator.INodeData;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;

import java.util.HashMap;
import java.util.Map;

public class NavigatorNodeFactoryRegistry implements INavigatorNodeFactoryRegistry {

  /**
   * Raw maps; the casts in the getters rely on values having been added only through the typed add
   * methods.
   */
  private final Map rootNodeFactories;
  private final Map nodeFactories;
  private final Map folderNodeFactories;

  public NavigatorNodeFactoryRegistry() {
    rootNodeFactories = new HashMap();
    nodeFactories = new HashMap();
    folderNodeFactories = new HashMap();
  }

  @Override
  public void addItemNodeFactory(String type, INavigatorItemNodeFactory nodeFactory) {
    // Example: after addFolderNodeFactory("x", f), calling addItemNodeFactory("x", g) throws,
    // because folderNodeFactories already holds "x".
    ensureFactoryNotRegistered(type);
    nodeFactories.put(type, nodeFactory);
  }

  @Override
  public void addRootNodeFactory(String type, INavigatorRootNodeFactory rootNodeFactory) {
    // Root types live in their own namespace, so one type may have both a root factory and a
    // folder factory, as a RepositoryFolderNodeFactory can provide.
    if (rootNodeFactories.containsKey(type)) {
      throw new IllegalArgumentException("more than one NodeFactory for type " + type);
    }
    rootNodeFactories.put(type, rootNodeFactory);
  }

  @Override
  public void addFolderNodeFactory(String type, INavigatorFolderNodeFactory nodeFactory) {
    ensureFactoryNotRegistered(type);
    folderNodeFactories.put(type, nodeFactory);
  }

  /**
   * The message names the factory already registered for the type. A null type is an ordinary
   * HashMap key here, so it can be registered once like any other key.
   */
  private void ensureFactoryNotRegistered(String type) {
    if (nodeFactories.containsKey(type)) {
      throw new IllegalArgumentException(
          "more than one NodeFactory for type "
              + type
              + " - already registered: "
              + nodeFactories.get(type));
    }
    if (folderNodeFactories.containsKey(type)) {
      throw new IllegalArgumentException(
          "more than one NodeFactory for type "
              + type
              + " - already registered: "
              + folderNodeFactories.get(type));
    }
  }

  @Override
  public INavigatorItemNodeFactory getItemNodeFactory(String type) {
    INavigatorItemNodeFactory nodeFactory = (INavigatorItemNodeFactory) nodeFactories.get(type);
    // For an unknown type this gives NullNavigationItemNodeFactory.INSTANCE, whose createNode
    // returns null.
    return nodeFactory == null ? NullNavigationItemNodeFactory.INSTANCE : nodeFactory;
  }

  @Override
  public INavigatorFolderNodeFactory getFolderNodeFactory(String type) {
    INavigatorFolderNodeFactory nodeFactory = (INavigatorFolderNodeFactory) folderNodeFactories
        .get(type);
    return nodeFactory == null ? NullNavigationFolderNodeFactory.INSTANCE : nodeFactory;
  }

  @Override
  public INavigatorRootNodeFactory getRootNodeFactory(String type) {
    // No fallback here: an unregistered type gives null, and callers must check for it.
    return (INavigatorRootNodeFactory) rootNodeFactories.get(type);
  }

  /**
   * Looks up the factory by the data's own type and delegates to it. The result is null when no
   * factory is registered, and exceptions from the factory pass straight through.
   */
  public static INavigationNode createItemNode(
      INavigatorNodeFactoryRegistry registry, String[] path, IItemNodeData nodeData, ICadenzaModel model)
      throws Exception {
    INavigatorItemNodeFactory nodeFactory = registry.getItemNodeFactory(nodeData.getType());
    return nodeFactory.createNode(model, path, nodeData);
  }

  public static INavigationNode createFolderNode(
      INavigatorNodeFactoryRegistry registry, String[] path, INodeData nodeData, ICadenzaModel model)
      throws Exception {
    INavigatorFolderNodeFactory nodeFactory = registry.getFolderNodeFactory(nodeData.getType());
    return nodeFactory.createNode(model, path, nodeData);
  }
}
