/*
 * Wires repository metadata into the platform during module initialization. Both
 * repositoryMetaData.xml and repositoryModules.xml are parsed from the repository's base URL
 * before anything is registered, and a parse failure aborts initialization with an unchecked
 * exception. When the metadata file is absent, nothing is registered. Otherwise the keyword filter
 * map and the object type print names are always registered. The installed-module item filter is
 * added only when the modules file is present as well.
 */
package de.gallanix.cadenza.metadata.module;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.module.AbstractCoreModule;
import de.gallanix.cadenza.core.module.IInitializationContext;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.IModuleObject;
import de.gallanix.cadenza.core.module.UndocumentedModuleDescription;
import de.gallanix.cadenza.core.repository.extensions.IObjectTypePrintNameProviderExtension;
import de.gallanix.cadenza.core.repository.extensions.IRepositoryItemFilterExtension;
import de.gallanix.cadenza.core.repository.filter.IRepositoryItemFilterMapExtension;
import de.gallanix.cadenza.metadata.model.CadenzaRepositoryMetaData;
import de.gallanix.cadenza.metadata.model.IInstalledRepositoryModules;
import de.gallanix.cadenza.metadata.model.filter.InstalledRepositoryModulesItemFilter;
import de.gallanix.cadenza.metadata.persistence.CadenzaRepositoryMetaDataParser;
import de.gallanix.cadenza.metadata.persistence.InstalledRepositoryModulesParser;
import de.gallanix.lib.io.DisyIOException;

import java.io.IOException;
import java.net.URL;

public class CadenzaRepositoryMetaDataModule extends AbstractCoreModule<Object, IModuleObject> {
  @Override
  public void initialize(IInitializationContext<Object> context) {
    ICadenzaPlatform platform = context.getPlatform();
    // This absolute URL is the base from which both XML files are resolved.
    URL repositoryUrl = platform.getProperties().getRepositoryProperties().getAbsoluteUrl();
    // Null when repositoryMetaData.xml does not exist; any other read or parse problem throws
    // instead.
    CadenzaRepositoryMetaData repositoryMetaData = readRepositoryMetaData(repositoryUrl);
    // Read before any registration, so a failure in either file leaves the extension registry
    // untouched.
    IInstalledRepositoryModules installedRepositoryModules = readInstalledRepositoryModules(repositoryUrl);
    // Without metadata there is no module map to filter on, so even an existing modules file has
    // no effect.
    if (repositoryMetaData != null) {
      if (installedRepositoryModules != null) {
        // The filter gets the inModule map, not the keyword map, and it needs both sources to
        // compare item modules against installed ones.
        platform
            .getExtensionRegistry()
            .addExtension(
                IRepositoryItemFilterExtension.class,
                new InstalledRepositoryModulesItemFilter(
                    repositoryMetaData.getInModuleNameFilterMap(),
                    installedRepositoryModules));
      }

      // Registered whenever metadata exists, regardless of whether module information was found.
      platform
          .getExtensionRegistry()
          .addExtension(
              IRepositoryItemFilterMapExtension.class,
              repositoryMetaData.getKeyWordFilterMap());
      platform.getExtensionRegistry()
          .addExtension(
              IObjectTypePrintNameProviderExtension.class,
              repositoryMetaData.getObjectTypeMetaData());
    }

  }

  private CadenzaRepositoryMetaData readRepositoryMetaData(URL repositoryUrl) {
    try {
      return new CadenzaRepositoryMetaDataParser().parseMetaData(repositoryUrl);
    }
    catch (IOException e) {
      // Both checked exception types are wrapped because initialize declares none; a missing file
      // never gets here, since the parser returns null for it.
      throw new RuntimeException("Unable to parse repositoryMetaData.xml", e);
    }
    catch (DisyIOException e) {
      throw new RuntimeException("Unable to parse repositoryMetaData.xml", e);
    }
  }

  private IInstalledRepositoryModules readInstalledRepositoryModules(URL repositoryUrl) {
    try {
      return new InstalledRepositoryModulesParser().parseInstalledRepositoryModules(repositoryUrl);
    }
    catch (IOException e) {
      throw new RuntimeException("Unable to parse repositoryModules.xml", e);
    }
    catch (DisyIOException e) {
      throw new RuntimeException("Unable to parse repositoryModules.xml", e);
    }
  }

  @Override
  public IModuleDescription getModuleDescription() {
    return new UndocumentedModuleDescription();
  }
}
