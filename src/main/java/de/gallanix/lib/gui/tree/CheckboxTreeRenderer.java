package de.gallanix.lib.gui.tree;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

/**
 * Shows CheckboxNodes as check box, icon and text; other nodes as usual.
 */
public class CheckboxTreeRenderer implements TreeCellRenderer {

  private final DefaultTreeCellRenderer defaultRenderer = new DefaultTreeCellRenderer();
  private final JPanel panel = new JPanel(new BorderLayout());
  private final JCheckBox checkBox = new JCheckBox();
  private final JLabel label = new JLabel();

  public CheckboxTreeRenderer() {
    panel.setOpaque(false);
    checkBox.setOpaque(false);
    panel.add(checkBox, BorderLayout.WEST);
    panel.add(label, BorderLayout.CENTER);
  }

  @Override
  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
      boolean leaf, int row, boolean hasFocus) {
    if (!(value instanceof CheckboxNode)) {
      return defaultRenderer.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
    }
    final CheckboxNode node = (CheckboxNode) value;
    checkBox.setSelected(node.isSelected());
    label.setText(node.toString());
    label.setIcon(node.getIcon());
    label.setOpaque(selected);
    label.setBackground(UIManager.getColor("Tree.selectionBackground")); //$NON-NLS-1$
    label.setForeground(UIManager.getColor(selected ? "Tree.selectionForeground" : "Tree.textForeground")); //$NON-NLS-1$ //$NON-NLS-2$
    return panel;
  }
}
