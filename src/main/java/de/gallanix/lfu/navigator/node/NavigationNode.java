/*
 * Abstract navigator node built on DefaultMutableTreeNode, starting with no user object. It keeps
 * a flag that subclasses can use to mark their detail as initialized. It also lets a whole child
 * list be swapped in at once.
 */
package de.gallanix.lfu.navigator.node;

import de.gallanix.cadenza.pro.navigator.node.INavigationNode;

import java.util.List;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

public abstract class NavigationNode extends DefaultMutableTreeNode implements INavigationNode {

  private boolean detailIsInitialized = false;

  public NavigationNode() {
    super(null);
  }

  protected boolean getDetailIsInitialized() {
    return detailIsInitialized;
  }

  protected void setDetailIsInitialized(boolean detailIsInitialized) {
    this.detailIsInitialized = detailIsInitialized;
  }

  @SuppressWarnings("unchecked")
  public void setChildren(List children) {

    // Remove all the nodes from the navigator tree,
    // only if the nodes already exist

    if (this.children != null) {
      // Detaches existing children first, which clears their parent references; afterwards the
      // field is an empty Vector, not null.
      removeAllChildren();
    }

    if (children != null) {
      if ((children instanceof Vector)) {
        // A Vector argument is adopted as the child list itself, so later changes to it show up in
        // the tree. Neither branch sets a parent reference on the new children.
        this.children = (Vector) children;
      } else {
        if (this.children == null) {
          this.children = new Vector<>(children.size());
        }
        this.children.addAll(children);
      }
    } else {
      this.children = null;
    }
  }

}
