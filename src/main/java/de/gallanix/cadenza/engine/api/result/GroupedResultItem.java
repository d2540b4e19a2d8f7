/*
 * Represents one group of a grouped result: BasicResult handles its rows, and getGroupValues gives
 * the values that define the group.
 */
package de.gallanix.cadenza.engine.api.result;

import de.gallanix.cadenza.api.result.IAttributeValueProvider;
import de.gallanix.cadenza.api.result.IGroupedResultItem;

import net.gallanix.commons.core.util.Ensure;

public class GroupedResultItem extends BasicResult implements IGroupedResultItem {

  private final IAttributeValueProvider groupValueProvider;

  public GroupedResultItem(IAttributeValueProvider groupValueProvider,
      IAttributeValueProvider[] attributeValueProviders) {
    // The superclass constructor checks the rows for null before the group provider is checked
    // here.
    super(attributeValueProviders);
    Ensure.ensureArgumentNotNull(groupValueProvider);
    this.groupValueProvider = groupValueProvider;
  }

  @Override
  public IAttributeValueProvider getGroupValues() {
    return groupValueProvider;
  }

}
