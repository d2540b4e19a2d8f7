/*
 * Coordinates the navigator UI around one NavigatorModel. Sub-views and most actions are created
 * lazily on their first getter call and then reused, while the search result view is built in the
 * constructor through initDeleteAction. Task start and end events from the model flow into
 * setGUIInBusyState. That method counts nested busy periods and switches the wait cursor, status
 * text and the enabled state of the advanced-search and stop actions. Node actions are assembled
 * from the node itself, an optional external action provider and the delete action. The node info
 * handler is shared with the result view and, for the default navigator, registered at the
 * platform.
 */
package de.gallanix.lfu.navigator.view;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.extensions.IExtension;
import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.core.extensions.IExtensionRegistry;
import de.gallanix.cadenza.core.extensions.IPlatformExtension;
import de.gallanix.cadenza.core.message.LoggingMessageIndicator;
import de.gallanix.cadenza.navigator.module.NavigatorProResources;
import de.gallanix.cadenza.pro.extensions.IExternalBrowserExtension;
import de.gallanix.cadenza.pro.navigator.INavigatorAction;
import de.gallanix.cadenza.pro.navigator.INavigatorConfiguration;
import de.gallanix.cadenza.pro.navigator.access.IAccessPanel;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.navigator.node.INavigationRootNode;
import de.gallanix.cadenza.pro.navigator.selection.INavigatorSelectionModel;
import de.gallanix.cadenza.pro.navigator.view.INodeInfoHandlerExtension;
import de.gallanix.cadenza.pro.view.ICadenzaWorkbenchViewExtension;
import de.gallanix.cadenza.pro.view.busy.BusyIndicatorView;
import de.gallanix.lfu.navigator.DisyNavigatorAction;
import de.gallanix.lfu.navigator.event.NavigatorTaskEvent;
import de.gallanix.lfu.navigator.event.NavigatorTaskListener;
import de.gallanix.lfu.navigator.event.NodeSelectionEvent;
import de.gallanix.lfu.navigator.event.NodeSelectionListener;
import de.gallanix.lfu.navigator.extension.INavigatorNodeActionProvider;
import de.gallanix.lfu.navigator.extension.INavigatorNodeIconDecorator;
import de.gallanix.lfu.navigator.model.ListTableModel;
import de.gallanix.lfu.navigator.model.NavigatorModel;
import de.gallanix.lfu.navigator.search.SearchWorker;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.resources.IResources;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;

import net.gallanix.commons.core.message.IMessageIndicator;
import net.gallanix.commons.core.progress.ICancelable;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.ActionGroupId;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.icon.CommonIcons;

public class NavigatorMainView implements ISearchActionProvider {

  private static final Logger logger = Logging.getLogger(NavigatorMainView.class);

  private final static IResources resources = NavigatorProResources.getInstance();

  private final NavigatorModel model;

  private SearchView searchView;
  private NavigationSearchResultView navigationSearchResultView;
  private NodeDetailView nodeDetailView;
  private NavigatorView navigatorView;
  private NavigatorStatusBar statusBar;
  private BusyIndicatorView busyIndicator;
  /**
   * Number of busy starts not yet matched by an end; clamped so it never drops below zero.
   */
  private int busyCounter = 0;

  private ISearchAction searchAction;
  private Action advancedSearchAction;
  private Action stopAction;
  private final SmartAction startDefaultServiceAction;
  private INavigatorAction deleteAction;
  private Action detailHomeAction;
  private Action detailBackAction;
  private Action detailForwardAction;

  /**
   * Read only when the search view is first created, so changing it afterwards does not affect an
   * existing search view.
   */
  private boolean advancedSearch;
  private INavigatorNodeActionProvider nodeActionProvider;
  private final INodeInfoHandlerExtension nodeInfoHandler;
  /**
   * Replaced in the constructor by the platform's message indicator.
   */
  private IMessageIndicator messageIndicator = new LoggingMessageIndicator("");


  private final IExtensionRegistry<IPlatformExtension> extensionPointRegistry;

  private final IExtensionProvider<IExtension> extensionPoints;

  private final INavigatorConfiguration configuration;

  private final IAccessPanel accessPanel;



