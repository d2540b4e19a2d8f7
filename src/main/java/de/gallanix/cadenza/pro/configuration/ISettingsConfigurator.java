package de.gallanix.cadenza.pro.configuration;

import de.gallanix.cadenza.core.config.ConfigurationSettings;

/**
 * A Class which implements this interface can configure given settings.
 * 
 */
public interface ISettingsConfigurator {

  /**
   * Changes the given settings in place.
   */
  public void configure(ConfigurationSettings settings);

}
