/*
 * Reads JVM system properties; unset names give null.
 */
package de.gallanix.cadenza.core.environment;

public class SystemPropertyProvider implements IPropertyProvider {

  @Override
  public String getProperty(String name) {
    return System.getProperty(name);
  }
}
