/*
 * Wraps a subclass-supplied portable for one repository item in a RepositoryTreeItemPortable that
 * carries the item's folder path and description, for both export and import. Each final method
 * calls its matching abstract hook and returns null straight back if the hook gives null.
 * Otherwise it wraps the result, and export also puts the wrapper into an ExportableNode.
 */
package de.gallanix.cadenza.pro.export.factory;

import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.pro.export.ExportableNode;
import de.gallanix.cadenza.pro.export.portable.IPortable;
import de.gallanix.cadenza.pro.export.portable.RepositoryTreeItemPortable;

public abstract class AbstractRepositoryItemPortableFactory implements IRepositoryItemPortableFactory {

  @Override
  public final ExportableNode createExportableNode(
      String[] path, 
      IRepositoryItemDescription itemDesc, 
      IRepositoryItemKey itemKey) {
    IPortable exportable = createDependentExportable(itemDesc, itemKey);
    // A null hook result means this item yields nothing, so no wrapper or node is built and the
    // constructor's argument check is not reached.
    if (exportable == null) {
      return null;
    }
    IPortable treeItemExportable = new RepositoryTreeItemPortable(path, itemDesc, exportable);
    return new ExportableNode(treeItemExportable);
  }

  protected abstract IPortable createDependentExportable(
      IRepositoryItemDescription itemDesc,
      IRepositoryItemKey itemKey);

  @Override
  public final IPortable createImportable(
      String[] path, 
      IRepositoryItemDescription itemDesc, 
      IRepositoryItemKey itemKey) {
    IPortable importable = createDependentImportable(itemDesc, itemKey);
    if (importable == null) {
      return null;
    }
    return new RepositoryTreeItemPortable(path, itemDesc, importable);
  }

  protected abstract IPortable createDependentImportable(
      IRepositoryItemDescription itemDesc, 
      IRepositoryItemKey itemKey);
}
