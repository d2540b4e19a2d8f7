/*
 * Repository item factory that produces nothing: both create methods return null for any input,
 * and initImport does nothing.
 */
package de.gallanix.cadenza.pro.export.factory;

import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.pro.export.ExportableNode;
import de.gallanix.cadenza.pro.export.portable.IPortable;

public class NullRepositoryItemPortableFactory implements IRepositoryItemPortableFactory {

  @Override
  public ExportableNode createExportableNode(
      String[] path, IRepositoryItemDescription itemDesc, IRepositoryItemKey itemKey) {
    // The null here matches what AbstractRepositoryItemPortableFactory returns when its hook
    // yields no portable, so callers see the same signal.
    return null;
  }

  @Override
  public IPortable createImportable(
      String[] path, IRepositoryItemDescription itemDesc, IRepositoryItemKey itemKey) {
    return null;
  }

  @Override
  public void initImport(ICadenzaRepositories sourceRepository) {
    // Kein Code notwendig.
  }
}
