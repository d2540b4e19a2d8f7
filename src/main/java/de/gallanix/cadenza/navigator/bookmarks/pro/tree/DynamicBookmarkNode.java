/*
 * Wrapper for one fixed node below a bookmarked target, made when a reference node's children are
 * loaded.
 */
package de.gallanix.cadenza.navigator.bookmarks.pro.tree;

import de.gallanix.cadenza.pro.navigator.node.INavigationNode;

public class DynamicBookmarkNode extends AbstractNavigatorReferenceNode {

  private final INavigationNode originalNode;

  public DynamicBookmarkNode(INavigationNode originalNode) {
    super(originalNode.getNodeID());
    this.originalNode = originalNode;
  }

  @Override
  public INavigationNode getOriginalNode() {
    return originalNode;
  }

  @Override
  public String getDescription() {
    // Assumes the original is non-null; a null original would fail with NullPointerException here.
    return getOriginalNode().getDescription();
  }
}
