/*
 * Reads the main configuration, prepares the platform, then builds and initializes the configured
 * modules. initializePlatform reads the document at the settings' config URL through the reader,
 * initializes the platform environment and hands it the configuration. It then turns each module
 * entry into a ModuleConfiguration by loading the module class and reading its own file, passes
 * the list to ModuleInitializer, and finally calls postInit. The reader is built from the settings
 * in the constructor and can be replaced through setConfigurationReader.
 */
package de.gallanix.cadenza.core.config;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.Version;
import de.gallanix.cadenza.core.config.generated.ConfigurationType;
import de.gallanix.cadenza.core.config.generated.IConfiguration;
import de.gallanix.cadenza.core.module.ICoreModule;
import de.gallanix.lib.logging.INestedDiagnosisContext;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.tools.exception.init.InitializationException;

import java.net.URL;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class Configurator {

  private final ConfigurationSettings settings;

  /**
   * Package handed to the reader for the main configuration; module files are read with the
   * package from each module's file description instead.
   */
  public static final String BASE_PACKAGE = "de.gallanix.cadenza.core.config.generated";

  private static Logger logger = Logging.getLogger(Configurator.class);

  /**
   * Set at the start of initializePlatform, so getPlatform returns the instance even when
   * initialization later fails; null before that call.
   */
  private ICadenzaPlatform platform;

  private IConfigurationReader reader;

  public Configurator(ConfigurationSettings settings) {
    logger.info("Cadenza " +
        Version.getVersionString() + " (" + DateFormat.getDateInstance().format(Version.getBuildDate()) + ")");
    this.reader = new ConfigurationReader(settings);
    this.settings = settings;
  }

  private List<ModuleConfiguration> createModuleConfigurations(IConfiguration configuration) throws Exception {
    List<ModuleConfiguration> moduleConfigurations = new ArrayList<ModuleConfiguration>();

    List<ConfigurationType.IModule> configuredModules = getModules(configuration);
    // Runs before any module class is loaded, so a duplicate entry fails without instantiating
    // anything.
    ensureNoModuleDuplicated(configuredModules);
    for (ConfigurationType.IModule moduleType : configuredModules) {

      ModuleConfiguration moduleConfiguration = createSingleModuleConfiguration(moduleType);
      if (moduleConfiguration != null) {
        moduleConfigurations.add(moduleConfiguration);
      }
    }
    return moduleConfigurations;
  }

  @SuppressWarnings("unchecked")
  private List<ConfigurationType.IModule> getModules(IConfiguration configuration) {
    return configuration.getModules();
  }

  /**
   * Compares class names exactly as configured; for entries A, B, A the third entry throws
   * ConfigurationException.
   */
  private void ensureNoModuleDuplicated(List<ConfigurationType.IModule> configuredModules) throws Exception {
    HashSet<String> moduleNames = new HashSet<String>();
    for (ConfigurationType.IModule module : configuredModules) {
      String moduleClass = module.getModuleClass();
      if (moduleNames.contains(moduleClass)) {
        throw new ConfigurationException("module must not be configured more than once: " + moduleClass);
      }
      moduleNames.add(moduleClass);
    }
  }

  /**
   * Four cases: a required file description without a file name fails; a file name for a module
   * without a description fails; a file name with a description is read using that description's
   * package; no file name yields a null configuration.
   */
  @SuppressWarnings("unchecked")
  private ModuleConfiguration createSingleModuleConfiguration(ConfigurationType.IModule moduleType) {
    try {
      Object moduleConfiguration = null;
      Class<?> moduleClazz = Class.forName(moduleType.getModuleClass());
      ICoreModule<?, ?> module = (ICoreModule<?, ?>) moduleClazz.newInstance();

      String configFilename = moduleType.getConfigFile();
      if (module.getConfigurationFileDescription() != null
          && module.getConfigurationFileDescription().isRequired() && configFilename == null) {
        throw new ConfigurationException("Das in der Cadenza-Konfiguration eingetragene Modul '"
            + moduleType.getModuleClass()
            + "' benötigt eine Konfigurationsdatei. Bitte geben Sie eine Konfigurationsdatei für das Modul an.");
      }
      if (configFilename != null) {
        logger.info("Reading configuration for " + moduleType.getModuleClass());
        if (module.getConfigurationFileDescription() == null) {
          throw new ConfigurationException(
              "Für das konfigurierte Modul '"
                  + moduleType.getModuleClass()
                  + "' wurde eine Konfigurationsdatei angegeben, obwohl das Modul keine Konfigurationsdatei unterstützt.");
        }
        URL configFilepath = settings.getConfigUrl(configFilename);
        moduleConfiguration =
            reader.getConfiguration(configFilepath, module.getConfigurationFileDescription()
                .getConfigurationPackage());
      }
      return new ModuleConfiguration(module, moduleConfiguration);
    } catch (ClassNotFoundException exception) {
      // ConfigurationException is unchecked, since the method declares no exceptions; these
      // catches add the module class name to load failures, to the checks above and to reader
      // errors.
      throw new ConfigurationException("Für das konfigurierte Modul '"
          + moduleType.getModuleClass()
          + "' konnte eine benötigte Klasse nicht geladen werden. Es ist entweder nicht in der Installation enthalten oder der Name des Moduls ist nicht korrekt.", exception);
    } catch (ConfigurationException exception) {
      throw new ConfigurationException("Fehler in der Konfiguration für das konfigurierte Modul '"
          + moduleType.getModuleClass() + "'", exception);
    } catch (RuntimeException exception) {
      // Other unchecked exceptions pass unchanged; checked ones, such as from instantiation, are
      // wrapped.
      throw exception;
    } catch (Exception exception) {
      throw new RuntimeException(exception);
    }
  }

  public ICadenzaPlatform getPlatform() {
    return platform;
  }

  public ICadenzaPlatform initializePlatform(ICadenzaPlatform cadenzaPlatform) throws InitializationException {
    try {
      platform = cadenzaPlatform;
      URL configUrl = settings.getConfigUrl();
      IConfiguration configuration =
          (IConfiguration) reader.getConfiguration(configUrl, BASE_PACKAGE);

      INestedDiagnosisContext ndc = Logging.getNdc();
      ndc.push("platform");

      cadenzaPlatform.getEnvironment().init(settings);
      cadenzaPlatform.setConfiguration(configuration);

      ndc.pop();

      // Modules are built only after the platform holds its configuration, and postInit runs only
      // after every module is initialized.
      List<ModuleConfiguration> moduleConfigurations = createModuleConfigurations(configuration);
      new ModuleInitializer(moduleConfigurations, cadenzaPlatform).perform();

      cadenzaPlatform.postInit();
      return cadenzaPlatform;
    } catch (Exception exception) {
      throw new InitializationException("Error initializing Cadenza platform.", exception);
    }
  }

  /**
   * Affects only later reads, so it must be called before initializePlatform to replace the
   * constructor's reader.
   */
  public void setConfigurationReader(IConfigurationReader reader) {
    this.reader = reader;
  }
}
