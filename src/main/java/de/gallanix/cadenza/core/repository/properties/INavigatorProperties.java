/*
 * Read-only set of named navigator properties that can be serialized and cloned, and read by
 * index, by iteration or by property name.
 */
package de.gallanix.cadenza.core.repository.properties;

import java.io.Serializable;

public interface INavigatorProperties extends Serializable, Cloneable {

  public INavigatorProperty get(int idx);

  /**
   * Gibt diesen INavigatorProperties-Container klont zurück.
   */
  public INavigatorProperties clone();

  public boolean isEmpty();

  public Iterable<INavigatorProperty> properties();

  public String getPropertyValue(String propertyName);
}
