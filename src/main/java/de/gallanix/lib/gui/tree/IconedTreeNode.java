package de.gallanix.lib.gui.tree;

import javax.swing.Icon;

/**
 * A tree node that shows its own icon.
 */
public interface IconedTreeNode {

  Icon getIcon();
}
