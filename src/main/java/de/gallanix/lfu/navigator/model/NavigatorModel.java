/*
 * Central model of the navigator: it owns a synthetic root node, the tree models built on it, the
 * search result list, the registered services, the listeners and the current background task.
 * Structural changes go into origTreeModel, and a listener mirrors them into filterTreeModel; both
 * trees start on the same root node. filterTreeModel can be re-rooted to narrow the view, and the
 * empty-folder filtering model and the search result list sit on top of it. Tasks run one at a
 * time through startTask, and task and status events reach listeners kept in one shared
 * EventListenerList.
 */
package de.gallanix.lfu.navigator.model;

import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.core.extensions.IPlatformExtension;
import de.gallanix.cadenza.core.navigator.INodeId;
import de.gallanix.cadenza.core.navigator.NodeId;
import de.gallanix.cadenza.core.properties.IViewProperties;
import de.gallanix.cadenza.pro.extensions.IExternalBrowserExtension;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.navigator.node.INavigationNodeModificationHandler;
import de.gallanix.cadenza.pro.navigator.node.INavigationRootNode;
import de.gallanix.lfu.navigator.NavigatorWorker;
import de.gallanix.lfu.navigator.event.NavigatorStatusEvent;
import de.gallanix.lfu.navigator.event.NavigatorStatusListener;
import de.gallanix.lfu.navigator.event.NavigatorTaskEvent;
import de.gallanix.lfu.navigator.event.NavigatorTaskListener;
import de.gallanix.lfu.navigator.node.DefaultNavigationNodeConfiguration;
import de.gallanix.lfu.navigator.node.NavigationRootNode;
import de.gallanix.lfu.navigator.service.NavigatorService;
import de.gallanix.lib.common.model.tree.SortedTreeModel;
import de.gallanix.lib.gui.tree.EmptyFolderFilteringTreeModel;
import de.gallanix.lib.tools.attribute.Attribute;

import java.net.URL;
import java.util.HashMap;

import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

public class NavigatorModel {

  /**
   * Receives every insertion and removal; its listener forwards each event to filterTreeModel.
   */
  private final SortedTreeModel origTreeModel;

  /**
   * Starts on the same root as origTreeModel but can be re-rooted by setFilter and restored by
   * resetFilter.
   */
  private final SortedTreeModel filterTreeModel;

  //this tree model ignores empty sub folders.
  private final EmptyFolderFilteringTreeModel emptyFolderFilteringTreeModel;
  
  /**
   * Search results, filtered by what emptyFolderFilteringTreeModel considers visible.
   */
  private final ListTableModel searchResultModel;

  private final INavigationRootNode rootNode;

  /**
   * The most recently started task; startTask replaces it, and stopCurrentTask interrupts it while
   * it reports that it is working.
   */
  private NavigatorWorker worker;

  /**
   * Services keyed by name; adding a service whose name is already present replaces the earlier
   * one.
   */
  private final HashMap services;

  private URL codeBase;

  /**
   * Holds task and status listeners together, told apart by listener class.
   */
  private final transient EventListenerList listenerList = new EventListenerList();

  private final IViewProperties properties;

  private final IExtensionProvider<IPlatformExtension> extensionPointRegistry;

