package de.gallanix.cadenza.web.platform.module;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.module.ICoreModule;

/**
 * The platform as run by the web server.
 */
public interface IWebPlatform extends ICadenzaPlatform {

  /**
   * Settings of this platform, such as its data folder.
   */
  public IWebProperties getWebProperties();

  /**
   * Like getModule, but fails when the module is not installed.
   */
  public <T extends ICoreModule<?, ?>> T getRequiredModule(Class<T> moduleClass);
}
