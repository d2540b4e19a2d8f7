/*
 * Builds the navigator's NavigatorModel from the registered raw tree providers and creates the
 * Swing main view for it on first use. The constructor creates the model from the platform's view
 * properties and extension provider and fills it through addTrees. It then registers a reload
 * listener that clears every root node before providers reload and runs addTrees again afterwards.
 * addTrees turns each provider whose tree id passes the filter into a DefaultNavigatorTreePart,
 * and adds each of its raw trees that yields a root node. getNavigatorMainView and
 * getNavigatorTreeView show that same model.
 */
package de.gallanix.cadenza.pro.navigator;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.INavigatorTreeReloadListener;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTree;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTreeList;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTreeProvider;
import de.gallanix.cadenza.core.navigator.RawNavigatorTreeProviderList;
import de.gallanix.cadenza.pro.navigator.access.IAccessPanel;
import de.gallanix.cadenza.pro.navigator.node.INavigationRootNode;
import de.gallanix.cadenza.pro.view.navigator.ICadenzaProNavigator;
import de.gallanix.cadenza.pro.view.navigator.INavigatorTreeIdFilter;
import de.gallanix.cadenza.pro.view.navigator.TreePartNavigatorTreeModelListener;
import de.gallanix.cadenza.pro.view.navigator.extension.ExtensionNavigatorNodeDecorator;
import de.gallanix.cadenza.pro.view.navigator.treeparts.DefaultNavigatorTreePart;
import de.gallanix.cadenza.pro.view.navigator.treeparts.INavigatorTreePart;
import de.gallanix.lfu.navigator.model.NavigatorModel;
import de.gallanix.lfu.navigator.view.NavigatorMainView;
import de.gallanix.lfu.navigator.view.NavigatorTreeView;

import net.gallanix.commons.core.util.Ensure;

public class CadenzaProNavigator implements ICadenzaProNavigator {
  private final NavigatorModel navigatorModel;
  /**
   * Stays null until the first call to getNavigatorMainView, which creates it under the object's
   * lock.
   */
  private NavigatorMainView navigatorMainView;
  private final ICadenzaModel cadenzaModel;
  private final INavigatorTreeIdFilter filter;
  private final RawNavigatorTreeProviderList rawNavigatorTreeProviders;
  private final ICadenzaPlatform platform;
  private final INavigatorNodeFactoryRegistry nodeFactoryRegistry;
  private final INavigatorConfiguration configuration;
  private final IAccessPanel accessPanel;

  /**
   * Every argument except accessPanel is rejected when null, and accessPanel is passed to the main
   * view as it is.
   */
  public CadenzaProNavigator(
      ICadenzaPlatform platform,
      ICadenzaModel model,
      RawNavigatorTreeProviderList rawNavigatorTreeProviderList,
      INavigatorNodeFactoryRegistry nodeFactoryRegistry,
      INavigatorTreeIdFilter filter,
      INavigatorConfiguration configuration,
      IAccessPanel accessPanel) {
    Ensure.ensureArgumentNotNull(platform);
    Ensure.ensureArgumentNotNull(model);
    Ensure.ensureArgumentNotNull(rawNavigatorTreeProviderList);
    Ensure.ensureArgumentNotNull(nodeFactoryRegistry);
    Ensure.ensureArgumentNotNull(filter);
    Ensure.ensureArgumentNotNull(configuration);
    this.platform = platform;
    this.cadenzaModel = model;
    this.rawNavigatorTreeProviders = rawNavigatorTreeProviderList;
    this.nodeFactoryRegistry = nodeFactoryRegistry;
    this.filter = filter;
    this.configuration = configuration;
    this.accessPanel = accessPanel;
    IExtensionProvider registry = platform.getExtensionProvider();
    navigatorModel = new NavigatorModel(platform.getProperties().getViewProperties(), registry);
    navigatorModel.setCodeBase(platform.getEnvironment().getCodeBase());
    // Runs only after the model exists and its code base is set, because it adds root nodes to
    // that model straight away.
    addTrees();
    rawNavigatorTreeProviderList
        .addReloadListener(
            new INavigatorTreeReloadListener() {
              @Override
              public void navigatorTreesReloading() {
                // Clears the roots before the providers reload, so the addTrees call that follows
                // does not stack a second copy of every tree on top of the old ones.
                getNavigatorModel().removeAllRootNodes();
              }

              @Override
              public void navigatorTreesReloaded() {
                addTrees();
              }
            });
  }

  /**
   * Example: provider A has an active id and two raw trees, the second of which yields a null
   * root, and provider B's id is filtered out. One root node is added, from A's first tree, and B
   * is never wrapped in a tree part.
   */
  private void addTrees() {
    for (int i = 0; i < rawNavigatorTreeProviders.getProviderCount(); i++) {
      IRawNavigatorTreeProvider rawNavigatorTreeProvider = rawNavigatorTreeProviders.getProvider(i);
      if (filter.isActiveId(rawNavigatorTreeProvider.getTreeId())) {
        INavigatorTreePart treePart =
            new DefaultNavigatorTreePart(
                cadenzaModel, rawNavigatorTreeProvider, nodeFactoryRegistry);
        IRawNavigatorTreeList rawNavigatorTreeList = treePart.getRawNavigatorTreeList();
        for (int treeIndex = 0;
            treeIndex < rawNavigatorTreeList.getRawNavigatorTreeCount();
            treeIndex++) {
          INavigationRootNode rootNode = treePart.createNavigationRootNode(treeIndex);
          // A null root means the tree part offers no root for this index, so no node, child nodes
          // or listener are added for that raw tree.
          if (rootNode != null) {
            IRawNavigatorTree rawNavigatorTree = rawNavigatorTreeList.getRawNavigatorTree(treeIndex);
            addRawNavigatorTree(treePart, rawNavigatorTree, rootNode);
          }
        }
      }
    }
  }

  /**
   * The tree part gets its back reference first. The root must be in the model before
   * addFactoryNodes hangs child nodes under it. The listener is registered last so that later
   * changes to the raw tree model are carried into the navigator model.
   */
  private void addRawNavigatorTree(
      INavigatorTreePart treePart, IRawNavigatorTree rawNavigatorTree, INavigationRootNode rootNode) {
    treePart.setCadenzaProNavigator(this);
    getNavigatorModel().addRootNode(rootNode);
    treePart.addFactoryNodes(getNavigatorModel(), rawNavigatorTree, rootNode);
    TreePartNavigatorTreeModelListener treeModelListener =
        new TreePartNavigatorTreeModelListener(
            getNavigatorModel(), treePart, rawNavigatorTree, rootNode);
    rawNavigatorTree.getTreeModel().addTreeModelListener(treeModelListener);
  }

  @Override
  public NavigatorModel getNavigatorModel() {
    return navigatorModel;
  }

  @Override
  public synchronized NavigatorMainView getNavigatorMainView() {
    if (navigatorMainView == null) {
      navigatorMainView = new NavigatorMainView(
          getNavigatorModel(),
          platform,
          configuration,
          cadenzaModel.getExtensionProvider(),
          accessPanel);
      navigatorMainView.setNodeActionProvider(configuration.getNodeActionProvider());
      navigatorMainView.setNodeDecorator(
          new ExtensionNavigatorNodeDecorator(cadenzaModel.getExtensionProvider()));
    }
    return navigatorMainView;
  }

  /**
   * Calling this creates the main view if it does not exist yet.
   */
  public NavigatorTreeView getNavigatorTreeView() {
    NavigatorMainView navigatorMainView = getNavigatorMainView();
    return navigatorMainView.getNavigationSearchResultView().getNavigatorTreeView();
  }
}
