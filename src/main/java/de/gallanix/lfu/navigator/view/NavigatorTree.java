/*
 * A Swing tree over the navigator model's filtered tree model that shows navigation nodes, opens a
 * context popup on right-click, runs the selection's execution action on double-click, and
 * notifies registered action listeners after each double-click. Expanding a node loads its
 * children lazily while the tree is disabled under a wait cursor, and the expansion listener
 * restores it afterwards. searchAndShowNode walks the unfiltered model on a background thread,
 * resets the filter on the event thread if the node is hidden by it, and then selects and scrolls
 * to the node on the event thread.
 */
package de.gallanix.lfu.navigator.view;

import de.gallanix.cadenza.core.operation.progress.dialog.SwingRunnableContextFactory;
import de.gallanix.cadenza.pro.navigator.INavigatorAction;
import de.gallanix.cadenza.pro.navigator.INavigatorConfiguration;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.navigator.view.INodeInfoHandler;
import de.gallanix.lfu.navigator.NodeAction;
import de.gallanix.lfu.navigator.model.NavigatorModel;
import de.gallanix.lib.gui.tree.ITreeDoubleClickHandler;
import de.gallanix.lib.gui.tree.TreeUtilities;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import net.gallanix.commons.core.model.listener.ListenerList;
import net.gallanix.commons.core.util.IClosure;

public class NavigatorTree extends JTree {

  private final NavigatorMainView mainView;
  private final NavigatorModel model;

