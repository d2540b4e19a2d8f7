/*
 * Read-only view of named string properties, whose names getPropertyNames lists.
 */
package de.gallanix.cadenza.core.businessobject;

import java.io.Serializable;

public interface IPropertyMap extends Serializable {
  String[] getPropertyNames();

  String getProperty(String propertyName);
}
