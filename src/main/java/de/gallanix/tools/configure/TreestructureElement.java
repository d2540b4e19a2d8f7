/*
 * A named element of a tree that knows its parent and builds a dot-separated path from its
 * ancestors.
 */
package de.gallanix.tools.configure;

public class TreestructureElement
{
  private static final String SEPERATOR=".";
  
  private String name;
  private TreestructureElement parent;

  public TreestructureElement(TreestructureElement parent, String name)
  {
    this.name=name;
    this.parent=parent;
  }

  public void setName(String name)
  {
    this.name=name;
  }

  public String getName()
  {
    return name;
  }

  public TreestructureElement getParent()
  {
    return parent;
  }

  public String getPath()
  {
    String path;
    
    // The root's name is left out: with root R, node a and leaf b, the path of b is "a.b" and that
    // of a is "a".
    if (parent!=null && parent.getParent()!=null)
      path=parent.getPath()+SEPERATOR+name;
    else
      path=name;
      
    return path;
  }
}
