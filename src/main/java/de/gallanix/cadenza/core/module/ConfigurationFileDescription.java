/*
 * Immutable pair of a configuration package name and whether that configuration is required; the
 * build-system factory writes this as "required" or "optional".
 */
package de.gallanix.cadenza.core.module;

import net.gallanix.commons.core.util.Ensure;

public class ConfigurationFileDescription implements IConfigurationFileDescription {

  private final boolean required;
  private final String packageName;

  public ConfigurationFileDescription(String packageName, boolean required) {
    // A null package name is rejected here, so getConfigurationPackage never returns null.
    Ensure.ensureArgumentNotNull(packageName);
    this.packageName = packageName;
    this.required = required;
  }

  @Override
  public String getConfigurationPackage() {
    return packageName;
  }

  @Override
  public boolean isRequired() {
    return required;
  }
}
