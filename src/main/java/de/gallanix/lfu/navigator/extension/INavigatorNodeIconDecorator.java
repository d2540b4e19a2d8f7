package de.gallanix.lfu.navigator.extension;

import de.gallanix.cadenza.pro.navigator.node.INavigationNode;

import javax.swing.Icon;

/**
 * The icon decorator allows to add a plugin to the navigator, that changes the node icon depending on different criteria.
 */
public interface INavigatorNodeIconDecorator {
  
  /**
   * Returns the new icon for the given node or unchanged icon.
   */
  public Icon getDecoratedIcon(INavigationNode node, Icon icon);
}
