package de.gallanix.lib.gui.tree;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Shows every node as a folder, also those without children.
 */
public class FoldersOnlyTreeCellRenderer extends DefaultTreeCellRenderer {

  @Override
  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
      boolean leaf, int row, boolean hasFocus) {
    return super.getTreeCellRendererComponent(tree, value, selected, expanded, false, row, hasFocus);
  }
}
