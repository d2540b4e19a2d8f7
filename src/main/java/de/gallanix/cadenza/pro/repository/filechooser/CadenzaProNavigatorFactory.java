/*
 * Builds a navigator tree for picking one repository entry and relays double-click finish requests
 * to listeners. createNavigator combines the context's single raw tree, a fixed configuration, a
 * tree id filter that accepts every id and a null access panel into a CadenzaProNavigator, then
 * expands the root. The configuration sets single selection, marks the navigator as non-default,
 * adds no extra tabs and disables the node double-click action. When finishOnDoubleClick is set, a
 * double-click selection calls fireRequestFinish, which notifies each listener added through
 * addRequestFinishListener.
 */
package de.gallanix.cadenza.pro.repository.filechooser;

import de.gallanix.cadenza.core.navigator.RawNavigatorTreeProviderList;
import de.gallanix.cadenza.core.navigator.SingleRawNavigatorTreeProvider;
import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;
import de.gallanix.cadenza.navigator.module.NavigatorNodeInfoFactoryRegistry;
import de.gallanix.cadenza.pro.navigator.CadenzaProNavigator;
import de.gallanix.cadenza.pro.navigator.INavigatorConfiguration;
import de.gallanix.cadenza.pro.navigator.INavigatorNodeFactoryRegistry;
import de.gallanix.cadenza.pro.navigator.INavigatorTab;
import de.gallanix.cadenza.pro.navigator.access.NullAccessPanel;
import de.gallanix.cadenza.pro.view.navigator.INavigatorTreeIdFilter;
import de.gallanix.lfu.navigator.extension.INavigatorNodeActionProvider;
import de.gallanix.lfu.navigator.view.NavigatorTree;
import de.gallanix.lfu.navigator.view.NavigatorTreeView;
import de.gallanix.lib.gui.tree.TreeUtilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

import net.gallanix.commons.core.model.listener.ListenerList;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.IClosure;
import net.gallanix.commons.swing.dialog.input.IRequestFinishListener;

public class CadenzaProNavigatorFactory {
  /**
   * A listener hears only those double-clicks that happen after it has been added.
   */
  private final ListenerList<IRequestFinishListener> requestFinishListeners = new ListenerList<IRequestFinishListener>();
  private final boolean finishOnDoubleClick;
  private final boolean popupMenuEnabled;
  /**
   * Not null-checked, unlike context and the registry, and passed unchanged to the navigator
   * configuration.
   */
  private final INavigatorNodeActionProvider nodeActionProvider;
  private final INavigatorNodeFactoryRegistry nodeFactoryRegistry;
  private final IRepositoryFileChooserContext context;

  public CadenzaProNavigatorFactory(
      IRepositoryFileChooserContext context,
      INavigatorNodeFactoryRegistry nodeFactoryRegistry,
      boolean finishOnDoubleClick,
      boolean popupMenuEnabled,
      INavigatorNodeActionProvider navigatorNodeActionProvider) {

    Ensure.ensureArgumentNotNull(context);
    Ensure.ensureArgumentNotNull(nodeFactoryRegistry);

    this.context = context;
    this.finishOnDoubleClick = finishOnDoubleClick;
    this.popupMenuEnabled = popupMenuEnabled;
    this.nodeActionProvider = navigatorNodeActionProvider;
    this.nodeFactoryRegistry = nodeFactoryRegistry;
  }

  /**
   * Each call builds a new navigator, tree view and double-click listener, and nothing is cached.
   * Two calls therefore give two independent navigators that report to the same listener list.
   */
  public final CadenzaProNavigator createNavigator() {
    final RawNavigatorTreeProviderList treeProviders = new RawNavigatorTreeProviderList();
    // The navigator sees exactly one raw tree, the one the context returns at this moment.
    final SingleRawNavigatorTreeProvider singleRawNavigatorTreeProvider = new SingleRawNavigatorTreeProvider(
        context.getRawNavigatorTree());
    treeProviders.add(singleRawNavigatorTreeProvider);
    final INavigatorConfiguration configuration = new INavigatorConfiguration() {

      @Override
      public boolean isDefaultNavigator() {
        return false;
      }

      @Override
      public int getTreeSelectionMode() {
        // Single selection fits the panel, which accepts only a selection of exactly one node.
        return TreeSelectionModel.SINGLE_TREE_SELECTION;
      }

      @Override
      public boolean isPopupMenuEnabled() {
        return popupMenuEnabled;
      }

      // The navigator's own double-click action is off, and the finish-on-double-click behaviour
      // is attached separately further down.
      @Override
      public boolean isDoubleClickActionEnabled() {
        return false;
      }

      @Override
      public INavigatorTab[] getAdditionalTabs() {
        // No tabs are added beyond the navigator's own, and a fresh empty array is returned on
        // each call.
        return new INavigatorTab[0];
      }

      @Override
      public INavigatorNodeActionProvider getNodeActionProvider() {
        return nodeActionProvider;
      }

      @Override
      public NavigatorNodeInfoFactoryRegistry getNodeInfoFactoryRegistry() {
        // The registry is read from the context at each call rather than captured when the
        // configuration is built.
        return context.getNodeInfoFactoryRegistry();
      }
    };

    // Accepting every tree type means no filtering happens here; which nodes appear is left
    // entirely to the node factory registry.
    final INavigatorTreeIdFilter navigatorTreeIdFilter = new INavigatorTreeIdFilter() {
      @Override
      public boolean isActiveId(NavigatorTreeType id) {
        return true;
      }
    };
    final CadenzaProNavigator navigator = new CadenzaProNavigator(context.getCadenzaModel().getPlatform(),
        context.getCadenzaModel(),
        treeProviders,
        nodeFactoryRegistry,
        navigatorTreeIdFilter,
        configuration,
        new NullAccessPanel());

    final NavigatorTreeView treeView = navigator.getNavigatorTreeView();
    final NavigatorTree navigatorTree = treeView.getNavigatorTree();

    // Assumes the model's root is a DefaultMutableTreeNode; any other root type throws
    // ClassCastException.
    final DefaultMutableTreeNode node = (DefaultMutableTreeNode) navigatorTree.getModel().getRoot();
    // Expands from the root with a depth argument of 2, so the top of the tree is already open
    // when it is shown.
    TreeUtilities.expandTreeNode(navigatorTree, node, 2);

    if (finishOnDoubleClick) {
      navigatorTree.addActionListenerForDoubleClickSelection(new ActionListener() {

        @Override
        public void actionPerformed(ActionEvent e) {
          fireRequestFinish();
        }
      });
    }
    return navigator;
  }

  public final void addRequestFinishListener(IRequestFinishListener requestFinishListener) {
    requestFinishListeners.add(requestFinishListener);
  }

  public final void removeRequestFinishListener(IRequestFinishListener requestFinishListener) {
    requestFinishListeners.remove(requestFinishListener);
  }

  /**
   * Calls requestFinish on each registered listener; with no listeners it does nothing.
   */
  protected final void fireRequestFinish() {
    requestFinishListeners.forAllDo(new IClosure<IRequestFinishListener>() {
      @Override
      public void execute(IRequestFinishListener listener) {
        listener.requestFinish();
      }
    });
  }
}
