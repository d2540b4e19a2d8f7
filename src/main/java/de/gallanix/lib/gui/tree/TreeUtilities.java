package de.gallanix.lib.gui.tree;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * JTree helpers.
 */
public class TreeUtilities {

  private TreeUtilities() {
  }

  /** Expands the node and all nodes below it. */
  public static void expandTreeNode(JTree tree, TreeNode node) {
    expandTreeNode(tree, node, Integer.MAX_VALUE);
  }

  /** Expands the node and the nodes below it down to the given number of levels. */
  public static void expandTreeNode(JTree tree, TreeNode node, int levels) {
    if (levels <= 0 || node.isLeaf()) {
      return;
    }
    tree.expandPath(getPath(node));
    for (Enumeration<? extends TreeNode> children = node.children(); children.hasMoreElements();) {
      expandTreeNode(tree, children.nextElement(), levels - 1);
    }
  }

  private static TreePath getPath(TreeNode node) {
    if (node instanceof DefaultMutableTreeNode) {
      return new TreePath(((DefaultMutableTreeNode) node).getPath());
    }
    return node.getParent() == null ? new TreePath(node) : getPath(node.getParent()).pathByAddingChild(node);
  }

  /** Calls the handler on double clicks (left button) on a row of the tree. */
  public static void addDoubleClickListener(final JTree tree, final ITreeDoubleClickHandler handler) {
    tree.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() != 2 || !SwingUtilities.isLeftMouseButton(e)) {
          return;
        }
        final TreePath path = tree.getPathForLocation(e.getX(), e.getY());
        if (path != null) {
          handler.handleDoubleClick(path);
        }
      }
    });
  }
}
