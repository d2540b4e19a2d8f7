/*
 * Base for core modules with empty defaults: no configuration file, no dependencies, no resources,
 * and a module object fixed at construction. Locale changes are passed to whatever getResources
 * returns, so a subclass that overrides getResources gets locale switching and a string handler
 * with no further code.
 */
package de.gallanix.cadenza.core.module;

import de.gallanix.lib.resources.IResources;
import de.gallanix.lib.resources.language.IStringResourceHandler;

import java.util.Locale;

public abstract class AbstractCoreModule<C, M extends IModuleObject> implements ICoreModule<C, M> {

  private final M moduleObject;

  /**
   * The module object stays null here unless a subclass overrides getModuleObject.
   */
  protected AbstractCoreModule() {
    this(null);
  }

  /** For modules whose module object is fixed from construction. */
  protected AbstractCoreModule(M moduleObject) {
    this.moduleObject = moduleObject;
  }

  @Override
  public IConfigurationFileDescription getConfigurationFileDescription() {
    return null;
  }

  @Override
  public String[] getOptionalDependencies() {
    return new String[0];
  }

  @Override
  public String[] getRequiredDependencies() {
    return new String[0];
  }

  protected IResources getResources() {
    return null;
  }

  @Override
  public void setLocale(Locale locale) {
    IResources resources = getResources();
    if (resources != null) {
      resources.setLocale(locale);
    }
  }

  /**
   * Returns the same object as getResources, which is null by default.
   */
  public IStringResourceHandler getStringResourceHandler() {
    return getResources();
  }

  @Override
  public M getModuleObject() {
    return moduleObject;
  }
}
