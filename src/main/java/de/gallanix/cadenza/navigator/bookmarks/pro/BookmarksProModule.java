/*
 * Pro-platform module for bookmarks. On initialize it registers the bookmark node factories once
 * with the platform's navigator registry. It also adds a listener that, for each model created,
 * adds the context-menu action factory and the icon decorator for that model. It declares the
 * bookmarks module as its one required dependency and supplies the bookmark resources and an
 * undocumented module description.
 */
package de.gallanix.cadenza.navigator.bookmarks.pro;

import de.gallanix.cadenza.core.extensions.ICadenzaModelExtension;
import de.gallanix.cadenza.core.extensions.IExtensionRegistry;
import de.gallanix.cadenza.core.model.AbstractCadenzaModelCreationListener;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.UndocumentedModuleDescription;
import de.gallanix.cadenza.navigator.bookmarks.BookmarksModule;
import de.gallanix.cadenza.navigator.bookmarks.pro.tree.BookmarkFolderNodeFactory;
import de.gallanix.cadenza.navigator.bookmarks.pro.tree.BookmarkNodeFactory;
import de.gallanix.cadenza.navigator.bookmarks.pro.tree.BookmarkRootNodeFactory;
import de.gallanix.cadenza.navigator.module.NavigationNodeContextMenuActionFactoryRegistry;
import de.gallanix.cadenza.pro.AbstractProModule;
import de.gallanix.cadenza.pro.IProInitializationContext;
import de.gallanix.cadenza.pro.IProPlatform;
import de.gallanix.cadenza.pro.navigator.INavigatorNodeFactoryRegistry;
import de.gallanix.cadenza.pro.view.navigator.extension.INavigatorNodeIconDecoratorExtension;
import de.gallanix.lib.resources.IResources;

public class BookmarksProModule extends AbstractProModule {

  @Override
  public void initialize(IProInitializationContext context) {
    IProPlatform proPlatform = context.getProPlatform();
    // Factories are platform-wide and are added once here, while action factories and decorators
    // are added per model in the listener.
    addNodeFactories(proPlatform.getNavigatorNodeFactoryRegistry());
    proPlatform.addCadenzaModelCreationListener(new AbstractCadenzaModelCreationListener() {

      @Override
      public void cadenzaModelCreated(ICadenzaModel cadenzaModel) {
        addNodeExtensions(cadenzaModel);
      }
    });
  }

  private void addNodeFactories(INavigatorNodeFactoryRegistry nodeFactoryRegistry) {
    // The type keys must match the item types in the repository tree; AddNodeToBookmarksAction
    // filters raw nodes by the same "BookmarkFolder" string.
    nodeFactoryRegistry.addItemNodeFactory("Bookmark", new BookmarkNodeFactory());
    nodeFactoryRegistry.addItemNodeFactory("BookmarkFolder", new BookmarkFolderNodeFactory());
    // "BookmarkFolder" is registered both as an item node factory and as a root node factory.
    nodeFactoryRegistry.addRootNodeFactory("BookmarkFolder", new BookmarkRootNodeFactory());
  }

  private void addNodeExtensions(ICadenzaModel cadenzaModel) {
    // The registry is fetched by class from the model's additional data; if it is absent, the next
    // call throws NullPointerException.
    NavigationNodeContextMenuActionFactoryRegistry actionFactoryRegistry = cadenzaModel.getAdditionalDataContainer()
        .getAdditionalData(
            NavigationNodeContextMenuActionFactoryRegistry.class);
    // The provider keeps this model, so each model gets its own provider bound to its own bookmark
    // data.
    actionFactoryRegistry.addActionFactory(new AddNodeToBookmarksNodeActionProvider(cadenzaModel));
    IExtensionRegistry<ICadenzaModelExtension> extensionPointRegistry = cadenzaModel.getExtensionRegistry();
    extensionPointRegistry.addExtension(INavigatorNodeIconDecoratorExtension.class, new BookmarksNodeDecorator());
  }

  @Override
  public String[] getRequiredDependencies() {
    // The dependency is named by the fully qualified class name of BookmarksModule.
    return new String[] { BookmarksModule.class.getName() };
  }

  @Override
  protected IResources getResources() {
    return BookmarksProResources.getInstance();
  }

  @Override
  public IModuleDescription getModuleDescription() {
    return new UndocumentedModuleDescription();
  }
}
