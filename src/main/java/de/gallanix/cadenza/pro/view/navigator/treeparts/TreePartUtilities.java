package de.gallanix.cadenza.pro.view.navigator.treeparts;

import de.gallanix.cadenza.core.navigator.INodeData;

import javax.swing.tree.DefaultMutableTreeNode;

public class TreePartUtilities {

  private TreePartUtilities() {
  }

  /**
   * Returns the id names of the raw nodes of the path below its root (the root itself has no place
   * in the id path of the navigator tree).
   */
  public static String[] getIdPath(Object[] rawNodePath) {
    // The result has one entry less than the path, because element 0, the root, is skipped. For
    // example, [root, a, b] gives the id names of a and b. An empty array throws
    // NegativeArraySizeException.
    final String[] idPath = new String[rawNodePath.length - 1];
    for (int i = 1; i < rawNodePath.length; i++) {
      // Every node below the root must be a DefaultMutableTreeNode that carries INodeData.
      final INodeData nodeData = (INodeData) ((DefaultMutableTreeNode) rawNodePath[i]).getUserObject();
      idPath[i - 1] = nodeData.getId().getIdName();
    }
    return idPath;
  }
}