  /**
   * One shared event, sourced from this tree and carrying no command string, is reused for every
   * listener notification and for the node action call.
   */
  private final ActionEvent ACTION_EVENT = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null);
  private final ListenerList<ActionListener> actionListeners = new ListenerList<ActionListener>();

  public void addActionListenerForDoubleClickSelection(ActionListener listener) {
    actionListeners.add(listener);
  }

  public void removeActionListenerForDoubleClickSelection(ActionListener listener) {
    actionListeners.remove(listener);
  }

  /**
   * Called from the double-click handler, after the optional node execution, so listeners see the
   * selection as it was when the action ran.
   */
  private void fireActionEvent() {
    actionListeners.forAllDo(new IClosure<ActionListener>() {
      @Override
      public void execute(ActionListener input) {
        input.actionPerformed(ACTION_EVENT);
      }
    });
  }

  /**
   * The model is read from mainView before anything else, so mainView must already hold it. The
   * cell renderer is attached without an icon decorator; one can be set later through
   * getNavigatorCellRenderer().
   */
  public NavigatorTree(NavigatorMainView mainView, INodeInfoHandler nodeInfoHandler, final INavigatorConfiguration configuration) {
    this.mainView = mainView;
    this.model = mainView.getModel();

    setModel(model.getFilterTreeModel());
    putClientProperty("JTree.lineStyle", "Angled"); //$NON-NLS-1$ //$NON-NLS-2$

    DefaultTreeSelectionModel treeSelectionModel = new DefaultTreeSelectionModel();
    treeSelectionModel.setSelectionMode(configuration.getTreeSelectionMode());
    setSelectionModel(treeSelectionModel);
    NavigatorTreeCellRenderer.attach(this, configuration.getNodeInfoFactoryRegistry(), mainView.getExtensionPoints(), null, nodeInfoHandler);

    setEditable(false);
    setShowsRootHandles(true);
    setRootVisible(false);

    MouseListener mouseListener = new MouseAdapter() {

      private void checkPopup(MouseEvent e) {
        // Only the right button opens the popup; other presses are left to the normal
        // selection handling.
        if (!SwingUtilities.isRightMouseButton(e)) {
          return;
        }
        if (!(e.getSource() instanceof Component)) {
          return;
        }
        final TreePath clickedPath = getPathForLocation(e.getX(), e.getY());
        if (clickedPath == null) {
          return;
        }
        // A right-click outside the current selection replaces it with the clicked row, while a
        // right-click inside a multi-selection keeps the whole selection for the popup.
        TreePath[] selectedPaths = getSelectionModel().getSelectionPaths();
        if (selectedPaths == null || selectedPaths.length == 0 || !contains(selectedPaths, clickedPath)) {
          getSelectionModel().setSelectionPath(clickedPath);
        }
        // The selection changes even when the popup is disabled.
        if (configuration.isPopupMenuEnabled()) {
          INavigationNode[] selectedNodes = getSelectedNodes();
          ActionPopupMenu.performPopup(NavigatorTree.this.mainView, selectedNodes, e);
        }
      }

      // Matches with TreePath.equals, which compares the paths element by element rather than by
      // identity.
      private boolean contains(TreePath[] paths, TreePath path) {
        for (TreePath element : paths) {
          if (path.equals(element)) {
            return true;
          }
        }
        return false;
      }

      @Override
      public void mousePressed(MouseEvent e) {
        checkPopup(e);
      }
    };
    addMouseListener(mouseListener);

    // Execution depends on the configuration, but listeners are notified on every double-click
    // either way.
    final ITreeDoubleClickHandler handler = new ITreeDoubleClickHandler() {
      @Override
      public void handleDoubleClick(TreePath clickedPath) {
        if (configuration.isDoubleClickActionEnabled()) {
          executeSelectedNode();
        } // else nothing to be done
        fireActionEvent();
      }
    };
    TreeUtilities.addDoubleClickListener(this, handler);

    // A non-null tooltip text registers the tree with the ToolTipManager; the shown text comes
    // from getToolTipText(MouseEvent).
    setToolTipText(""); //$NON-NLS-1$
    registerExpansionListeners();
  }

  /**
   * getUniqueExecutionAction chooses the action from the whole selection; when it returns null,
   * nothing runs.
   */
  private void executeSelectedNode() {
    final INavigatorAction action = mainView.getUniqueExecutionAction(getSelectedNodes());
    if (action != null) {
      NodeAction.callInterruptableAction(mainView, action, ACTION_EVENT);
    }
  }

  private void registerExpansionListeners() {
    addTreeWillExpandListener(new TreeWillExpandListener() {
      @Override
      public void treeWillExpand(TreeExpansionEvent event) {
        // The tree stays disabled with a wait cursor while children load; treeExpanded below
        // re-enables it and restores the cursor.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        setEnabled(false);
        INavigationNode node = (INavigationNode) event.getPath().getLastPathComponent();
        node.initChildren(new SwingRunnableContextFactory((Component) event.getSource()));
      }

      @Override
      public void treeWillCollapse(TreeExpansionEvent event) {
        // nothing to be done
      }
    });
    addTreeExpansionListener(new TreeExpansionListener() {

      @Override
      public void treeExpanded(TreeExpansionEvent event) {
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        setEnabled(true);
      }

      @Override
      public void treeCollapsed(TreeExpansionEvent event) {
        // nothing to be done
      }
    });
  }

  /**
   * Must run off the event dispatch thread because it may block in invokeAndWait. Returns false
   * when the node has no path or when any element of its path is not among the children of the
   * previous node in the unfiltered model; otherwise it schedules the selection and returns true.
   */
  public boolean searchAndShowNode(INavigationNode node) {
    if (EventQueue.isDispatchThread()) {
      throw new IllegalStateException("java.awt.EventQueue.isDispatchThread() must be false!"); //$NON-NLS-1$
    }
    Object[] path_array = node.getPath();
    if (path_array == null) {
      return false;
    }
    INavigationNode currentNode = (INavigationNode) model.getOrigTreeModel().getRoot();

    // The node's path may begin with the root itself, which is dropped so the walk starts at the
    // root's children; for example [root, a, b] becomes [a, b].
    if (path_array[0] == currentNode) {
      Object[] tmp_array = new INavigationNode[path_array.length - 1];
      System.arraycopy(path_array, 1, tmp_array, 0, tmp_array.length);
      path_array = tmp_array;
    }

    INavigationNode nextNode = null;
    // Each step loads the current node's children and matches by equals, going one level down per
    // path element.
    for (Object element : path_array) {
      currentNode.initChildren();
      Enumeration enumeration = currentNode.children();
      boolean found = false;
      while (enumeration.hasMoreElements()) {
        Object o = enumeration.nextElement();
        if (o.equals(element)) {
          nextNode = (INavigationNode) o;
          found = true;
          break;
        }
      }
      if (found) {
        currentNode = nextNode;
      } else {
        return false;
      }
    }

    DefaultMutableTreeNode filterRoot = (DefaultMutableTreeNode) model.getFilterTreeModel().getRoot();

    // If the filter root is neither the found node nor one of its ancestors, the active filter
    // hides the node, so the filter is reset on the event thread and the whole search restarts.
    if (!currentNode.isNodeAncestor(filterRoot)) {

      try {
        SwingUtilities.invokeAndWait(new Runnable() {
          @Override
          public void run() {
            model.resetFilter();
          }
        });
      } catch (Exception e) {
        // A failed reset is only printed; the search is retried regardless.
        e.printStackTrace();
      }
      return searchAndShowNode(node);
    }

    // The filter root can sit deeper than the original root, so the part of the path above it is
    // cut off and the TreePath begins at the filter root. Example: filter root at level 2 and path
    // [r, x, f, a, b] yields [f, a, b].
    final int level = filterRoot.getLevel();
    TreeNode[] path = currentNode.getPath();
    if (level != 0) {
      TreeNode[] tmpPath = new TreeNode[path.length - level];
      System.arraycopy(path, level, tmpPath, 0, tmpPath.length);
      path = tmpPath;
    }

    final TreeNode[] myPath = path;

    // Selection and scrolling are posted to the event thread, so true is returned before the node
    // is actually shown.
    SwingUtilities.invokeLater(new Runnable() {
      @Override
      public void run() {
        setSelectionPath(new TreePath(myPath));
        scrollPathToVisible(getSelectionPath());
      }
    });
    return true;
  }

  /**
   * @return a not null array of selected nodes
   */
  public INavigationNode[] getSelectedNodes() {
    // Order follows the selection model's path array; nothing selected gives a null array and thus
    // an empty result.
    TreePath[] selectedPaths = getSelectionModel().getSelectionPaths();
    if (selectedPaths == null) {
      return new INavigationNode[0];
    }
    INavigationNode[] selectedNodes = new INavigationNode[selectedPaths.length];
    for (int i = 0; i < selectedNodes.length; i++) {
      selectedNodes[i] = (INavigationNode) selectedPaths[i].getLastPathComponent();
    }
    return selectedNodes;
  }

  @Override
  public String getToolTipText(MouseEvent evt) {
    // Outside any row no tooltip is shown; otherwise the tooltip is the node's toString.
    if (getRowForLocation(evt.getX(), evt.getY()) == -1) {
      return null;
    }
    TreePath curPath = getPathForLocation(evt.getX(), evt.getY());
    return curPath.getLastPathComponent().toString();
  }

  /**
   * The cast holds only while the renderer installed in the constructor is still set.
   */
  public NavigatorTreeCellRenderer getNavigatorCellRenderer() {
    return (NavigatorTreeCellRenderer) getCellRenderer();
  }
}
