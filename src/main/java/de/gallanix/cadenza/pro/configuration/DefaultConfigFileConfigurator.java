package de.gallanix.cadenza.pro.configuration;

import de.gallanix.cadenza.core.config.ConfigurationSettings;

/**
 * This class reads the PLATFORMCONFIGFILE-system-property and configures the defaultConfigFilename
 * property with the filename if set.
 * 
 */
public class DefaultConfigFileConfigurator implements ISettingsConfigurator {

  private static final String PROPERTY_PLATFORM_CONFIGFILE = "PLATFORMCONFIGFILE";

  @Override
  public void configure(ConfigurationSettings settings) {
    String configProperty = System.getProperty(PROPERTY_PLATFORM_CONFIGFILE);
    // With the property unset, the existing default config file name is kept.
    if (configProperty != null) {
      settings.setDefaultConfigFilename(configProperty);
    }
  }
}
