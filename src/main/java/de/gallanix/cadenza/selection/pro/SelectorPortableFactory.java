/*
 * Creates the import and export portables for selector repository items. Each portable copies the
 * item's selector file, found by the selector object type's directory and extension plus the item
 * name. For export, the result type is resolved in three steps: build a Cadenza context, look up
 * the selector descriptor by item name, and map its result type onto the repository's object
 * types. For import no result type is set, so getResultType answers null.
 */
package de.gallanix.cadenza.selection.pro;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.objecttype.IObjectTypes;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.engine.api.CadenzaContextFactory;
import de.gallanix.cadenza.engine.api.result.ResultType;
import de.gallanix.cadenza.pro.export.factory.AbstractRepositoryItemPortableFactory;
import de.gallanix.cadenza.pro.export.portable.IPortable;
import de.gallanix.cadenza.pro.export.portable.RepositoryFilePortable;

import net.gallanix.commons.core.io.FileUtilities;

/**
 * Ports a "Selector" item by copying its selector file; exported, it answers the selector's object
 * type as result type, so the templates of that type are offered below it.
 */
public class SelectorPortableFactory extends AbstractRepositoryItemPortableFactory {

  private final ICadenzaModel cadenzaModel;

  public SelectorPortableFactory(ICadenzaModel cadenzaModel) {
    this.cadenzaModel = cadenzaModel;
  }

  @Override
  protected IPortable createDependentExportable(IRepositoryItemDescription itemDesc, IRepositoryItemKey itemKey) {
    // Builds a fresh Cadenza context for each exported item. The cast requires the descriptor's
    // result type to be a ResultType.
    ResultType resultType = (ResultType) cadenzaModel.getPlatform().getExtensionProvider()
        .getRequiredExtension(CadenzaContextFactory.class).createCadenzaContext(cadenzaModel).getSelectionApi()
        .getSelectorDescriptor(itemKey.getItemName()).getResultType();
    return new SelectorFilePortable(cadenzaModel, itemKey, itemDesc.getDisplayName(),
        resultType.getCadenzaObjectType(cadenzaModel.getRepositoryModel().getRepository().getCadenzaObjectTypes()));
  }

  @Override
  protected IPortable createDependentImportable(IRepositoryItemDescription itemDesc, IRepositoryItemKey itemKey) {
    return new SelectorFilePortable(cadenzaModel, itemKey, itemDesc.getDisplayName(), null);
  }

  @Override
  public void initImport(ICadenzaRepositories sourceRepository) {
    // Kein Code notwendig.
  }

  /** The selector file of the item (folder Selectors, name with extension .sel). */
  private static class SelectorFilePortable extends RepositoryFilePortable {

    /**
     * Kept to derive the file name; the superclass also receives it.
     */
    private final IRepositoryItemKey itemKey;
    private final ICadenzaObjectType resultType;

    SelectorFilePortable(ICadenzaModel cadenzaModel, IRepositoryItemKey itemKey, String printName,
        ICadenzaObjectType resultType) {
      // Registers the portable under the selector object type, whatever its result type.
      super(cadenzaModel.getPlatform(), itemKey, printName, IObjectTypes.TYPE_SELECTOR);
      this.itemKey = itemKey;
      this.resultType = resultType;
    }

    @Override
    protected String getDirectoryName() {
      return IObjectTypes.OBJECT_TYPE_SELECTOR.getDirectory();
    }

    @Override
    protected String getFileName() {
      // For item name Roads the file name is Roads plus the selector extension, added by
      // FileUtilities.addExtension.
      return FileUtilities.addExtension(itemKey.getItemName(), IObjectTypes.OBJECT_TYPE_SELECTOR.getExtension());
    }

    @Override
    public ICadenzaObjectType getResultType() {
      return resultType;
    }
  }
}
