/*
 * Looks up a property value by name; null means unknown.
 */
package de.gallanix.cadenza.core.environment;

public interface IPropertyProvider {
  public String getProperty(String name);
}
