/*
 * Cell renderer that shows a ResultTreeNode's own icon for the leaf, open and closed states, and
 * falls back to the look-and-feel icons for other nodes or when the node has no icon.
 */
package de.gallanix.cadenza.pro.view.processing;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class ResultTreeCellRenderer extends DefaultTreeCellRenderer {

  /**
   * These are captured when the renderer is created, before any per-node icon is set, so
   * setDefaultIcons can restore them.
   */
  private final Icon defaultClosedIcon = getClosedIcon();
  private final Icon defaultOpenIcon = getOpenIcon();
  private final Icon defaultLeafIcon = getLeafIcon();

  @Override
  public Component getTreeCellRendererComponent(
      JTree tree,
      Object value,
      boolean sel,
      boolean expanded,
      boolean leaf,
      int row,
      boolean hasFocus) {
    // One renderer instance paints every row, so an icon set for one node would stay for later
    // rows. Each branch therefore sets all three icons before delegating.
    if (value instanceof ResultTreeNode) {
      Icon icon = ((ResultTreeNode) value).getIcon();
      if (icon != null) {
        setLeafIcon(icon);
        setOpenIcon(icon);
        setClosedIcon(icon);
      }
      else {
        setDefaultIcons();
      }
    }
    else {
      setDefaultIcons();
    }
    return super.getTreeCellRendererComponent(
        tree,
        value,
        sel,
        expanded,
        leaf,
        row,
        hasFocus);
  }

  private void setDefaultIcons() {
    setLeafIcon(defaultLeafIcon);
    setOpenIcon(defaultOpenIcon);
    setClosedIcon(defaultClosedIcon);
  }
}
