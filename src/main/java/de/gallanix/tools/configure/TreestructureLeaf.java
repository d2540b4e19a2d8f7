/*
 * A tree element with no children that can be created only within this package.
 */
package de.gallanix.tools.configure;

public class TreestructureLeaf extends TreestructureElement
{
  TreestructureLeaf(TreestructureElement parent, String name)
  {
    super(parent,name);
  }
}
