/*
 * Pairs a module instance with its parsed configuration, which is null when no configuration file
 * was read.
 */
package de.gallanix.cadenza.core.config;

import de.gallanix.cadenza.core.module.ICoreModule;

public class ModuleConfiguration {

  private final ICoreModule module;

  private final Object configuration;

  public ModuleConfiguration(ICoreModule module, Object configuration) {
    this.module = module;
    this.configuration = configuration;
  }

  public Object getConfiguration() {
    return configuration;
  }

  public ICoreModule getModule() {
    return module;
  }

  @Override
  public String toString() {
    return getClass().getName() + "{" + module.getClass().getName() + "}";
  }

  /**
   * Equality and hash use only the module's runtime class, so two entries for one class are equal
   * whatever their configuration; ModuleInitializer's list removal relies on this.
   */
  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ModuleConfiguration)) {
      return false;
    }
    ModuleConfiguration other = (ModuleConfiguration) o;
    return module.getClass().equals(other.module.getClass());
  }

  @Override
  public int hashCode() {
    return module.getClass().hashCode();
  }
}
