/*
 * Registers the visualizer as a core module. During initialize it reads the module configuration,
 * builds VisualizerProperties for the platform locale, stores them in the VisualizerModule
 * singleton and then sets the locale on this module. It also supplies the generated configuration
 * package, an undocumented module description and the shared visualizer resources.
 */
package de.gallanix.cadenza.diag.module;

import de.gallanix.cadenza.core.module.AbstractCoreModule;
import de.gallanix.cadenza.core.module.ConfigurationFileDescription;
import de.gallanix.cadenza.core.module.IConfigurationFileDescription;
import de.gallanix.cadenza.core.module.IInitializationContext;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.UndocumentedModuleDescription;
import de.gallanix.cadenza.diag.VisualizerModule;
import de.gallanix.cadenza.diag.VisualizerProperties;
import de.gallanix.cadenza.diag.config.generated.IVisualizerConfiguration;
import de.gallanix.lib.resources.IResources;

public class VisualizerCoreModule extends AbstractCoreModule {

  /**
   * This is the same prefix VisualizerChartResources uses for its language files.
   */
  protected String getLanguageFilePrefix() {
    return "Visualizer";
  }

  @Override
  public void initialize(final IInitializationContext context) {
    final VisualizerModule visualizerModule = VisualizerModule.getInstance();
    // The cast throws ClassCastException if the context holds a configuration of some other type.
    final IVisualizerConfiguration configuration = (IVisualizerConfiguration) context.getConfiguration();
    final VisualizerProperties visualizerProperties = new VisualizerProperties(configuration, context.getPlatform().getLocale());
    visualizerModule.setVisualizerProperties(visualizerProperties);
    // The locale is set only after the properties have been installed, and both use the same
    // platform locale.
    super.setLocale(context.getPlatform().getLocale());
  }

  @Override
  public IConfigurationFileDescription getConfigurationFileDescription() {
    return new ConfigurationFileDescription("de.gallanix.cadenza.diag.config.generated", false);
  }

  public String[] getDependencies() {
    // Returns null, not an empty array, so callers receive no dependency list at all.
    return null;
  }

  @Override
  public IModuleDescription getModuleDescription() {
    return new UndocumentedModuleDescription();
  }

  @Override
  protected IResources getResources() {
    return VisualizerChartResources.getInstance();
  }
}
