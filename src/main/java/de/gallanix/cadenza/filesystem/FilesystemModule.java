/*
 * Sets up the file access restriction when the platform initializes the module. It reads the
 * configured root, builds a restricted chooser factory for it, installs that factory into the
 * platform's proxy factory and schedules the factory's initialization for later. The module object
 * built here is what getModuleObject hands out.
 */
package de.gallanix.cadenza.filesystem;

import de.gallanix.cadenza.core.module.ConfigurationFileDescription;
import de.gallanix.cadenza.core.module.IConfigurationFileDescription;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.filesystem.config.generated.IFilesystemConfiguration;
import de.gallanix.cadenza.filesystem.restricted.RestrictedFileChooserFactory;
import de.gallanix.cadenza.pro.AbstractProModule;
import de.gallanix.cadenza.pro.IProInitializationContext;
import de.gallanix.cadenza.pro.filechooser.ProxyFileChooserFactory;

import java.io.File;

public class FilesystemModule extends
    AbstractProModule<IFilesystemConfiguration, FileSystemModuleObject> {

  /**
   * Stays null until initialize has run.
   */
  private FileSystemModuleObject moduleObject;

  @Override
  public void initialize(final IProInitializationContext<IFilesystemConfiguration> context) {
    // Building the properties already checks that the configured root exists and is a directory.
    final FilesystemProperties properties = new FilesystemProperties(context.getConfiguration());
    final File restrictionDirectory = properties.getRestrictionRoot();

    final ProxyFileChooserFactory proxyFactory = context.getProPlatform().getFileChooserFactory();
    final RestrictedFileChooserFactory fileChooserFactory = new RestrictedFileChooserFactory(
        restrictionDirectory);
    moduleObject = new FileSystemModuleObject(properties, fileChooserFactory);
    // From here on the platform's proxy factory forwards to the restricted factory.
    proxyFactory.setFileChooserFactory(fileChooserFactory);
    context.executeLater(new Runnable() {
      public void run() {
        // Deferred through executeLater rather than done during initialize.
        fileChooserFactory.assureInitialized();
      }
    });
  }

  @Override
  public IConfigurationFileDescription getConfigurationFileDescription() {
    return new ConfigurationFileDescription("de.gallanix.cadenza.filesystem.config.generated", true);
  }

  @Override
  public FileSystemModuleObject getModuleObject() {
    return moduleObject;
  }

  @Override
  public IModuleDescription getModuleDescription() {
    return new FilesystemModuleDescription();
  }

}
