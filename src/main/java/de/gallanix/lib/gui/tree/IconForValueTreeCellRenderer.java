package de.gallanix.lib.gui.tree;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Shows each tree value with the icon its provider gives (the default icon where none).
 */
public class IconForValueTreeCellRenderer extends DefaultTreeCellRenderer {

  private final IIconForValueProvider iconProvider;

  public IconForValueTreeCellRenderer(IIconForValueProvider iconProvider) {
    this.iconProvider = iconProvider;
  }

  @Override
  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
      boolean leaf, int row, boolean hasFocus) {
    super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
    final Icon icon = iconProvider.getIcon(value);
    if (icon != null) {
      setIcon(icon);
    }
    return this;
  }
}
