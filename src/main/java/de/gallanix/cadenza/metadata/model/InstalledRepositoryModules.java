/*
 * Wraps the set of installed module names, rejecting a null set at construction through Ensure and
 * returning the same set from its getter.
 */
package de.gallanix.cadenza.metadata.model;

import de.gallanix.cadenza.core.repository.filter.MetaDataStringSet;

import net.gallanix.commons.core.util.Ensure;

public class InstalledRepositoryModules implements IInstalledRepositoryModules {

  private final MetaDataStringSet moduleNameSet;

  public InstalledRepositoryModules(MetaDataStringSet moduleNameSet) {
    Ensure.ensureArgumentNotNull(moduleNameSet);
    this.moduleNameSet = moduleNameSet;
  }

  public MetaDataStringSet getModuleNameSet() {
    return moduleNameSet;
  }
}
