package de.gallanix.lib.gui.tree;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * A tree node with a check box; checking a node checks all nodes below it.
 */
public class CheckboxNode extends DefaultMutableTreeNode {

  private boolean selected;
  private Icon icon;

  public CheckboxNode() {
    super();
  }

  public CheckboxNode(Object userObject) {
    super(userObject);
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
    for (Enumeration<TreeNode> children = children(); children.hasMoreElements();) {
      final TreeNode child = children.nextElement();
      if (child instanceof CheckboxNode) {
        ((CheckboxNode) child).setSelected(selected);
      }
    }
  }

  public Icon getIcon() {
    return icon;
  }

  public void setIcon(Icon icon) {
    this.icon = icon;
  }
}
