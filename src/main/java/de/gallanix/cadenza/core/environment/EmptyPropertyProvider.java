/*
 * Property provider that knows no names; every lookup returns null.
 */
package de.gallanix.cadenza.core.environment;

public class EmptyPropertyProvider implements IPropertyProvider {
  @Override
  public String getProperty(String name) {
    return null;
  }
}
