package de.gallanix.cadenza.pro.configuration;

import de.gallanix.cadenza.core.config.ConfigurationSettings;

import java.net.URL;

/**
 * This configurator sets the defaultCodeBase property.
 * 
 */
public class CodeBaseConfigurator implements ISettingsConfigurator {

  private final URL codeBase;

  /**
   * @param codeBase
   *          the url to set as default codeBase
   */
  public CodeBaseConfigurator(URL codeBase) {
    this.codeBase = codeBase;
  }

  @Override
  public void configure(ConfigurationSettings settings) {
    // Always overwrites the code base, even with null.
    settings.setDefaultCodeBase(codeBase);
  }
}
