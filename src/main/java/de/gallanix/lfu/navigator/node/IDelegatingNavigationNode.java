/*
 * A navigation node that wraps another node and gives access to it through getOriginalNode.
 */
package de.gallanix.lfu.navigator.node;

public interface IDelegatingNavigationNode extends INavigationNode {
  public INavigationNode getOriginalNode();
}
