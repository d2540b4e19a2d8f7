package de.gallanix.cadenza.pro.processing;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Base for result tree customizers with helpers to change the built tree.
 */
public abstract class AbstractResultTreeCustomizer implements IResultTreeCustomizer {

  /**
   * Expands every node whose text equals the given name.
   */
  protected void expandNode(JTree tree, String nodeName) {
    final TreeModel model = tree.getModel();
    // A null root means an empty model, and then nothing is expanded.
    if (model.getRoot() != null) {
      expandNode(tree, model, new TreePath(model.getRoot()), nodeName);
    }
  }

  private void expandNode(JTree tree, TreeModel model, TreePath path, String nodeName) {
    final Object node = path.getLastPathComponent();
    // String.valueOf turns a null node into "null", so only nodeName must be non-null.
    if (nodeName.equals(String.valueOf(node))) {
      // The walk continues below a match, so nested nodes with the same name are expanded too.
      tree.expandPath(path);
    }
    for (int i = 0; i < model.getChildCount(node); i++) {
      expandNode(tree, model, path.pathByAddingChild(model.getChild(node, i)), nodeName);
    }
  }
}
