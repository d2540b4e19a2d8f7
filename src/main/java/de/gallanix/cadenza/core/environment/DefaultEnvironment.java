/*
 * Default environment that holds values copied from settings by init and answers debug,
 * development, maximize and login flags from JVM system properties. Paths are resolved against the
 * work directory, so getConfigFolder and getEtcFolder need init with a work directory first. Web
 * Start detection goes through a replaceable service manager. The license need combines the
 * settings flag with server mode and the absence of Web Start. The constructor lowers Java Logging
 * to warnings unless the gt2logging system property is set.
 */
package de.gallanix.cadenza.core.environment;

import de.gallanix.cadenza.core.config.ApplicationMode;
import de.gallanix.cadenza.core.config.ConfigurationSettings;
import de.gallanix.lib.jnlp.IWebStartServiceManager;
import de.gallanix.lib.jnlp.WebStartServiceManager;
import de.gallanix.lib.jnlp.WebStartServiceUnavailableException;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.jnlp.BasicService;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class DefaultEnvironment implements IEnvironment {

  public static final String CONFIGURATION_DIRECTORY = "config/"; //$NON-NLS-1$
  public static final String ETC_DIRECTORY = "etc/"; //$NON-NLS-1$
  public static final String SYSTEM_PROPERTY_DEVELOPMENT = "development"; //$NON-NLS-1$
  public static final String SYSTEM_PROPERTY_DEBUG = "debug"; //$NON-NLS-1$
  public static final String SYSTEM_PROPERTY_START_MAXIMIZED = "Maximized"; //$NON-NLS-1$
  /** do not display the login prompt if this system property is set to "true" */
  public static final String SYSTEM_PROPERTY_HIDE_WEB_LOGIN = "hideWebLogin"; //$NON-NLS-1$

  private static final String PROPERTY_VALUE_TRUE = "true"; //$NON-NLS-1$

  /**
   * These fields stay null or false until init copies them from the settings.
   */
  private ApplicationMode applMode;
  private URL codeBase;
  private boolean isHeadlessMode;
  private String workDir;
  private EnvironmentPropertyProvider propertiesProvider;
  private boolean licenseRequired;
  /**
   * Can be replaced through setWebStartServiceManager.
   */
  private IWebStartServiceManager webStartServiceManager = new WebStartServiceManager();

  public DefaultEnvironment() {
    // only configure Java Logging, if it has not been reconfigured by other means.
    if (System.getProperty("gt2logging") == null) { //$NON-NLS-1$
      JavaLoggingUtilities.reduceJavaLoggingToWarnings();
    }
  }

  @Override
  public String buildPath(String pathName) {
    // A null name gives null.
    if (pathName == null) {
      return null;
    }
    File path = new File(pathName);
    // Absolute paths are kept and get a trailing slash; for example, /opt/app/config gives
    // /opt/app/config/.
    if (path.isAbsolute()) {
      return path.getPath() + "/"; //$NON-NLS-1$
    } else {
      if (workDir == null) {
        // since there is no workdir set we have no reference to resolve relative paths.
        return null;
      }
      // Relative paths are joined to the work directory; for example, workDir /srv/w and config/
      // give /srv/w/config/, because File drops the trailing slash before one is appended.
      return new File(workDir, pathName).getPath() + "/"; //$NON-NLS-1$
    }
  }

  @Override
  public ApplicationMode getApplicationMode() {
    return applMode;
  }

  @Override
  public URL getCodeBase() {
    return codeBase;
  }

  @Override
  public String getWorkDir() {
    return workDir;
  }

  @Override
  public void init(ConfigurationSettings settings) throws MalformedURLException {
    this.codeBase = settings.getCodeBase();
    this.workDir = settings.getWorkDir();
    this.isHeadlessMode = settings.isHeadlessMode();
    this.applMode = settings.getApplicationMode();
    this.propertiesProvider = settings.getEnvironmentPropertiesProvider();
    this.licenseRequired = settings.isLicenseRequired();
  }

  @Override
  public boolean isDebugMode() {
    // The system property is read on every call, so changes made at runtime take effect.
    return isOfValueTrue(System.getProperty(SYSTEM_PROPERTY_DEBUG));
  }

  @Override
  public boolean isHideWebLogin() {
    return isOfValueTrue(System.getProperty(SYSTEM_PROPERTY_HIDE_WEB_LOGIN));
  }

  @Override
  public boolean isStartMaximized() {
    return isOfValueTrue(System.getProperty(SYSTEM_PROPERTY_START_MAXIMIZED));
  }

  @Override
  public boolean isDevelopmentMode() {
    return inDevelopmentMode();
  }

  @Deprecated
  public static boolean inDevelopmentMode() {
    return isOfValueTrue(System.getProperty(SYSTEM_PROPERTY_DEVELOPMENT));
  }

  private static boolean isOfValueTrue(String propertyValue) {
    // The comparison ignores case, so TRUE and True count as true. Any other value, or an absent
    // property, counts as false.
    return PROPERTY_VALUE_TRUE.equalsIgnoreCase(propertyValue);
  }

  @Override
  public boolean isHeadlessMode() {
    return isHeadlessMode;
  }

  @Override
  public EnvironmentPropertyProvider getPropertiesProvider() {
    return propertiesProvider;
  }

  @Override
  public boolean isWebStart() {
    try {
      // Web Start counts as available exactly when the lookup succeeds; the returned service is
      // not kept.
      webStartServiceManager.lookUpBasicService();
      return true;
    } catch (WebStartServiceUnavailableException exception) {
      return false;
    }
  }

  @Override
  public BasicService getWebStartBasicService() {
    try {
      return webStartServiceManager.lookUpBasicService();
    } catch (WebStartServiceUnavailableException e) {
      // Callers must check isWebStart first; a failed lookup here becomes an unchecked exception.
      throw new UnreachableCodeReachedException("This method should only be called when webstart is known to be available", e); //$NON-NLS-1$
    }
  }

  @Override
  public File getConfigFolder() {
    // Without a work directory buildPath returns null, and new File(null) throws a
    // NullPointerException.
    return new File(buildPath(CONFIGURATION_DIRECTORY));
  }

  @Override
  public File getEtcFolder() {
    return new File(buildPath(ETC_DIRECTORY));
  }

  @Override
  public boolean isLicenseRequired() {
    // This short-circuits. When the settings flag is false, neither the mode nor Web Start is
    // consulted. Otherwise init must have set an application mode, or the isServer call fails.
    return licenseRequired && getApplicationMode().isServer() && !isWebStart();
  }

  public void setWebStartServiceManager(IWebStartServiceManager manager) {
    this.webStartServiceManager = manager;
  }
}
