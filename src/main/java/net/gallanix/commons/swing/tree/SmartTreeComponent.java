/*
 * Shows an ISmartTree of typed nodes in a JTree through an inner TreeModel adapter that casts each
 * Object to the tree's node class before asking the smart tree. Renaming, deleting and moving are
 * plugged in by addition objects, which use the package-private methods to set the rename
 * strategy, add context actions and fire change, insert and remove events. No model event is
 * derived from the data itself: after changing the data, callers must report each change through
 * nodeInserted, nodeChanged or nodeRemoved. The context menu is built anew on each popup click
 * from the action factories and the added context actions.
 */
package net.gallanix.commons.swing.tree;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.ActionGroupId;
import net.gallanix.commons.swing.action.ActionGroupMenuBuilder;
import net.gallanix.commons.swing.action.GroupedMenuItem;
import net.gallanix.commons.swing.ui.IObjectUi;

/**
 * Shows an {@link ISmartTree} in a JTree, labelled by an object ui, with a context menu from the
 * action factories and the applied additions (rename, move, delete).
 */
public class SmartTreeComponent<T> {

  private final ISmartTree<T> smartTree;
  /**
   * The JTree registers here through the inner model; fire sends every event to these listeners.
   */
  private final List<TreeModelListener> modelListeners = new ArrayList<TreeModelListener>();
  private final List<ISmartTreeActionFactory<T>> actionFactories = new ArrayList<ISmartTreeActionFactory<T>>();
  /**
   * Kept in step with contextActions: index i in both lists belongs to the same entry, which
   * showPopup relies on.
   */
  private final List<ActionGroupId> contextActionGroups = new ArrayList<ActionGroupId>();
  private final List<Action> contextActions = new ArrayList<Action>();
  private final JTree tree;
  private final JScrollPane content;
  /**
   * Null until an addition sets it; while null no path is editable and a rename only beeps.
   */
  private ISmartTreeRenameStrategy<T> renameStrategy;

