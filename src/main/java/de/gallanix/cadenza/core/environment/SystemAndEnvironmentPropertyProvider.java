/*
 * Checks Java system properties first, then falls back to EnvironmentPropertyProvider.
 */
package de.gallanix.cadenza.core.environment;

public class SystemAndEnvironmentPropertyProvider extends CompositePropertyProvider {

  public SystemAndEnvironmentPropertyProvider() {
    super(new SystemPropertyProvider(), new EnvironmentPropertyProvider());
  }
}
