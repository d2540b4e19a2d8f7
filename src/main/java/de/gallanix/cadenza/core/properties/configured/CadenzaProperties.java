/*
 * Reads a generated configuration object once, in the constructor, and then serves the derived
 * settings through plain getters. The constructor works out the remote server name, ports and
 * installation name, and hands user-registry and login-link parsing to AuthPropertyUtilities. It
 * builds the repository, help and view sub-objects from their sections. Features are found by
 * reflection on the features section. An incomplete or placeholder HTTP proxy section becomes
 * null. No field changes after construction, so each getter only returns a stored value.
 */
package de.gallanix.cadenza.core.properties.configured;

import de.gallanix.cadenza.core.config.features.CadenzaConfigurationFeatureType;
import de.gallanix.cadenza.core.config.features.DefaultCadenzaConfigurationFeatureSet;
import de.gallanix.cadenza.core.config.features.ICadenzaConfigurationFeatureSet;
import de.gallanix.cadenza.core.config.generated.ConfigurationType;
import de.gallanix.cadenza.core.config.generated.IConfiguration;
import de.gallanix.cadenza.core.environment.IEnvironment;
import de.gallanix.cadenza.core.properties.ICadenzaLoginLinkProperties;
import de.gallanix.cadenza.core.properties.ICadenzaProperties;
import de.gallanix.cadenza.core.properties.IHelpProperties;
import de.gallanix.cadenza.core.properties.IProxy;
import de.gallanix.cadenza.core.properties.IRepositoryProperties;
import de.gallanix.cadenza.core.properties.IViewProperties;
import de.gallanix.cadenza.core.properties.Proxy;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.server.db.stmtgenerator.HsqldbStatementGenerator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class CadenzaProperties implements ICadenzaProperties {

  private static final Logger logger = Logging.getLogger(CadenzaProperties.class);

  private String rmiServer;
  private int rmiRegistryPort;
  private int rmiServicePort;
  /**
   * Null when there is no user-registry section; isUserRegistryEnabled tests exactly this.
   */
  private Properties userRegProps;
  private final IRepositoryProperties repositoryProps;
  private final IHelpProperties helpProps;
  private final ICadenzaConfigurationFeatureSet features;
  private final IProxy httpProxy;
  private final IViewProperties viewProps;
  /**
   * True only when the user registry's statement generator is the HsqldbStatementGenerator class.
   */
  private boolean userConditionSettingsEnabled;
  /**
   * Null when no logical installation name is configured.
   */
  private final String installationName;
  private final ICadenzaLoginLinkProperties loginLinkProperties;

  public CadenzaProperties(IConfiguration configuration, IEnvironment environment) {
    // In server mode the configured value is taken even if it is null; in any other mode a missing
    // value falls back to the host of the code base.
    if (environment.getApplicationMode().isServer()) {
      rmiServer = configuration.getRmiServer();
    }
    else {
      rmiServer = getOptionalString(configuration.getRmiServer(), environment.getCodeBase().getHost());
    }
    if (configuration.isSetRmiRegistryPort()) {
      rmiRegistryPort = configuration.getRmiRegistryPort();
    }
    else {
      // -1 marks a port that was not set, and getRmiRegistryPort returns it unchanged.
      rmiRegistryPort = -1;
    }
    if (configuration.isSetRmiServicePort()) {
      rmiServicePort = configuration.getRmiServicePort();
    }
    else {
      rmiServicePort = -1;
    }
    if (configuration.isSetLogicalInstallationName()) {
      installationName = configuration.getLogicalInstallationName();
    }
    else {
      installationName = null;
    }
    // createAuthProperties runs first and already needs a non-null statement generator, so the
    // equals call below only sees a real value; the generator is matched by its fully qualified
    // class name.
    if (AuthPropertyUtilities.isUserRegistryEnabled(configuration)) {
      userRegProps = AuthPropertyUtilities.createAuthProperties(configuration);
      userConditionSettingsEnabled = configuration
          .getUserRegistry().getStatementGenerator().equals(HsqldbStatementGenerator.class.getName());
    }
    // Runs in every case, since it returns null itself when the registry or the link is absent.
    loginLinkProperties = AuthPropertyUtilities.createLoginLinkProperties(configuration);
    this.repositoryProps = new RepositoryProperties(configuration.getRepository(), environment);
    this.helpProps = new HelpProperties(configuration.getHelp());
    // A missing features section yields an empty feature set.
    this.features = new DefaultCadenzaConfigurationFeatureSet(createFeatures(configuration.getFeatures()));
    this.httpProxy = createHttpProxy(configuration.getHttpProxy());
    this.viewProps = new ViewProperties(configuration.getView());
  }

  private IProxy createHttpProxy(ConfigurationType.HttpProxyType type) {
    if (type == null) {
      return null;
    }
    // Host and port must both be set, so a half-configured proxy counts as none.
    if (!type.isSetHost() || !type.isSetPort()) {
      return null;
    }
    String host = type.getHost().trim();
    int port = type.getPort();
    // After trimming, a blank host, the placeholder "-" or port 0 also means no proxy; for
    // example, host " proxy " with port 8080 gives a proxy for "proxy" on 8080, while host " - "
    // gives null.
    if (host.length() == 0 || host.equals("-") || port == 0) {
      return null;
    }
    // User name and password are passed on unchanged.
    return new Proxy(host, port, type.getUserName(), type.getPassword());
  }

  private CadenzaConfigurationFeatureType[] createFeatures(ConfigurationType.FeaturesType featureConfig) {
    if (featureConfig == null) {
      return new CadenzaConfigurationFeatureType[0];
    }
    List<CadenzaConfigurationFeatureType> installedFeatures = new ArrayList<CadenzaConfigurationFeatureType>();
    // Each known feature type is tested in turn, so the result keeps the order of getAllFeatures.
    CadenzaConfigurationFeatureType[] allFeatures = CadenzaConfigurationFeatureType.getAllFeatures();
    for (CadenzaConfigurationFeatureType feature : allFeatures) {
      if (isFeatureEnabled(featureConfig, feature)) {
        installedFeatures.add(feature);
      }
    }
    return installedFeatures.toArray(new CadenzaConfigurationFeatureType[installedFeatures.size()]);
  }

  private boolean isFeatureEnabled(ConfigurationType.FeaturesType featureConfig, CadenzaConfigurationFeatureType feature) {
    try {
      // Looks for a no-argument getter named "get" plus the feature name, and a non-null return
      // means the feature is on; for a feature whose name is X, getX() must return non-null.
      // getDeclaredMethod ignores inherited methods, so the getter must be declared on the runtime
      // class itself.
      final Method method = featureConfig.getClass().getDeclaredMethod("get" + feature.getName());
      return method.invoke(featureConfig) != null;
    }
    catch (NoSuchMethodException e) {
      // Reflection failures are logged and count as disabled, so one bad feature does not stop
      // construction.
      logger.error(e);
    }
    catch (IllegalAccessException e) {
      logger.error(e);
    }
    catch (InvocationTargetException e) {
      logger.error(e);
    }
    return false;
  }

  private static String getOptionalString(String value, String defaultValue) {
    return value != null ? value : defaultValue;
  }

  @Override
  public IRepositoryProperties getRepositoryProperties() {
    return repositoryProps;
  }

  @Override
  public IHelpProperties getHelpProperties() {
    return helpProps;
  }

  @Override
  public String getRmiServer() {
    return rmiServer;
  }

  @Override
  public int getRmiRegistryPort() {
    return rmiRegistryPort;
  }

  @Override
  public int getRmiServicePort() {
    return rmiServicePort;
  }

  @Override
  public boolean isUserRegistryEnabled() {
    // Derived from userRegProps instead of reading the configuration again.
    return userRegProps != null;
  }

  @Override
  public Properties getUserRegistryProperties() {
    return userRegProps;
  }

  @Override
  public boolean isUserConditionSettingsEnabled() {
    // False when there is no user registry.
    return userConditionSettingsEnabled;
  }

  @Override
  public ICadenzaConfigurationFeatureSet getEnabledFeatures() {
    return features;
  }

  @Override
  public boolean hasHttpProxy() {
    // True only when createHttpProxy accepted the section.
    return httpProxy != null;
  }

  @Override
  public IProxy getHttpProxy() {
    return httpProxy;
  }

  @Override
  public IViewProperties getViewProperties() {
    return viewProps;
  }

  @Override
  public String getInstallationName() {
    return installationName;
  }

  @Override
  public ICadenzaLoginLinkProperties getLoginLinkProperties() {
    return loginLinkProperties;
  }
}