  public SmartTreeComponent(ISmartTree<T> smartTree, final IObjectUi<T> objectUi) {
    Ensure.ensureArgumentNotNull(smartTree);
    Ensure.ensureArgumentNotNull(objectUi);
    this.smartTree = smartTree;
    // Editing is decided per node: a path is editable only when a rename strategy is set and it
    // calls the node renameable.
    tree = new JTree(new SmartTreeModel()) {
      @Override
      public boolean isPathEditable(TreePath path) {
        return renameStrategy != null && renameStrategy.isRenameable(getNode(path));
      }
    };
    final DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer() {
      @Override
      public Component getTreeCellRendererComponent(
          JTree jTree,
          Object value,
          boolean selected,
          boolean expanded,
          boolean leaf,
          int row,
          boolean focus) {
        // Every value the tree paints must be of the node class; the cast throws otherwise.
        T node = smartTree.getNodeClass().cast(value);
        // Passing the label instead of the node makes the default renderer show the label text.
        super.getTreeCellRendererComponent(jTree, objectUi.getLabel(node), selected, expanded, leaf, row, focus);
        // Only a non-null icon replaces the default leaf or folder icon set by the call above.
        if (objectUi.getIcon(node) != null) {
          setIcon(objectUi.getIcon(node));
        }
        return this;
      }
    };
    tree.setCellRenderer(renderer);
    // The editor is given the same renderer, so the icon beside the edit field matches the painted
    // one.
    tree.setCellEditor(new DefaultTreeCellEditor(tree, renderer) {
      @Override
      public Component getTreeCellEditorComponent(
          JTree jTree,
          Object value,
          boolean selected,
          boolean expanded,
          boolean leaf,
          int row) {
        // The super call builds the editing component first; the text set afterwards overrides
        // what it put into the field.
        Component component = super.getTreeCellEditorComponent(jTree, value, selected, expanded, leaf, row);
        // the editor starts with the name to edit, not with the label
        String name = renameStrategy.getOriginalName(smartTree.getNodeClass().cast(value));
        ((JTextField) ((DefaultCellEditor) realEditor).getComponent()).setText(name);
        return component;
      }
    });
    // The popup trigger comes on press on some platforms and on release on others, so both are
    // checked.
    tree.addMouseListener(new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) {
        showPopup(e);
      }

      @Override
      public void mouseReleased(MouseEvent e) {
        showPopup(e);
      }
    });
    content = new JScrollPane(tree);
  }

  public ISmartTree<T> getSmartTree() {
    return smartTree;
  }

  public JComponent getContent() {
    return content;
  }

  public void applyAddition(ISmartTreeAddition<T> addition) {
    addition.applyTo(this);
  }

  public void addActionFactory(ISmartTreeActionFactory<T> factory) {
    Ensure.ensureArgumentNotNull(factory);
    actionFactories.add(factory);
  }

  public void setSelectionMode(TreeSelectionMode selectionMode) {
    tree.getSelectionModel().setSelectionMode(selectionMode.getTreeSelectionMode());
  }

  /** Tells the tree that the last node of the path was added to the data; selects it. */
  public void nodeInserted(T[] path) {
    // The path must hold at least the parent and the new node, and the data must already contain
    // the node; for the path root, a, b the parent is a and the index is b's position in a.
    TreePath treePath = new TreePath(path);
    T parent = path[path.length - 2];
    int index = smartTree.getIndexOfChild(parent, path[path.length - 1]);
    fire(new TreeModelEvent(this, treePath.getParentPath(), new int[] { index }, new Object[] {
        path[path.length - 1] }), EventType.INSERTED);
    // The parent is expanded so the new node can be selected and scrolled into view.
    tree.expandPath(treePath.getParentPath());
    tree.setSelectionPath(treePath);
    tree.scrollPathToVisible(treePath);
  }

  public void startEditing(T[] path) {
    tree.startEditingAtPath(new TreePath(path));
  }

  JTree getTree() {
    return tree;
  }

  void setRenameStrategy(ISmartTreeRenameStrategy<T> renameStrategy) {
    this.renameStrategy = renameStrategy;
    // This makes the tree editable as a whole; isPathEditable still filters per node.
    tree.setEditable(true);
  }

  void addContextAction(ActionGroupId groupId, Action action) {
    // Both lists grow together so their indices keep matching.
    contextActionGroups.add(groupId);
    contextActions.add(action);
  }

  T getNode(TreePath path) {
    // A null path gives null; otherwise the last component is cast to the node class.
    return path == null ? null : smartTree.getNodeClass().cast(path.getLastPathComponent());
  }

  /** The selected node, null for none or the root. */
  TreePath getSelectedNonRootPath() {
    TreePath path = tree.getSelectionPath();
    // The root path has no parent path, so selecting the root reads as no selection.
    return path == null || path.getParentPath() == null ? null : path;
  }

  T[] toArray(TreePath path) {
    @SuppressWarnings("unchecked")
    T[] nodes = (T[]) Array.newInstance(smartTree.getNodeClass(), path.getPathCount());
    for (int i = 0; i < nodes.length; ++i) {
      nodes[i] = smartTree.getNodeClass().cast(path.getPathComponent(i));
    }
    return nodes;
  }

  void nodeChanged(TreePath path) {
    TreePath parentPath = path.getParentPath();
    // The root has no parent to give a child index, so its event carries only its path.
    if (parentPath == null) {
      fire(new TreeModelEvent(this, path), EventType.CHANGED);
      return;
    }
    // The index is looked up now, so the node must still be a child of that parent in the data.
    int index = smartTree.getIndexOfChild(getNode(parentPath), getNode(path));
    fire(new TreeModelEvent(this, parentPath, new int[] { index }, new Object[] { path.getLastPathComponent() }),
        EventType.CHANGED);
  }

  void nodeRemoved(TreePath parentPath, int index, T node) {
    // The caller must pass the index the node had before removal, since it can no longer be found
    // in the data.
    fire(new TreeModelEvent(this, parentPath, new int[] { index }, new Object[] { node }), EventType.REMOVED);
  }

  private enum EventType {
    CHANGED, INSERTED, REMOVED
  }

  private void fire(TreeModelEvent event, EventType type) {
    // The loop runs over a copy, so a listener that adds or removes listeners during the event
    // does not disturb it.
    for (TreeModelListener listener : new ArrayList<TreeModelListener>(modelListeners)) {
      switch (type) {
        case INSERTED:
          listener.treeNodesInserted(event);
          break;
        case REMOVED:
          listener.treeNodesRemoved(event);
          break;
        // CHANGED is handled by this default branch.
        default:
          listener.treeNodesChanged(event);
      }
    }
  }

  private void showPopup(MouseEvent e) {
    if (!e.isPopupTrigger()) {
      return;
    }
    // A click outside any node shows no menu.
    TreePath path = tree.getPathForLocation(e.getX(), e.getY());
    if (path == null) {
      return;
    }
    // The clicked node is selected first, so actions that read the selection, like delete, act on
    // it.
    tree.setSelectionPath(path);
    ActionGroupMenuBuilder builder = new ActionGroupMenuBuilder();
    // Every factory receives the full path from the root to the clicked node.
    T[] nodes = toArray(path);
    for (ISmartTreeActionFactory<T> factory : actionFactories) {
      GroupedMenuItem menuItem = factory.createMenuItem(nodes);
      if (menuItem != null) {
        builder.add(menuItem);
      }
    }
    for (int i = 0; i < contextActions.size(); ++i) {
      builder.add(contextActionGroups.get(i), contextActions.get(i));
    }
    // No menu opens when neither the factories nor the context actions gave any entry.
    if (!builder.isEmpty()) {
      builder.createPopupMenu().show(tree, e.getX(), e.getY());
    }
  }

  private final class SmartTreeModel implements TreeModel {

    @Override
    public Object getRoot() {
      return smartTree.getRoot();
    }

    @Override
    public Object getChild(Object parent, int index) {
      // Each adapter method casts its Object arguments to the node class before asking the smart
      // tree.
      return smartTree.getChild(smartTree.getNodeClass().cast(parent), index);
    }

    @Override
    public int getChildCount(Object parent) {
      return smartTree.getChildCount(smartTree.getNodeClass().cast(parent));
    }

    @Override
    public boolean isLeaf(Object node) {
      return smartTree.isLeaf(smartTree.getNodeClass().cast(node));
    }

    @Override
    public int getIndexOfChild(Object parent, Object child) {
      return smartTree.getIndexOfChild(smartTree.getNodeClass().cast(parent), smartTree.getNodeClass().cast(child));
    }

    /** Called by the cell editor with the new name. */
    @Override
    public void valueForPathChanged(TreePath path, Object newValue) {
      T node = getNode(path);
      // The name is trimmed, so " Notes " becomes "Notes"; with no strategy, a null value or a
      // name the strategy rejects, it beeps and neither the data nor the tree changes.
      String newName = newValue == null ? null : newValue.toString().trim();
      if (renameStrategy == null || newName == null || !renameStrategy.isValidNewName(node, newName)) {
        tree.getToolkit().beep();
        return;
      }
      renameStrategy.renameTo(node, newName);
      // The change event makes the tree show the node's new label.
      nodeChanged(path);
    }

    @Override
    public void addTreeModelListener(TreeModelListener listener) {
      // The JTree adds itself here when this model is set on it.
      modelListeners.add(listener);
    }

    @Override
    public void removeTreeModelListener(TreeModelListener listener) {
      modelListeners.remove(listener);
    }
  }
}
