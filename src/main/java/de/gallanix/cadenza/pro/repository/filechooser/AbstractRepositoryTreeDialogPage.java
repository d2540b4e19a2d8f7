/*
 * Builds a dialog page that shows a single raw navigator tree inside a navigator. The constructor
 * checks and stores its collaborators. createNavigator then wraps the tree in a one-entry provider
 * list and supplies a fixed configuration and an accept-all tree id filter. It expands the root
 * two levels and, if requested, makes a double click on a selection ask the dialog to finish.
 * Subclasses call createNavigator to obtain the component they place on the page.
 */
package de.gallanix.cadenza.pro.repository.filechooser;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTree;
import de.gallanix.cadenza.core.navigator.RawNavigatorTreeProviderList;
import de.gallanix.cadenza.core.navigator.SingleRawNavigatorTreeProvider;
import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;
import de.gallanix.cadenza.navigator.module.NavigatorModule;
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

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;

/**
 * An abstract dialog page which contains a {@link CadenzaProNavigator},
 * displaying a single raw navigator tree.
 * 
 */
public abstract class AbstractRepositoryTreeDialogPage extends AbstractDialogPage {

  private final IRawNavigatorTree rawNavigatorTree;
  private final ICadenzaModel cadenzaModel;
  private final NavigatorTreeType navigatorTreeType;
  private final INavigatorNodeFactoryRegistry nodeFactoryRegistry;
  /**
   * When true, createNavigator attaches a double-click listener that requests the dialog to
   * finish.
   */
  private final boolean finishOnDoubleClick;
  /**
   * Not null-checked, so it may be null; it is handed to the navigator unchanged through the
   * configuration.
   */
  private final INavigatorNodeActionProvider nodeActionProvider;
  /**
   * Read both by the anonymous configuration and by subclasses, hence protected.
   */
  protected final boolean popupMenuEnabled;

  public AbstractRepositoryTreeDialogPage(
      final IBasicMessage defaultMessage,
      final ICadenzaModel cadenzaModel,
      final IRawNavigatorTree rawNavigatorTree,
      final INavigatorNodeFactoryRegistry nodeFactoryRegistry,
      final NavigatorTreeType navigatorTreeType,
      final boolean finishOnDoubleClick,
      final boolean popupMenuEnabled,
      final INavigatorNodeActionProvider nodeActionProvider) {

    super(defaultMessage);
    // The message, both flags and the action provider are stored without checks; only the four
    // arguments below are required to be non-null.
    this.finishOnDoubleClick = finishOnDoubleClick;
    this.popupMenuEnabled = popupMenuEnabled;
    this.nodeActionProvider = nodeActionProvider;

    Ensure.ensureArgumentNotNull(cadenzaModel);
    Ensure.ensureArgumentNotNull(rawNavigatorTree);
    Ensure.ensureArgumentNotNull(nodeFactoryRegistry);
    Ensure.ensureArgumentNotNull(navigatorTreeType);

    this.cadenzaModel = cadenzaModel;
    this.rawNavigatorTree = rawNavigatorTree;
    this.nodeFactoryRegistry = nodeFactoryRegistry;
    this.navigatorTreeType = navigatorTreeType;
  }

  /**
   * Every call builds a fresh navigator and registers a fresh double-click listener, so repeated
   * calls do not share components.
   */
  protected final CadenzaProNavigator createNavigator() {
    final RawNavigatorTreeProviderList treeProviderList = new RawNavigatorTreeProviderList();
    // The list holds exactly this one provider, so the navigator offers only the tree passed to
    // the constructor.
    treeProviderList.add(new SingleRawNavigatorTreeProvider(rawNavigatorTree));
    final INavigatorConfiguration configuration = new INavigatorConfiguration() {

      @Override
      public boolean isDefaultNavigator() {
        return false;
      }

      @Override
      public int getTreeSelectionMode() {
        // Only one node can be selected at a time, matching a chooser that yields a single entry.
        return TreeSelectionModel.SINGLE_TREE_SELECTION;
      }

      @Override
      public boolean isPopupMenuEnabled() {
        return popupMenuEnabled;
      }

      @Override
      public boolean isDoubleClickActionEnabled() {
        // The navigator's own double-click action is off, so a double click does nothing by itself
        // unless the listener below is added.
        return false;
      }

      @Override
      public INavigatorTab[] getAdditionalTabs() {
        // An empty array means the navigator shows no extra tabs.
        return new INavigatorTab[] {};
      }

      @Override
      public INavigatorNodeActionProvider getNodeActionProvider() {
        return nodeActionProvider;
      }

      @Override
      public NavigatorNodeInfoFactoryRegistry getNodeInfoFactoryRegistry() {
        // Looked up through the platform's navigator module on each call rather than cached.
        return cadenzaModel.getPlatform().getModule(NavigatorModule.class).getModuleObject()
            .getNodeInfoFactoryRegistry();
      }
    };
    final INavigatorTreeIdFilter treeIdFilter = new INavigatorTreeIdFilter() {

      @Override
      public boolean isActiveId(final NavigatorTreeType id) {
        // Every tree type is reported active, so the filter never hides the single provided tree.
        return true;
      }
    };
    final CadenzaProNavigator navigator = new CadenzaProNavigator(
        cadenzaModel.getPlatform(),
        cadenzaModel,
        treeProviderList,
        nodeFactoryRegistry,
        treeIdFilter,
        configuration,
        new NullAccessPanel());
    final NavigatorTreeView treeView = navigator.getNavigatorTreeView();
    final NavigatorTree navigatorTree = treeView.getNavigatorTree();
    // The cast requires the model's root to be a DefaultMutableTreeNode; any other root type
    // throws ClassCastException here.
    final DefaultMutableTreeNode node = (DefaultMutableTreeNode) navigatorTree.getModel().getRoot();

    // Expand the first two levels below the root
    TreeUtilities.expandTreeNode(navigatorTree, node, 2);

    if (finishOnDoubleClick) {
      navigatorTree.addActionListenerForDoubleClickSelection(new ActionListener() {
        @Override
        public void actionPerformed(final ActionEvent e) {
          // Asks the enclosing dialog to finish, just as the dialog's confirm step would.
          fireRequestFinish();
        }
      });
    }
    return navigator;
  }

}
