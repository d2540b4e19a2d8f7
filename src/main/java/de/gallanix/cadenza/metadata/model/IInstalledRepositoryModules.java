/*
 * Declares a single accessor that returns a MetaDataStringSet of module names.
 */
package de.gallanix.cadenza.metadata.model;

import de.gallanix.cadenza.core.repository.filter.MetaDataStringSet;

public interface IInstalledRepositoryModules {
  public MetaDataStringSet getModuleNameSet();
}