  public NavigatorMainView(NavigatorModel model, ICadenzaPlatform platform,
      INavigatorConfiguration configuration, IExtensionProvider<IExtension> extensionPoints,
      IAccessPanel accessPanel) {
    super();
    // extensionPoints and accessPanel are not checked, but extensionPoints must be non-null
    // because initDeleteAction builds the result view, which queries it.
    Ensure.ensureArgumentNotNull(model);
    Ensure.ensureArgumentNotNull(platform);
    Ensure.ensureArgumentNotNull(configuration);
    this.configuration = configuration;
    this.model = model;
    this.nodeInfoHandler = new NavigatorNodeInfoHandler(model.getProperties(), this);

    messageIndicator = platform.getMessageIndicator();
    extensionPointRegistry = platform.getExtensionRegistry();
    this.extensionPoints = extensionPoints;
    this.accessPanel = accessPanel;
    // Only the default navigator publishes its info handler at the platform registry, so other
    // navigator instances do not replace it.
    if (configuration.isDefaultNavigator()) {
      extensionPointRegistry.setExtension(INodeInfoHandlerExtension.class, nodeInfoHandler);
    }
    // Every model task is treated as interruptible, so starts and ends drive the shared busy
    // counter.
    model.addNavigatorTaskListener(new NavigatorTaskListener() {
      @Override
      public void taskStarted(NavigatorTaskEvent e) {
        setInterruptableBusyState(true, e.getDescription());
      }

      @Override
      public void taskEnded(NavigatorTaskEvent e) {
        setInterruptableBusyState(false, e.getDescription());
      }
    });

    startDefaultServiceAction = new ExecuteDefaultActionOnItemAction(this);

    // Must run after the fields above are assigned, since it creates the search result view from
    // nodeInfoHandler, configuration, extensionPoints and accessPanel.
    initDeleteAction();

    advancedSearch = false;
  }

  public NavigatorModel getModel() {
    return this.model;
  }

  /**
   * Creating the search view also creates the status bar if needed, and takes the current
   * advancedSearch flag.
   */
  public SearchView getSearchView() {
    if (searchView == null) {
      searchView =
          new SearchView(
              this,
              getModel().getExtensionPointRegistry(),
              advancedSearch,
              getStatusBar());
    }
    return searchView;
  }

  @Deprecated
  public NavigationSearchResultView getNavigationSearchResultView() {
    if (navigationSearchResultView == null) {
      navigationSearchResultView =
          new NavigationSearchResultView(
              this,
              nodeInfoHandler,
              configuration,
              extensionPoints.getExtension(ICadenzaWorkbenchViewExtension.class),
              accessPanel);
    }
    return navigationSearchResultView;
  }

  public NavigatorView getNavigatorView() {
    if (navigatorView == null) {
      navigatorView = new NavigatorView(this);
    }
    return navigatorView;
  }

  public NodeDetailView getNodeDetailView() {
    if (nodeDetailView == null) {
      nodeDetailView =
          new NodeDetailView(
              this,
              extensionPoints.getRequiredExtension(IExternalBrowserExtension.class));
    }
    return nodeDetailView;
  }

  public NavigatorStatusBar getStatusBar() {
    if (statusBar == null) {
      statusBar = new NavigatorStatusBar();
    }
    return statusBar;
  }

  public BusyIndicatorView getBusyIndicator() {
    if (busyIndicator == null) {
      busyIndicator = new BusyIndicatorView();
    }
    return busyIndicator;
  }

  @Override
  public ISearchAction getSearchAction() {
    if (searchAction == null) {
      searchAction = new ISearchAction() {
        @Override
        public void performSearch(final ICancelable cancelable, final String searchString) throws InterruptedException {
          // A null search string returns without running a search or touching the result model.
          if (searchString == null) {
            return;
          }
          final ListTableModel searchResult = getModel().getSearchResultModel();

          INavigationRootNode[] searchNodes = model.getSearchNodes();
          // SearchWorker fills the model's shared search result table. It uses the extensions
          // currently selected in the search view, which is read from the field here, so the
          // search view must already have been created through getSearchView.
          SearchWorker.run(
              cancelable,
              NavigatorMainView.this,
              searchResult,
              searchNodes,
              searchString,
              searchView.getSelectedSearchExtensions());
        }
      };
    }
    return searchAction;
  }

  public SmartAction getStartDefaultServiceAction() {
    return startDefaultServiceAction;
  }

