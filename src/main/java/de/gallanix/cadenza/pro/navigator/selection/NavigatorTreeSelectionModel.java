/*
 * Adapts the Swing selection of a NavigatorTree to navigator nodes. The constructor hooks a
 * listener on the tree's selection model, so every tree selection change rebuilds the selected
 * node array and passes that one array to each registered listener. Adding and removing listeners
 * lock this object, and firing iterates over a copy taken under that lock. Listeners can therefore
 * add or remove listeners during notification without disturbing the loop in progress.
 */
package de.gallanix.cadenza.pro.navigator.selection;

import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.lfu.navigator.view.NavigatorTree;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import org.apache.commons.collections.Closure;
import org.apache.commons.collections.CollectionUtils;

public class NavigatorTreeSelectionModel implements INavigatorSelectionModel {

  private final NavigatorTree navigatorTree;
  /**
   * Guarded by this object's monitor; firing reads it only through cloneListeners.
   */
  private final List<INavigatorSelectionListener> selectionListeners = new ArrayList<INavigatorSelectionListener>();

  public NavigatorTreeSelectionModel(NavigatorTree navigatorTree) {
    this.navigatorTree = navigatorTree;
    // This tree listener is never removed, so the model stays attached to the tree's selection
    // model.
    this.navigatorTree.getSelectionModel().addTreeSelectionListener(new TreeSelectionListener() {

      @Override
      public void valueChanged(TreeSelectionEvent e) {
        fireSelectionChangedEvent();
      }

    });
  }

  @Override
  public INavigationNode[] getSelectedNodes() {

    final TreePath[] selectedPaths = navigatorTree.getSelectionModel().getSelectionPaths();

    // Swing returns null rather than an empty array when nothing is selected; converting to an
    // empty array spares callers a null check.
    if (selectedPaths == null) {
      return new INavigationNode[0];
    }
    final INavigationNode[] selectedNodes = new INavigationNode[selectedPaths.length];

    for (int i = 0; i < selectedNodes.length; i++) {
      // The cast requires every selected tree element to be an INavigationNode; any other type
      // throws ClassCastException here.
      selectedNodes[i] = (INavigationNode) selectedPaths[i].getLastPathComponent();
    }

    return selectedNodes;
  }

  @Override
  public synchronized void addNavigatorSelectionListener(INavigatorSelectionListener selectionListener) {
    selectionListeners.add(selectionListener);
  }

  @Override
  public synchronized void removeNavigatorSelectionListener(INavigatorSelectionListener selectionListener) {
    selectionListeners.remove(selectionListener);
  }

  private void fireSelectionChangedEvent() {
    // Built once per event, so all listeners receive the same array instance.
    final INavigationNode[] selectedNodes = getSelectedNodes();
    // Works on a snapshot, so a listener removed during this loop still receives the current
    // event, and one added during it does not.
    final List<INavigatorSelectionListener> clonedListeners = cloneListeners();
    CollectionUtils.forAllDo(clonedListeners, new Closure() {

      @Override
      public void execute(Object input) {
        ((INavigatorSelectionListener) input).selectionChanged(selectedNodes);
      }
    });
  }

  /**
   * Synchronized so the copy cannot interleave with a concurrent add or remove.
   */
  private synchronized List<INavigatorSelectionListener> cloneListeners() {
    return new ArrayList<INavigatorSelectionListener>(selectionListeners);
  }
}
