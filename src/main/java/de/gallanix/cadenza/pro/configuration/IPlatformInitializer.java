package de.gallanix.cadenza.pro.configuration;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.config.ConfigurationSettings;
import de.gallanix.cadenza.core.message.IProxyMessageIndicator;

/**
 * A Class which implements this interface must initialize a platform with the given configuration
 * settings.
 * 
 */
public interface IPlatformInitializer {

  /**
   * Applies configuration to the settings and returns the platform built from them.
   */
  public ICadenzaPlatform initialize(
      IProxyMessageIndicator messageIndicator,
      ConfigurationSettings settings);

}
