/*
 * Declares a factory that turns one repository item into either an export tree node or an
 * importable portable. The item is identified by a path array, a description and a key.
 */
package de.gallanix.cadenza.pro.export.factory;

import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.pro.export.ExportableNode;
import de.gallanix.cadenza.pro.export.portable.IPortable;

public interface IRepositoryItemPortableFactory {

  /**
   * Takes the whole source repositories object rather than a single item.
   */
  void initImport(ICadenzaRepositories sourceRepository);

  ExportableNode createExportableNode(
      String[] path,
      IRepositoryItemDescription itemDesc,
      IRepositoryItemKey itemKey);

  /**
   * Takes the same three arguments as createExportableNode but returns an IPortable instead of an
   * ExportableNode.
   */
  IPortable createImportable(
      String[] path,
      IRepositoryItemDescription itemDesc,
      IRepositoryItemKey itemKey);
}
