package de.gallanix.lib.gui.tree;

import javax.swing.tree.TreePath;

/**
 * Handles a double click on a tree row.
 */
public interface ITreeDoubleClickHandler {

  void handleDoubleClick(TreePath clickedPath);
}
