package de.gallanix.tools.configure;

import java.util.Vector;

/**
 * Treestructure is the interface to a structure like a tree whith only one root
 */
public class Treestructure
{
  private TreestructureNode root;

  /**
   * The root node itself is not part of any path; see TreestructureElement.getPath.
   */
  Treestructure(TreestructureNode root)
  {
    this.root=root;
  }

  public TreestructureElement getRoot()
  {
    return root;
  }

  public int getChildrenCount()
  {
    return root.getChildrenCount();
  }

  public TreestructureElement getChildAt(int index)
  {
    return root.getChildAt(index);
  }

  public Vector getChildren()
  {
    return root.getChildren();
  }

  public void addChild(TreestructureElement treenode)
  {
    root.addChild(treenode);
  }
}
