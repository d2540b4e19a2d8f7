/*
 * Named-property lookup in three families: plain strings, projection columns as attributes with
 * mapping, and condition descriptions. Each family offers its list of property names, a lookup of
 * one value by a String key, and a lookup of an array of values by a String key.
 */
package de.gallanix.lfu.sds.framework.description;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;

public interface IPropertiesDescription {
  public String[] getStringPropertyNames();

  public String getStringProperty(String value);

  public String[] getStringProperties(String string);

  public String[] getProjectionColumnPropertyNames();

  public IAttributeWithMapping getProjectionColumnProperty(String value);

  public IAttributeWithMapping[] getProjectionColumnProperties(String value);

  public String[] getConditionPropertyNames();

  public IConditionDescription getConditionProperty(String value);

  public IConditionDescription[] getConditionProperties(String string);
}
