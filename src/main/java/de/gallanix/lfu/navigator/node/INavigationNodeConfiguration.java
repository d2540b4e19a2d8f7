/*
 * Describes one navigator node's configuration: its id, description text, a default icon and the
 * icon actually shown.
 */
package de.gallanix.lfu.navigator.node;

import de.gallanix.cadenza.core.navigator.INodeId;

import javax.swing.Icon;

public interface INavigationNodeConfiguration {

  public INodeId getNodeId();

  public String getDescription();

  public Icon getDefaultIcon();

  public Icon getActualIcon();
}
