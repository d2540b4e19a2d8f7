package de.gallanix.cadenza.pro.configuration;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.config.ConfigurationSettings;
import de.gallanix.cadenza.core.config.Configurator;
import de.gallanix.cadenza.core.message.IProxyMessageIndicator;
import de.gallanix.cadenza.pro.ProPlatformFactory;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.tools.exception.init.InitializationException;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Initializes a ICadenzaPlatform.
 * 
 * A list of configuration settings configurators are merged and then the Configurator is used to
 * create the platform.
 * 
 */
public class ProPlatformInitializer implements IPlatformInitializer {

  private final static Logger logger = Logging.getInternalLogger(ProPlatformInitializer.class);
  private final List<ISettingsConfigurator> configurators;

  /**
   * Creates a ProPlatformInitializer with a list of configurators.
   * 
   * @param configurators
   *          configurators applied after the default config file configurator.
   * @return the created initializer
   */
  public static IPlatformInitializer create(ISettingsConfigurator... configurators) {
    List<ISettingsConfigurator> allConfigurators = new ArrayList<ISettingsConfigurator>();
    // The config file configurator always runs first, so later configurators can override what it
    // sets.
    allConfigurators.add(new DefaultConfigFileConfigurator());
    Collections.addAll(allConfigurators, configurators);
    return new ProPlatformInitializer(allConfigurators);
  }

  /**
   * Convenience method, which creates a ProPlatformInitializer with default configurators for the
   * application mode and the code-base of Cadenza. These configurators need parameters which are
   * specific to the application.
   * 
   * @param codeBase
   *          the URL of the codebase.
   * @param remote
   *          if true, the application mode is set to client.
   * @param configurators
   *          all other configurators.
   */
  public static IPlatformInitializer create(
      URL codeBase,
      boolean remote,
      ISettingsConfigurator... configurators) {
    List<ISettingsConfigurator> allConfigurators = new ArrayList<ISettingsConfigurator>();
    allConfigurators.add(new DefaultConfigFileConfigurator());
    allConfigurators.add(new CodeBaseConfigurator(codeBase));
    // Runs after the code base configurator and before the caller's configurators, so those get
    // the last word.
    allConfigurators.add(new ApplicationModeConfigurator(remote));
    Collections.addAll(allConfigurators, configurators);
    return new ProPlatformInitializer(allConfigurators);
  }

  private ProPlatformInitializer(List<ISettingsConfigurator> configurators) {
    super();
    this.configurators = configurators;
  }

  @Override
  public ICadenzaPlatform initialize(
      IProxyMessageIndicator messageIndicator,
      ConfigurationSettings settings) {
    logger.debug("Initialization of Cadenza platform started");
    // Configurators run in list order, and each one changes the shared settings object.
    for (ISettingsConfigurator settingsConfigurator : configurators) {
      settingsConfigurator.configure(settings);
    }
    try {
      ProPlatformFactory factory = new ProPlatformFactory(messageIndicator);
      ICadenzaPlatform platform = new Configurator(settings).initializePlatform(
          factory.createCadenzaPlatform());
      logger.debug("Initialization of Cadenza platform finished");
      return platform;
    }
    catch (InitializationException e) {
      // Turned into an unchecked exception so the interface method declares no checked exception.
      throw new RuntimeException(e);
    }
  }
}
