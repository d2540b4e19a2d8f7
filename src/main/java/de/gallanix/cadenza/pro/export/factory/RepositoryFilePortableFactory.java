/*
 * Builds RepositoryFilePortable instances for the repository items of one object type, so porting
 * an item copies its file between repositories. The platform and object type name given at
 * construction go into every portable. The base class then wraps each portable with the item's
 * tree path.
 */
package de.gallanix.cadenza.pro.export.factory;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.pro.export.portable.IPortable;
import de.gallanix.cadenza.pro.export.portable.RepositoryFilePortable;

public class RepositoryFilePortableFactory extends AbstractRepositoryItemPortableFactory {

  private final ICadenzaPlatform platform;
  private final String objectType;

  public RepositoryFilePortableFactory(ICadenzaPlatform platform, String objectType) {
    this.platform = platform;
    this.objectType = objectType;
  }

  @Override
  protected IPortable createDependentExportable(
      IRepositoryItemDescription itemDesc, 
      IRepositoryItemKey itemKey) {
    // Export and import build identical portables: the display name becomes the print name, and
    // the key supplies the file name.
    return new RepositoryFilePortable(platform, itemKey, itemDesc.getDisplayName(), objectType);
  }

  @Override
  protected IPortable createDependentImportable(
      IRepositoryItemDescription itemDesc, 
      IRepositoryItemKey itemKey) {
    return new RepositoryFilePortable(platform, itemKey, itemDesc.getDisplayName(), objectType);
  }

  @Override
  public void initImport(ICadenzaRepositories sourceRepository) {
    // Kein Code notwendig.
  }
}
