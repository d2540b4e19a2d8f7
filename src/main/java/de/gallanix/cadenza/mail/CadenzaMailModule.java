/*
 * Module entry point for mail: initialize reads the bound configuration, builds the module object
 * from its host, port, sender and admin values, and attaches a log file when one is configured.
 * getModuleObject returns null until initialize has run, so callers depend on that call coming
 * first.
 */
package de.gallanix.cadenza.mail;

import de.gallanix.cadenza.core.module.AbstractCoreModule;
import de.gallanix.cadenza.core.module.ConfigurationFileDescription;
import de.gallanix.cadenza.core.module.IConfigurationFileDescription;
import de.gallanix.cadenza.core.module.IInitializationContext;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.UndocumentedModuleDescription;
import de.gallanix.cadenza.mail.config.generated.ICadenzaMailConfiguration;

public class CadenzaMailModule extends AbstractCoreModule<ICadenzaMailConfiguration, CadenzaMailModuleObject> {

  private CadenzaMailModuleObject moduleObject;

  @Override
  public void initialize(IInitializationContext<ICadenzaMailConfiguration> context) {
    final ICadenzaMailConfiguration configuration = context.getConfiguration();
    moduleObject = new CadenzaMailModuleObject(configuration.getSmtpHost(), configuration.getSmtpPort(), configuration
        .getFrom(), configuration.getAdmin());
    // isSetLogFile guards the optional property, so no logger view is created when the
    // configuration leaves the log file out.
    if (configuration.isSetLogFile()) {
      moduleObject.setLogFileName(configuration.getLogFile());
    }
  }

  @Override
  public CadenzaMailModuleObject getModuleObject() {
    return moduleObject;
  }

  @Override
  public IConfigurationFileDescription getConfigurationFileDescription() {
    // The package named here is the one holding ObjectFactory and the generated configuration
    // types.
    return new ConfigurationFileDescription("de.gallanix.cadenza.mail.config.generated", true);
  }

  @Override
  public IModuleDescription getModuleDescription() {
    return new UndocumentedModuleDescription();
  }
}
