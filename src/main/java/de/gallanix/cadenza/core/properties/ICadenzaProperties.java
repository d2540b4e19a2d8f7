/*
 * Declares read access to the configured application settings: remote server and ports, user
 * registry, enabled features, HTTP proxy, repository, help and view settings, installation name
 * and login link.
 */
package de.gallanix.cadenza.core.properties;

import de.gallanix.cadenza.core.config.features.ICadenzaConfigurationFeatureSet;

import java.util.Properties;

public interface ICadenzaProperties {

  public IRepositoryProperties getRepositoryProperties();

  public IHelpProperties getHelpProperties();

  public String getRmiServer();

  /**
   * In CadenzaProperties a port that was not configured is reported as -1.
   */
  public int getRmiRegistryPort();

  public int getRmiServicePort();

  public boolean isUserRegistryEnabled();

  public Properties getUserRegistryProperties();

  public boolean isUserConditionSettingsEnabled();

  public ICadenzaConfigurationFeatureSet getEnabledFeatures();

  public boolean hasHttpProxy();

  public IProxy getHttpProxy();

  public IViewProperties getViewProperties();

  public String getInstallationName();

  public ICadenzaLoginLinkProperties getLoginLinkProperties();
}
