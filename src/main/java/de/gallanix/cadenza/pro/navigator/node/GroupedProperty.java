/*
 * Pairs a name/value property with the PropertyGroup it is listed under, exposing the group as the
 * key and the property as the item of a grouped entry.
 */
package de.gallanix.cadenza.pro.navigator.node;

import de.gallanix.lib.tools.NameValuePair;

import net.gallanix.commons.core.grouped.IGroupedItem;

public class GroupedProperty implements IGroupedItem<PropertyGroup, NameValuePair> {

  private final NameValuePair property;
  private final PropertyGroup group;

  public GroupedProperty(NameValuePair property) {
    // Properties given without a group are filed under the shared GENERAL group.
    this(PropertyGroup.GENERAL, property);
  }

  public GroupedProperty(PropertyGroup group, NameValuePair property) {
    this.group = group;
    this.property = property;
  }

  @Override
  public PropertyGroup getGroupId() {
    return group;
  }

  @Override
  public NameValuePair getItem() {
    return property;
  }
}
