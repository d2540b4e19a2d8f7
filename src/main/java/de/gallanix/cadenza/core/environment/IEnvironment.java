/*
 * Contract for the runtime environment: it resolves paths, exposes the code base and the work,
 * config and etc locations, reports mode flags such as debug, development and headless, and gives
 * access to the property provider and the Web Start basic service.
 */
package de.gallanix.cadenza.core.environment;

import de.gallanix.cadenza.core.config.ApplicationMode;
import de.gallanix.cadenza.core.config.ConfigurationSettings;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.jnlp.BasicService;

public interface IEnvironment {

  public String buildPath(String pathName);

  public URL getCodeBase();

  public String getWorkDir();

  public boolean isDebugMode();

  /**
   * Whether application should start in maximized window or not
   * 
   * @return true if application should start maximized, false otherwise
   */
  public boolean isStartMaximized();

  public boolean isHideWebLogin();

  public boolean isDevelopmentMode();

  public boolean isHeadlessMode();

  public ApplicationMode getApplicationMode();

  /**
   * Receives the configuration settings and is declared to throw MalformedURLException, so
   * implementations may build URLs here.
   */
  public void init(ConfigurationSettings settings) throws MalformedURLException;

  public EnvironmentPropertyProvider getPropertiesProvider();

  public File getConfigFolder();
  
  public File getEtcFolder();

  public boolean isLicenseRequired();

  public BasicService getWebStartBasicService();

  public boolean isWebStart();

}