  /**
   * Picks the single action to run for a selection. If no EXECUTE-group action exists and exactly
   * one node is selected, the node's own execution action, bound to the detail view, is used. If
   * exactly one EXECUTE action exists, that one is returned. Otherwise the result is null; for
   * example, two selected nodes with no EXECUTE action, or one node with two such actions.
   */
  public INavigatorAction getUniqueExecutionAction(INavigationNode[] nodes) {
    INavigatorAction[] actions = createNodeActions(nodes);
    List<INavigatorAction> executionActions = new ArrayList<INavigatorAction>();
    for (INavigatorAction currentAction : actions) {
      if (currentAction.getActionGroup() == ActionGroupId.EXECUTE) {
        executionActions.add(currentAction);
      }
    }
    if (executionActions.size() == 0 && nodes.length == 1) {
      // getNodeDetailView creates the detail view on first use, which requires an external browser
      // extension to be registered.
      return nodes[0].getExecutionAction(getNodeDetailView());
    }
    else if (executionActions.size() == 1) {
      return executionActions.get(0);
    }
    else {
      return null;
    }
  }

  public INavigatorAction getDeleteAction() {
    return deleteAction;
  }

  private void initDeleteAction() {
    // Deleting acts on the result view's current selection, not on nodes passed in.
    deleteAction = new DisyNavigatorAction(
        resources.getString("navigator.Delete"),
        CommonIcons.DELETE,
        ActionGroupId.EDIT) {
      public void execute(Component parentComponent) {
        getNavigationSearchResultView().deleteSelectedNode(parentComponent);
      }
    };
    // Starts disabled; the listener below enables it only while exactly one deletable node is
    // selected.
    deleteAction.setEnabled(false);
    getNavigationSearchResultView().addNodeSelectionListener(new NodeSelectionListener() {
      @Override
      public void nodeSelectionChanged(NodeSelectionEvent e) {
        final INavigationNode[] selectedNodes = e.getSelectedNodes();
        deleteAction.setEnabled(selectedNodes.length == 1 && selectedNodes[0].isDeletable());
      }
    });
  }

  public Action getStopAction() {
    if (stopAction == null) {
      stopAction = new AbstractAction(
          resources.getString("navigator.Stop"),
          resources
              .getImageIcon("view/toolbarButtonGraphics/general/Stop.gif")) {
        @Override
        public void actionPerformed(ActionEvent e) {
          model.stopCurrentTask();
        }

      };
      // Enabled only while the GUI is busy, through setEnabledAllActions.
      stopAction.setEnabled(false);
      stopAction.putValue(Action.SHORT_DESCRIPTION, "Laufende Aktion abbrechen");
    }
    return stopAction;
  }

  public Action getDetailHomeAction() {
    if (detailHomeAction == null) {
      detailHomeAction = new AbstractAction(
          resources.getString("navigator.ShowSelectedItem"),
          resources
              .getImageIcon("view/toolbarButtonGraphics/navigation/Home.gif")) {
        @Override
        public void actionPerformed(ActionEvent e) {
          throw new RuntimeException("History not yet implemented.");
        }
      };
      detailHomeAction.putValue(Action.SHORT_DESCRIPTION, "Selektierten Eintrag wieder in Detailanzeige anzeigen");
      // The detail navigation actions are created disabled, and nothing shown here enables them.
      detailHomeAction.setEnabled(false);
    }
    return detailHomeAction;
  }

  public Action getDetailBackAction() {
    if (detailBackAction == null) {
      detailBackAction = new AbstractAction(
          "Zur\u00fcckbl\u00e4ttern",
          resources
              .getImageIcon("view/toolbarButtonGraphics/navigation/Back.gif")) {
        @Override
        public void actionPerformed(ActionEvent e) {
          throw new RuntimeException("History not yet implemented.");
        }
      };
      detailBackAction.putValue(Action.SHORT_DESCRIPTION, "Detailanzeige zur\u00fcckbl\u00e4ttern");
      detailBackAction.setEnabled(false);
    }
    return detailBackAction;
  }

  public Action getDetailForwardAction() {
    if (detailForwardAction == null) {
      detailForwardAction = new AbstractAction(
          resources.getString("navigator.Forward"),
          resources
              .getImageIcon("view/toolbarButtonGraphics/navigation/Forward.gif")) {
        @Override
        public void actionPerformed(ActionEvent e) {
          throw new RuntimeException("History not yet implemented.");
        }
      };
      detailForwardAction.putValue(Action.SHORT_DESCRIPTION, "Detailanzeige vorbl\u00e4ttern");
      detailForwardAction.setEnabled(false);
    }
    return detailForwardAction;
  }

  @Deprecated
  public void setInterruptableBusyState(boolean busy, String desc) {
    setGUIInBusyState(busy, desc);
  }

  @Deprecated
  public void setNonInterruptableBusyState(boolean busy, String desc) {
    setGUIInBusyState(busy, desc);
    // Overrides the stop state set by setGUIInBusyState with the raw busy flag of this call,
    // rather than the counter.
    if (stopAction != null) {
      stopAction.setEnabled(busy);
    }
  }

