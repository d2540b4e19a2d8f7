package de.gallanix.lib.gui.tree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Shows a tree without its empty folders (folders without visible content), except those a
 * subclass wants to see.
 */
public abstract class EmptyFolderFilteringTreeModel implements TreeModel {

  private final TreeModel model;
  private final Map<TreeModelListener, TreeModelListener> forwarders = new HashMap<TreeModelListener, TreeModelListener>();

  protected EmptyFolderFilteringTreeModel(TreeModel model) {
    this.model = model;
  }

  /** Whether the folder is shown while it has no visible content. */
  public abstract boolean isEmptyFolderVisible(Object folder);

  private boolean isFolder(Object node) {
    return node instanceof TreeNode ? ((TreeNode) node).getAllowsChildren() : !model.isLeaf(node);
  }

  public boolean isNodeVisible(Object node) {
    if (!isFolder(node)) {
      return true;
    }
    for (int i = 0; i < model.getChildCount(node); i++) {
      if (isNodeVisible(model.getChild(node, i))) {
        return true;
      }
    }
    return isEmptyFolderVisible(node);
  }

  private List<Object> getVisibleChildren(Object parent) {
    final List<Object> children = new ArrayList<Object>();
    for (int i = 0; i < model.getChildCount(parent); i++) {
      final Object child = model.getChild(parent, i);
      if (isNodeVisible(child)) {
        children.add(child);
      }
    }
    return children;
  }

  @Override
  public Object getRoot() {
    return model.getRoot();
  }

  @Override
  public Object getChild(Object parent, int index) {
    return getVisibleChildren(parent).get(index);
  }

  @Override
  public int getChildCount(Object parent) {
    return getVisibleChildren(parent).size();
  }

  @Override
  public boolean isLeaf(Object node) {
    return model.isLeaf(node);
  }

  @Override
  public void valueForPathChanged(TreePath path, Object newValue) {
    model.valueForPathChanged(path, newValue);
  }

  @Override
  public int getIndexOfChild(Object parent, Object child) {
    return getVisibleChildren(parent).indexOf(child);
  }

  /** Changes are passed on as structure changes, since the indices of the wrapped model differ. */
  @Override
  public void addTreeModelListener(final TreeModelListener listener) {
    final TreeModelListener forwarder = new TreeModelListener() {
      private void forward(TreeModelEvent e) {
        // A folder the change leaves empty is no longer shown; the change is passed on at the
        // nearest folder above it that is.
        TreePath path = e.getTreePath();
        while (path != null && path.getParentPath() != null && !isNodeVisible(path.getLastPathComponent())) {
          path = path.getParentPath();
        }
        listener.treeStructureChanged(new TreeModelEvent(EmptyFolderFilteringTreeModel.this, path));
      }

      @Override
      public void treeNodesChanged(TreeModelEvent e) {
        forward(e);
      }

      @Override
      public void treeNodesInserted(TreeModelEvent e) {
        forward(e);
      }

      @Override
      public void treeNodesRemoved(TreeModelEvent e) {
        forward(e);
      }

      @Override
      public void treeStructureChanged(TreeModelEvent e) {
        forward(e);
      }
    };
    forwarders.put(listener, forwarder);
    model.addTreeModelListener(forwarder);
  }

  @Override
  public void removeTreeModelListener(TreeModelListener listener) {
    final TreeModelListener forwarder = forwarders.remove(listener);
    if (forwarder != null) {
      model.removeTreeModelListener(forwarder);
    }
  }
}
