/*
 * Navigation node standing in for another node, which getOriginalNode returns.
 */
package de.gallanix.cadenza.pro.navigator.node;

public interface IDelegatingNavigationNode extends INavigationNode {

  public INavigationNode getOriginalNode();
}