  public NavigatorModel(IViewProperties properties, IExtensionProvider<IPlatformExtension> extensionPointRegistry) {
    this.properties = properties;
    this.extensionPointRegistry = extensionPointRegistry;
    services = new HashMap();
    DefaultNavigationNodeConfiguration nodeConfig =
        new DefaultNavigationNodeConfiguration(new NodeId("Root"));
    // The root's modification handler forwards structure changes to filterTreeModel, so views on
    // the filtered tree refresh. A new handler object is built on every call.
    rootNode = new NavigationRootNode(nodeConfig) {
      public INavigationNodeModificationHandler getModificationHandler() {
        return new INavigationNodeModificationHandler() {
          public void nodeStructureChanged(INavigationNode node) {
            filterTreeModel.nodeStructureChanged(node);
          }
        };
      }
    };
    rootNode.setDescription("Navigator");
    origTreeModel = new SortedTreeModel(rootNode);
    // With asksAllowsChildren set, a node counts as a leaf only when it does not allow children,
    // so an empty folder still appears as a folder.
    origTreeModel.setAsksAllowsChildren(true);
    filterTreeModel = new SortedTreeModel(rootNode);
    filterTreeModel.setAsksAllowsChildren(true);

    // Repeats every change event of origTreeModel on filterTreeModel, using the last element of
    // the event path as the parent node. Both trees share the same node objects, so only the
    // notification has to be repeated.
    origTreeModel.addTreeModelListener(new TreeModelListener() {

      public void treeNodesChanged(TreeModelEvent tme) {
        filterTreeModel.nodesChanged(
            (MutableTreeNode) tme.getPath()[tme.getPath().length - 1],
            tme.getChildIndices());
      }

      public void treeNodesInserted(TreeModelEvent tme) {
        filterTreeModel.nodesWereInserted(
            (MutableTreeNode) tme.getPath()[tme.getPath().length - 1],
            tme.getChildIndices());
      }

      public void treeNodesRemoved(TreeModelEvent tme) {
        filterTreeModel.nodesWereRemoved(
            (MutableTreeNode) tme.getPath()[tme.getPath().length - 1],
            tme.getChildIndices(),
            tme.getChildren());
      }

      public void treeStructureChanged(TreeModelEvent tme) {
        filterTreeModel.reload(
            (MutableTreeNode) tme.getPath()[tme.getPath().length - 1]);
      }
    });
    
    emptyFolderFilteringTreeModel = 
      new EmptyFolderFilteringTreeModel(filterTreeModel) {
        // A folder with no visible children is shown only when the node itself asks for it.
        public boolean isEmptyFolderVisible(Object folder) {
          INavigationNode node = (INavigationNode) folder;
          return node.isEmptyFolderVisible();
        }
      };
    
    searchResultModel = new ListTableModel(emptyFolderFilteringTreeModel);
  }

  /**
   * Looked up from the extension registry on every call.
   */
  public IExternalBrowserExtension getExternalBrowser() {
    return extensionPointRegistry.getExtension(IExternalBrowserExtension.class);
  }

  public SortedTreeModel getOrigTreeModel() {
    return origTreeModel;
  }

  public EmptyFolderFilteringTreeModel getFilterTreeModel() {
    return emptyFolderFilteringTreeModel;
  }
  
  public ListTableModel getSearchResultModel() {
    return searchResultModel;
  }

  public INavigationRootNode getRootNode() {
    return rootNode;
  }

  /**
   * Copies the direct children of the synthetic root; each child must be an INavigationRootNode,
   * or the cast fails.
   */
  public INavigationRootNode[] getRootNodes() {
    INavigationRootNode[] rvalue = null;
    if (rootNode != null) {
      int numChilds = rootNode.getChildCount();
      rvalue = new INavigationRootNode[numChilds];
      for (int i = 0; i < numChilds; i++) {
        rvalue[i] = (INavigationRootNode) rootNode.getChildAt(i);
      }
    }

    return rvalue;
  }

  public void addRootNode(INavigationRootNode node) {
    // Inserting through origTreeModel appends the node at the end and fires the insert event,
    // which the mirroring listener passes on to filterTreeModel.
    origTreeModel.insertNodeInto(node, rootNode, rootNode.getChildCount());
  }

  public INavigationRootNode[] getSearchNodes() {
    // Uses the filtered tree's current root, so after setFilter the search nodes come from the
    // filter root rather than the synthetic root.
    INavigationRootNode currentRoot = 
      (INavigationRootNode) filterTreeModel.getRoot();
    return currentRoot.getSearchNodes();
  }

  public void resetFilter() {
    filterTreeModel.setRoot(rootNode);
  }

  public void setFilter(INavigationRootNode rootNode) {
    filterTreeModel.setRoot(rootNode);
  }

