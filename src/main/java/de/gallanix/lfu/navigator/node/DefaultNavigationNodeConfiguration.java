/*
 * Holds the immutable id, description and default icon used to construct a navigation node. The
 * one-argument constructor uses the id's name as the description, and a null id is rejected. The
 * actual icon is always null, so nodes built from it show their default icon.
 */
package de.gallanix.lfu.navigator.node;

import de.gallanix.cadenza.core.navigator.INodeId;

import javax.swing.Icon;

import net.gallanix.commons.core.util.Ensure;

public class DefaultNavigationNodeConfiguration implements INavigationNodeConfiguration {

  private final INodeId nodeId;
  private final String description;
  private final Icon defaultIcon;

  public DefaultNavigationNodeConfiguration(INodeId nodeId) {
    this(nodeId, nodeId.getIdName());
  }

  public DefaultNavigationNodeConfiguration(INodeId nodeId, String description) {
    this(nodeId, description, null);
  }

  public DefaultNavigationNodeConfiguration(INodeId nodeId, String description, Icon defaultIcon) {
    Ensure.ensureArgumentNotNull(nodeId);
    this.nodeId = nodeId;
    this.description = description;
    this.defaultIcon = defaultIcon;
  }

  public INodeId getNodeId() {
    return nodeId;
  }

  public String getDescription() {
    return description;
  }

  public Icon getDefaultIcon() {
    return defaultIcon;
  }

  public Icon getActualIcon() {
    return null;
  }
}
