/*
 * Node configuration whose actual icon is looked up in an object type registry by a visible type
 * name, which is given directly or read from item node data; id, description and default icon go
 * to the superclass.
 */
package de.gallanix.lfu.navigator.node;

import de.gallanix.cadenza.core.navigator.IItemNodeData;
import de.gallanix.cadenza.core.navigator.INodeId;
import de.gallanix.cadenza.core.objecttype.IObjectTypeRegistry;

import javax.swing.Icon;

import net.gallanix.commons.core.util.Ensure;

public class VisibleTypeNavigationNodeConfiguration extends DefaultNavigationNodeConfiguration {

  private final IObjectTypeRegistry objectTypeRegistry;
  private final String visibleType;

  /**
   * Takes the id, print name and visible type from the item node data and passes them to the full
   * constructor.
   */
  public VisibleTypeNavigationNodeConfiguration(IObjectTypeRegistry objectTypeRegistry,
      IItemNodeData itemNodeData, Icon defaultIcon) {
    this(itemNodeData.getId(), itemNodeData.getPrintName(), defaultIcon, objectTypeRegistry, itemNodeData
        .getVisibleType());
  }

  public VisibleTypeNavigationNodeConfiguration(INodeId nodeId, String description,
      Icon defaultIcon, IObjectTypeRegistry objectTypeRegistry, String visibleType) {
    super(nodeId, description, defaultIcon);
    Ensure.ensureArgumentNotNull(objectTypeRegistry);
    this.objectTypeRegistry = objectTypeRegistry;
    this.visibleType = visibleType;
  }

  @Override
  public Icon getActualIcon() {
    // The registry must be non-null but the visible type may be null; without a visible type there
    // is no actual icon, so null is returned instead of asking the registry.
    if (visibleType == null) {
      return null;
    }
    return objectTypeRegistry.getIcon(visibleType);
  }
}
