/*
 * Callback interface whose single method receives a system property name.
 */
package de.gallanix.cadenza.core.resolve;

public interface IPropertyErrorHandler {
  public void systemPropertyAbsent(String propertyname);
}
