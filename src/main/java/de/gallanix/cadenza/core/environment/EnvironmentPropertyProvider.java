/*
 * Looks up named properties, preferring a JVM system property and falling back to a map, which by
 * default is the process environment.
 */
package de.gallanix.cadenza.core.environment;

import java.util.Map;

public class EnvironmentPropertyProvider implements IPropertyProvider {

  private final Map<String, String> properties;

  public EnvironmentPropertyProvider(Map<String, String> properties) {
    this.properties = properties;
  }

  public EnvironmentPropertyProvider() {
    this(System.getenv());
  }

  @Override
  public String getProperty(String name) {
    // A system property of the same name always wins; for example, with -DHOME=/x set, HOME gives
    // /x whatever the environment holds.
    final String systemProperty = System.getProperty(name);
    if (systemProperty != null) {
      return systemProperty;
    }
    // Null when neither source knows the name.
    return properties.get(name);
  }

  public Map<String, String> getEnvironmentProperties() {
    return properties;
  }
}