  /**
   * A task that is still working is interrupted before the new worker replaces it and the start
   * event fires. The new worker is started from a fresh thread, which first checks that this
   * worker is still the current one; if another startTask ran in between, the older worker never
   * starts. The end event is fired on the Swing event thread with a null description.
   */
  @Deprecated
  public void startTask(NavigatorWorker w) {
    if (worker != null && worker.isWorking()) {
      worker.interrupt();
    }
    worker = w;
    fireTaskStarted(w.getWorkDescription());
    new Thread() {
      NavigatorWorker _worker = w;

      public void run() {
        if (_worker != worker) {
          return;
        }
        _worker.start();
        // Waits here through get, so the end event follows completion of the work.
        _worker.get();
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            fireTaskEnded(null);
          }
        });
      }
    }.start();
  }

  public void stopCurrentTask() {
    // Does nothing when there is no task or the task no longer reports that it is working.
    if (worker!=null && worker.isWorking()) {
      worker.interrupt();
    }
  }

  public void setStatusMessage(String msg) {
    fireStatusChanged(msg);
  }

  public void addNavigatorService(NavigatorService service) {
    services.put(service.getName(), service);
  }

  public NavigatorService removeNavigatorService(NavigatorService service) {
    return (NavigatorService) services.remove(service.getName());
  }

  /**
   * Names of unknown services are ignored.
   */
  public void handleAction(String service, String action, Attribute[] attributes) {
    NavigatorService navService = (NavigatorService) services.get(service);
    if (navService != null) {
      navService.handleAction(action, attributes);
    }
  }

  public void addNavigatorTaskListener(NavigatorTaskListener l) {
    listenerList.add(NavigatorTaskListener.class, l);
  }

  public void removeNavigatorTaskListener(NavigatorTaskListener l) {
    listenerList.remove(NavigatorTaskListener.class, l);
  }

  /**
   * EventListenerList stores each class and listener in alternating slots. Stepping back by two
   * from the end visits listeners from the last added to the first, and the class check picks out
   * only task listeners from the shared list.
   */
  protected void fireTaskStarted(String desc) {
    Object[] listeners = listenerList.getListenerList();
    NavigatorTaskEvent event =
        new NavigatorTaskEvent(this, desc);
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == NavigatorTaskListener.class) {
        NavigatorTaskListener lis = (NavigatorTaskListener) listeners[i + 1];
        lis.taskStarted(event);
      }
    }
  }

  protected void fireTaskEnded(String desc) {
    Object[] listeners = listenerList.getListenerList();
    NavigatorTaskEvent event =
        new NavigatorTaskEvent(this, desc);
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == NavigatorTaskListener.class) {
        NavigatorTaskListener lis = (NavigatorTaskListener) listeners[i + 1];
        lis.taskEnded(event);
      }
    }
  }

  public void addNavigatorStatusListener(NavigatorStatusListener l) {
    listenerList.add(NavigatorStatusListener.class, l);
  }

  public void removeNavigatorStatusListener(NavigatorStatusListener l) {
    listenerList.remove(NavigatorStatusListener.class, l);
  }

  /**
   * Depth-first search for every node at or below startNode whose id equals nodeID. The matches of
   * each child are gathered first; then startNode, if it matches, goes first, followed by the
   * children's results in child order. The result is never null, and with no match it is an empty
   * array. Example: a matching start node whose two children return 2 and 0 matches gives an array
   * of 3.
   */
  @Deprecated
  public static INavigationNode[] findNodes(final INavigationNode startNode, final INodeId nodeID) {
    INavigationNode[] rvalue = null;
    int childCount = startNode.getChildCount();
    INavigationNode[][] childrenFound = new INavigationNode[childCount][];
    int childrenFoundCount = 0;
    for (int i = 0; i < childCount; i++) {
      INavigationNode n = (INavigationNode) startNode.getChildAt(i);
      childrenFound[i] = findNodes(n, nodeID);
      if (childrenFound[i] != null) {
        childrenFoundCount += childrenFound[i].length;
      }
    }
    int pos = 0;
    if (startNode.getNodeID().equals(nodeID)) {
      rvalue = new INavigationNode[childrenFoundCount + 1];
      rvalue[0] = startNode;
      pos++;
    }
    else {
      rvalue = new INavigationNode[childrenFoundCount];
    }
    for (int i = 0; i < childCount; i++) {
      if (childrenFound[i] != null) {
        System.arraycopy(childrenFound[i], 0, rvalue, pos, childrenFound[i].length);
        pos += childrenFound[i].length;
      }
    }

    return rvalue;
  }

  /**
   * Uses the same reverse, class-filtered walk as the task events, but reaches status listeners
   * only.
   */
  protected void fireStatusChanged(String msg) {
    Object[] listeners = listenerList.getListenerList();
    NavigatorStatusEvent event =
        new NavigatorStatusEvent(this, msg);
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == NavigatorStatusListener.class) {
        NavigatorStatusListener lis = (NavigatorStatusListener) listeners[i + 1];
        lis.statusChanged(event);
      }
    }
  }

  public URL getCodeBase() {
    return codeBase;
  }

  public void setCodeBase(URL codeBase) {
    this.codeBase = codeBase;
  }

  public IViewProperties getProperties() {
    return properties;
  }

  /**
   * removeAllChildren on the node fires no events, so reload follows it. reload notifies
   * origTreeModel's listeners, and the mirroring listener then reloads filterTreeModel from the
   * root.
   */
  public void removeAllRootNodes() {
    ((DefaultMutableTreeNode) origTreeModel.getRoot()).removeAllChildren();
    origTreeModel.reload();
  }

  public IExtensionProvider getExtensionPointRegistry() {
    return extensionPointRegistry;
  }

}
