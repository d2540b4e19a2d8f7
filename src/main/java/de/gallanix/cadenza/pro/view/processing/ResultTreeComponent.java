/*
 * Shows a ProResultTree's model in a JTree that is created lazily and reused, and offers the
 * operations that act on its selection: showing the selected node's context menu and running its
 * start action. The tree allows one selected path. A mouse press, including a right-click, selects
 * the row under the pointer or clears the selection on empty space. getSelectedResultTreeNode,
 * showContextMenu and executeStartAction all read that selection. The root is hidden, and its
 * children get expand handles.
 */
package de.gallanix.cadenza.pro.view.processing;

import de.gallanix.cadenza.core.CadenzaSystem;
import de.gallanix.cadenza.pro.processing.ProResultTree;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import net.gallanix.commons.core.util.Ensure;

public class ResultTreeComponent {

  private final ProResultTree proResultTree;
  private JTree tree;

  public ResultTreeComponent(ProResultTree tree) {
    Ensure.ensureArgumentNotNull(tree);
    this.proResultTree = tree;
  }

  /**
   * Builds the tree on the first call and reuses it after that. createContent builds a new tree on
   * every call, and this component does not keep those extra trees.
   */
  public JTree getContent() {
    if (tree == null) {
      tree = createContent();
    }
    return tree;
  }

  public JTree createContent() {
    final JTree resultTree = new JTree(
        proResultTree.getTreeModel()) {

      @Override
      public String getToolTipText(MouseEvent evt) {
        // The tooltip is the text of the node under the pointer, or none over empty space.
        TreePath curPath = getPathForLocation(evt.getX(), evt.getY());
        if (curPath == null) {
          return null;
        }
        return curPath.getLastPathComponent().toString();
      }
    };
    resultTree.addMouseListener(new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent event) {
        // Selecting on press makes a following context-menu request act on the row under the
        // pointer, not on an earlier selection.
        TreePath path = resultTree.getPathForLocation(event.getX(), event.getY());
        if (path == null) {
          resultTree.getSelectionModel().clearSelection();
        }
        else {
          resultTree.getSelectionModel().setSelectionPath(path);
        }
      }
    });
    // A non-null tooltip text registers the tree with Swing's ToolTipManager, which is what causes
    // the getToolTipText override above to be called.
    resultTree.setToolTipText("");
    resultTree.setRootVisible(false);
    resultTree.setShowsRootHandles(true);
    resultTree.getSelectionModel().setSelectionMode(
        TreeSelectionModel.SINGLE_TREE_SELECTION);
    resultTree.setCellRenderer(new ResultTreeCellRenderer());
    return resultTree;
  }

  public void showContextMenu(MouseEvent event) {
    JTree resultTree = getContent();
    TreePath selectionPath = resultTree.getSelectionPath();
    if (selectionPath == null) {
      return;
    }

    Object object = selectionPath.getLastPathComponent();
    if (!(object instanceof DefaultResultTreeNode)) {
      return;
    }
    JPopupMenu contextMenu = ((DefaultResultTreeNode) object).getContextMenu();
    if (contextMenu == null) {
      return;
    }
    // The event's x and y are used as positions relative to the tree, where the popup appears.
    resultTree.add(contextMenu);
    contextMenu.show(resultTree, event.getX(), event.getY());
  }

  public void executeStartAction() {
    // Does nothing unless exactly one ResultTreeNode is selected and it has a start action.
    ResultTreeNode node = getSelectedResultTreeNode();
    if (node == null) {
      return;
    }
    if (node.getStartAction() != null) {
      // The GUI is blocked while the action runs and unblocked in finally, so an exception thrown
      // by the action still releases the block.
      CadenzaSystem.getInstance().blockGui();
      try {
        ActionEvent actionEvent = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null);
        node.getStartAction().actionPerformed(actionEvent);
      }
      finally {
        CadenzaSystem.getInstance().unblockGui();
      }
    }
  }

  public boolean isResultTreeNodeSelected() {
    return getSelectedResultTreeNode() != null;
  }

  public ResultTreeNode getSelectedResultTreeNode() {
    // Returns null when no path or more than one path is selected.
    if (getContent().getSelectionCount() != 1) {
      return null;
    }
    TreePath path = getContent().getSelectionPath();
    // The cast expects every node in the model to be a MutableTreeNode. A node of any other kind
    // would throw ClassCastException here.
    MutableTreeNode node = (MutableTreeNode) path.getLastPathComponent();
    if (!(node instanceof ResultTreeNode)) {
      return null;
    }
    return (ResultTreeNode) node;
  }
}
