package de.gallanix.lib.gui.tree;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTree;
import javax.swing.tree.TreeCellEditor;

/**
 * Toggles a CheckboxNode when it is clicked (and its subtree with it).
 */
public class CheckboxTreeEditor extends AbstractCellEditor implements TreeCellEditor {

  private final CheckboxTreeRenderer renderer = new CheckboxTreeRenderer();
  private CheckboxNode node;

  @Override
  public boolean isCellEditable(EventObject event) {
    if (!(event instanceof MouseEvent) || !(event.getSource() instanceof JTree)) {
      return false;
    }
    final MouseEvent mouseEvent = (MouseEvent) event;
    final JTree tree = (JTree) event.getSource();
    final javax.swing.tree.TreePath path = tree.getPathForLocation(mouseEvent.getX(), mouseEvent.getY());
    return path != null && path.getLastPathComponent() instanceof CheckboxNode;
  }

  @Override
  public Component getTreeCellEditorComponent(final JTree tree, Object value, boolean isSelected, boolean expanded,
      boolean leaf, int row) {
    node = (CheckboxNode) value;
    node.setSelected(!node.isSelected());
    // editing ends at once; the tree shows the new state of the node and its children
    javax.swing.SwingUtilities.invokeLater(new Runnable() {
      @Override
      public void run() {
        stopCellEditing();
        tree.repaint();
      }
    });
    return renderer.getTreeCellRendererComponent(tree, value, true, expanded, leaf, row, true);
  }

  @Override
  public Object getCellEditorValue() {
    return node.getUserObject();
  }
}
