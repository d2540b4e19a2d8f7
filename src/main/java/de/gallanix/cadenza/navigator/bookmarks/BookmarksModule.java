/*
 * Plugs bookmarks into the platform. On initialization it registers the bookmark node generator
 * and the item data persister for "Bookmark" items. It then listens for new models, attaching a
 * BookmarksCadenzaModelData to each one created afterwards and exposing that object's navigator
 * tree through a tree provider.
 */
package de.gallanix.cadenza.navigator.bookmarks;

import de.gallanix.cadenza.core.RawNodeGeneratorList;
import de.gallanix.cadenza.core.model.AbstractCadenzaModelCreationListener;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.module.AbstractCoreModule;
import de.gallanix.cadenza.core.module.IInitializationContext;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.IModuleObject;
import de.gallanix.cadenza.core.module.UndocumentedModuleDescription;
import de.gallanix.cadenza.core.navigator.IRawNodeGeneratorList;
import de.gallanix.cadenza.core.navigator.SingleRawNavigatorTreeProvider;
import de.gallanix.cadenza.navigator.bookmarks.persistence.BookmarksItemDataPersister;
import de.gallanix.lib.resources.IResources;

public final class BookmarksModule extends AbstractCoreModule<Object, IModuleObject> {

  /**
   * One generator list shared by every model's bookmark data; initialize fills it before the model
   * creation listener is registered.
   */
  private final IRawNodeGeneratorList rawNodeGeneratorList = new RawNodeGeneratorList();

  @Override
  public void initialize(IInitializationContext<Object> context) {
    addRawNodeGenerators();

    // Registering the persister lets repository trees read and write the data of "Bookmark" items
    // as BookmarkReferenceData.
    context.getPlatform().getRepositoryItemDataPersisterRegistry().addPersister(new BookmarksItemDataPersister());
    context.getPlatform().addCadenzaModelCreationListener(new AbstractCadenzaModelCreationListener() {
      @Override
      public void cadenzaModelCreated(ICadenzaModel cadenzaModel) {
        final BookmarksCadenzaModelData additionalData = new BookmarksCadenzaModelData(cadenzaModel, rawNodeGeneratorList);
        // Stored under its class key, which BookmarksRawNodeGenerator uses to fetch this same
        // object when it builds nodes.
        cadenzaModel.getAdditionalDataContainer().setAdditionalData(BookmarksCadenzaModelData.class, additionalData);

        // The provider wraps the tree that the data object already built, so the model sees the
        // same tree that addFolder, addBookmark, deleteNode and renameNode change.
        final SingleRawNavigatorTreeProvider treeProvider =
            new SingleRawNavigatorTreeProvider(additionalData.getBookmarksRawNavigatorTree());
        cadenzaModel.addRawNavigatorTreeProvider(treeProvider);
      }
    });
  }

  private void addRawNodeGenerators() {
    rawNodeGeneratorList.addRawNodeGenerator(new BookmarksRawNodeGenerator());
  }

  @Override
  protected IResources getResources() {
    return BookmarksResources.getInstance();
  }

  @Override
  public IModuleDescription getModuleDescription() {
    return new UndocumentedModuleDescription();
  }
}
