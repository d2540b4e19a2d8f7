/*
 * Registers a search that opens a browser on a configured URL template when the platform
 * initializes this module. initialize compiles the template from the module configuration into a
 * MessageFormat. It hands that format, the platform's extension provider and this module's
 * resources to a new UdkSearchExtension, registered under INavigatorSearchExtension. The browser
 * extension is therefore looked up when a search runs, not at startup.
 */
package de.gallanix.cadenza.udk;

import de.gallanix.cadenza.core.extensions.IExtensionRegistry;
import de.gallanix.cadenza.core.extensions.IPlatformExtension;
import de.gallanix.cadenza.core.module.AbstractCoreModule;
import de.gallanix.cadenza.core.module.ConfigurationFileDescription;
import de.gallanix.cadenza.core.module.IConfigurationFileDescription;
import de.gallanix.cadenza.core.module.IInitializationContext;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.UndocumentedModuleDescription;
import de.gallanix.cadenza.udk.config.generated.IUdkConfiguration;
import de.gallanix.lfu.navigator.search.INavigatorSearchExtension;
import de.gallanix.lib.resources.IResources;

import java.text.MessageFormat;

public class UdkModule extends AbstractCoreModule {

  @Override
  public void initialize(IInitializationContext context) {
    IExtensionRegistry<IPlatformExtension> extensionPointRegistry = context.getPlatform().getExtensionRegistry();
    // The cast assumes the context returns an object from the configuration package named in
    // getConfigurationFileDescription; any other type fails here with a ClassCastException.
    IUdkConfiguration udkConfig = (IUdkConfiguration)context.getConfiguration();
    // MessageFormat parses the pattern now, so a malformed template stops initialization instead
    // of failing at the first search.
    MessageFormat format = new MessageFormat(udkConfig.getUrlTemplate());
    extensionPointRegistry.addExtension(INavigatorSearchExtension.class, new UdkSearchExtension(context.getPlatform()
        .getExtensionProvider(), format, getResources()));
  }

  @Override
  protected IResources getResources() {
    return UdkResources.getInstance();
  }

  @Override
  public IConfigurationFileDescription getConfigurationFileDescription() {
    return new ConfigurationFileDescription("de.gallanix.cadenza.udk.config.generated", true);
  }

  @Override
  public IModuleDescription getModuleDescription() {
    return new UndocumentedModuleDescription();
  }
}
