package de.gallanix.cadenza.core.businessobject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named string properties of a Cadenza object type, in the order they were added; adding a name
 * again replaces its value.
 */
public class PropertyMap implements IPropertyMap {

  private final Map<String, String> properties = new LinkedHashMap<String, String>();

  public void addProperty(String propertyName, String value) {
    properties.put(propertyName, value);
  }

  @Override
  public String[] getPropertyNames() {
    // Returns a new array on each call, in insertion order, so changing the array does not affect
    // the map.
    return properties.keySet().toArray(new String[properties.size()]);
  }

  @Override
  public String getProperty(String propertyName) {
    // Null for an unknown name.
    return properties.get(propertyName);
  }
}
