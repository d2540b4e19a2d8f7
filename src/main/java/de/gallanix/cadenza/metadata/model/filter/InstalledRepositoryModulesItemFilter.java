/*
 * Decides whether a repository item stays visible by comparing the modules it is assigned to with
 * the installed module names. accept rebuilds the item's id from its type, name and repository
 * name, looks that id up in the module map it was given, and uses the result to choose between
 * accepting outright and checking for shared names.
 */
package de.gallanix.cadenza.metadata.model.filter;

import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.extensions.IRepositoryItemFilterExtension;
import de.gallanix.cadenza.core.repository.filter.IRepositoryItemFilterMapExtension;
import de.gallanix.cadenza.core.repository.filter.MetaDataStringSet;
import de.gallanix.cadenza.core.repository.filter.RepositoryItemId;
import de.gallanix.cadenza.metadata.model.IInstalledRepositoryModules;

import net.gallanix.commons.core.util.Ensure;

public class InstalledRepositoryModulesItemFilter implements IRepositoryItemFilterExtension {

  private final IRepositoryItemFilterMapExtension repositoryMetaData;
  private final IInstalledRepositoryModules installedRepositoryModules;

  public InstalledRepositoryModulesItemFilter(
      IRepositoryItemFilterMapExtension repositoryMetaData,
      IInstalledRepositoryModules installedRepositoryModules) {
    // Both collaborators are checked once here, so accept can use them without null tests.
    Ensure.ensureArgumentNotNull(repositoryMetaData);
    Ensure.ensureArgumentNotNull(installedRepositoryModules);
    this.repositoryMetaData = repositoryMetaData;
    this.installedRepositoryModules = installedRepositoryModules;
  }

  @Override
  public boolean accept(IRepositoryItemDescription itemDesc) {
    // The key has the same three parts (type, name, repository name) that the metadata parser uses
    // when it fills the map, so the lookup finds the parsed entry for this item.
    RepositoryItemId id = new RepositoryItemId(
        itemDesc.getType(),
        itemDesc.getName(),
        itemDesc.getItemKey().getRepositoryReference().getRepositoryName());
    MetaDataStringSet stringSet = this.repositoryMetaData.getMetaDataStringSet(id);
    // Items without module assignment are always accepted
    if (stringSet == null) {
      return true;
    }
    // For an item with a module set, the answer comes from intersects between the installed module
    // names and that set. For example, an item in modules {a, b} with only b installed is
    // accepted.
    return this.installedRepositoryModules.getModuleNameSet().intersects(stringSet);
  }
}