  @Deprecated
  private void setGUIInBusyState(boolean busy, String desc) {
    // The busy indicator follows each call's raw flag, while cursor and actions follow the
    // counter. For example, after two starts and one end the counter is 1, so the wait cursor
    // stays and stop remains enabled, although the indicator was just switched off.
    if (busyIndicator != null)
      busyIndicator.setBusyState(busy);
    if (busy) {
      busyCounter++;
    }
    else {
      busyCounter--;
      // An end event without a matching start would otherwise make the counter negative and keep
      // later starts from showing busy.
      if (busyCounter < 0)
        busyCounter = 0;
    }
    final boolean real_busy = (busyCounter > 0);

    // A null description keeps the current status text, and nothing is shown if the status bar was
    // never created.
    if (desc != null && statusBar != null) {
      statusBar.setStatusText(desc);
    }
    setWaitCursor(real_busy);
    setEnabledAllActions(!real_busy);
  }

  @Deprecated
  private void setWaitCursor(boolean wait) {
    if (wait) {
      setCursorOnAllViews(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }
    else {
      setCursorOnAllViews(Cursor.getDefaultCursor());
    }
  }

  /**
   * Advanced search is enabled only while idle and stop only while busy; actions not yet created
   * are skipped.
   */
  private void setEnabledAllActions(boolean enabled) {
    if (advancedSearchAction != null) {
      advancedSearchAction.setEnabled(enabled);
    }
    if (stopAction != null) {
      stopAction.setEnabled(!enabled);
    }
  }

  /**
   * Only views that have already been created get the cursor.
   */
  private void setCursorOnAllViews(Cursor c) {
    if (searchView != null) {
      searchView.getContent().setCursor(c);
    }
    if (nodeDetailView != null) {
      nodeDetailView.setCursor(c);
    }
    if (statusBar != null) {
      statusBar.setCursor(c);
    }
  }

  public void setAdvanceSearch(boolean advSearch) {
    advancedSearch = advSearch;
  }

  public void setNodeActionProvider(INavigatorNodeActionProvider nodeActionProvider) {
    this.nodeActionProvider = nodeActionProvider;
  }

  public INavigatorNodeActionProvider getNodeActionProvider() {
    return nodeActionProvider;
  }

  /**
   * Installs the same decorator in the tree renderer and in a fresh table renderer, so tree and
   * result table show matching icons.
   */
  public void setNodeDecorator(INavigatorNodeIconDecorator decorator) {
    getNavigationSearchResultView().getNavigatorTree().getNavigatorCellRenderer().setDecorator(decorator);
    getNavigationSearchResultView().getSearchResultPanel().setTableCellRenderer(
        new NavigationTableCellRenderer(getExtensionPoints(), decorator));
  }

  public IMessageIndicator getMessageIndicator() {
    return messageIndicator;
  }

  public void showDocument(URL url) {
    final IExternalBrowserExtension extension = getModel().getExternalBrowser();
    // Without an external browser the request is only logged and dropped.
    if (extension == null) {
      logger.error("Tried to browse url without external browser");
      return;
    }
    extension.showDocument(url);
  }

  /**
   * Builds the list in a fixed order: the node's own actions for a single selection, then the
   * provider's actions for any selection size (including empty), then delete last if the single
   * node is deletable. For example, one deletable node with two actions and a provider returning
   * one gives four actions, with delete fourth.
   */
  public INavigatorAction[] createNodeActions(INavigationNode[] selectedNodes) {
    final List<INavigatorAction> actionList = new ArrayList<INavigatorAction>();
    if (selectedNodes.length == 1) {
      INavigatorAction[] actions = selectedNodes[0].getActions();
      actionList.addAll(Arrays.asList(actions));
    }
    final INavigatorNodeActionProvider provider = getNodeActionProvider();
    if (provider != null) {
      actionList.addAll(Arrays.asList(provider.createActions(selectedNodes)));
    }
    if (selectedNodes.length == 1 && selectedNodes[0].isDeletable()) {
      actionList.add(getDeleteAction());
    }
    return actionList.toArray(new INavigatorAction[actionList.size()]);
  }

  public IExtensionProvider getExtensionPoints() {
    return extensionPoints;
  }

  public INavigatorSelectionModel getNavigationSelectionModel() {
    // The result view always exists here, because the constructor creates it through
    // initDeleteAction.
    return navigationSearchResultView.getSelectionModel();
  }


}
