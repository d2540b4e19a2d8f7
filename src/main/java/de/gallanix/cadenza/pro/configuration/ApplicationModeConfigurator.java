package de.gallanix.cadenza.pro.configuration;

import de.gallanix.cadenza.core.config.ApplicationMode;
import de.gallanix.cadenza.core.config.ConfigurationSettings;

/**
 * This configurator sets the application mode to {@link ApplicationMode#CLIENT} if remote is true.
 * 
 */
public class ApplicationModeConfigurator implements ISettingsConfigurator {

  private final boolean remote;

  /**
   * @param remote
   *          if true, the application mode is set to {@link ApplicationMode#CLIENT}.
   */
  public ApplicationModeConfigurator(boolean remote) {
    this.remote = remote;
  }

  @Override
  public void configure(ConfigurationSettings settings) {
    // With remote false the settings keep whatever mode they already have.
    if (remote) {
      settings.setApplicationMode(ApplicationMode.CLIENT);
    }
  }
}
