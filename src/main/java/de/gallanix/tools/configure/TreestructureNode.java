/*
 * A tree element with an ordered list of children that are appended in call order and read by
 * index. getChildren returns the Vector field itself, so changing it changes the node.
 */
package de.gallanix.tools.configure;

import java.util.Vector;

public class TreestructureNode extends TreestructureElement
{

  private Vector children = new Vector();

  TreestructureNode(TreestructureElement parent, String name)
  {
    super(parent,name);
  }

  public int getChildrenCount()
  {
    int count;

    count=children.size();
    
    return count;
  }

  public Vector getChildren()
  {
    return children;
  }

  public TreestructureElement getChildAt(int index)
  {
    TreestructureElement child;

    child=(TreestructureElement) children.elementAt(index);
    
    return child;
  }

  
  public void addChild(TreestructureElement treeelement)
  {
    children.addElement(treeelement);
  }
}
