/*
 * Enables moving nodes by drag and drop within the tree: a drag starts only for a selected
 * non-root node the strategy calls movable, and a drop is taken only on a non-leaf node that is
 * neither the dragged node nor below it. The dragged path is kept in the transfer handler from
 * createTransferable until exportDone, so drops while no drag from this tree is running are
 * refused. On a drop the strategy first moves the node in the data, then the component fires a
 * remove event for the old place and an insert event for the new one.
 */
package net.gallanix.commons.swing.tree;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import javax.swing.DropMode;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.tree.TreePath;

import net.gallanix.commons.core.util.Ensure;

/** Lets the user move nodes by drag and drop into other (non-leaf) nodes of the same tree. */
public class SmartTreeMoveAddition<T> implements ISmartTreeAddition<T> {

  private final ISmartTreeMoveStrategy<T> strategy;
  private final DataFlavor dataFlavor;

  public SmartTreeMoveAddition(ISmartTreeMoveStrategy<T> strategy, DataFlavor dataFlavor) {
    Ensure.ensureArgumentNotNull(strategy);
    Ensure.ensureArgumentNotNull(dataFlavor);
    this.strategy = strategy;
    this.dataFlavor = dataFlavor;
  }

  @Override
  public void applyTo(final SmartTreeComponent<T> component) {
    JTree tree = component.getTree();
    tree.setDragEnabled(true);
    // ON_OR_INSERT lets a drop land on a node, appending to it, or between children at a given
    // position.
    tree.setDropMode(DropMode.ON_OR_INSERT);
    tree.setTransferHandler(new TransferHandler() {
      // Set when a drag starts here and cleared when it ends; canImport refuses every drop while
      // it is null.
      private TreePath draggedPath;

      @Override
      public int getSourceActions(JComponent c) {
        // Only moving is offered, never copying.
        return MOVE;
      }

      @Override
      protected Transferable createTransferable(JComponent c) {
        draggedPath = component.getSelectedNonRootPath();
        if (draggedPath == null || !strategy.isMovableTreeNode(component.getNode(draggedPath))) {
          draggedPath = null;
          // Returning null means no drag starts, and the path is cleared again.
          return null;
        }
        // importData reads the node from draggedPath, not from this transferable.
        final Object node = draggedPath.getLastPathComponent();
        return new Transferable() {
          @Override
          public DataFlavor[] getTransferDataFlavors() {
            return new DataFlavor[] { dataFlavor };
          }

          @Override
          public boolean isDataFlavorSupported(DataFlavor flavor) {
            return dataFlavor.equals(flavor);
          }

          @Override
          public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
            if (!isDataFlavorSupported(flavor)) {
              throw new UnsupportedFlavorException(flavor);
            }
            return node;
          }
        };
      }

      @Override
      protected void exportDone(JComponent source, Transferable data, int action) {
        draggedPath = null;
      }

      @Override
      public boolean canImport(TransferSupport support) {
        // Imports that are not drops, such as a paste, are refused.
        if (!support.isDrop() || draggedPath == null || !support.isDataFlavorSupported(dataFlavor)) {
          return false;
        }
        // For a drop between children this is the parent path; for a drop onto a node it is that
        // node's path.
        TreePath target = ((JTree.DropLocation) support.getDropLocation()).getPath();
        // isDescendant is also true for the dragged path itself, so dropping a node onto itself or
        // into its own subtree is refused.
        return target != null
            && !component.getSmartTree().isLeaf(component.getNode(target))
            && !draggedPath.isDescendant(target);
      }

      @Override
      public boolean importData(TransferSupport support) {
        if (!canImport(support)) {
          return false;
        }
        JTree.DropLocation location = (JTree.DropLocation) support.getDropLocation();
        TreePath targetPath = location.getPath();
        T node = component.getNode(draggedPath);
        TreePath oldParentPath = draggedPath.getParentPath();
        T oldParent = component.getNode(oldParentPath);
        T newParent = component.getNode(targetPath);
        int oldIndex = component.getSmartTree().getIndexOfChild(oldParent, node);
        // -1 means the drop was onto the node rather than between its children, so the node goes
        // to the end; with 3 children newIndex becomes 3.
        int newIndex = location.getChildIndex();
        if (newIndex < 0) {
          newIndex = component.getSmartTree().getChildCount(newParent);
        }
        // Within one parent, the node leaving its place shifts later positions down by one: moving
        // from index 1 to insertion point 4 gives 3, as the strategy's newIndex contract expects.
        // The parents are compared by identity.
        if (oldParent == newParent && oldIndex < newIndex) {
          --newIndex;
        }
        strategy.handleNodeMoved(node, oldParent, newParent, newIndex);
        // The events follow the data change: removal uses the old index, and nodeInserted looks up
        // the new index itself and selects the moved node.
        component.nodeRemoved(oldParentPath, oldIndex, node);
        // The new path is the drop target's path with the moved node appended.
        component.nodeInserted(component.toArray(targetPath.pathByAddingChild(node)));
        return true;
      }
    });
  }
}
