/*
 * Plugs the navigator into the platform. At initialization it registers navigator node factories,
 * a repository icon, and a listener that equips each newly created model. For a model, the
 * listener first stores an empty context-menu action registry. On creation it then adds the
 * category and broken-node decorators, keeps category icons in step with repository reloads, and
 * fills that action registry. The one NavigatorProModuleObject built here holds the node info
 * factory registry, which the show-info action and the deprecated static lookup share.
 */
package de.gallanix.cadenza.navigator.module;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.extensions.ICadenzaModelExtension;
import de.gallanix.cadenza.core.extensions.IExtensionRegistry;
import de.gallanix.cadenza.core.model.AbstractCadenzaModelCreationListener;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.model.repository.IRepositoryModelListener;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.UndocumentedModuleDescription;
import de.gallanix.cadenza.core.repository.image.RepositoryIconLoader;
import de.gallanix.cadenza.navigator.repository.images.ImageMenuActionProviderExtension;
import de.gallanix.cadenza.navigator.repository.images.ImageNodeFactory;
import de.gallanix.cadenza.navigator.url.UrlNavigatorNodeFactory;
import de.gallanix.cadenza.pro.AbstractProModule;
import de.gallanix.cadenza.pro.IProInitializationContext;
import de.gallanix.cadenza.pro.extensions.IMenuActionProviderExtension;
import de.gallanix.cadenza.pro.module.CadenzaProModule;
import de.gallanix.cadenza.pro.navigator.FolderNodeFactory;
import de.gallanix.cadenza.pro.navigator.INavigatorNodeFactoryRegistry;
import de.gallanix.cadenza.pro.navigator.RepositoryFolderNodeFactory;
import de.gallanix.cadenza.pro.view.navigator.extension.INavigatorNodeIconDecoratorExtension;
import de.gallanix.cadenza.pro.view.navigator.extension.INavigatorNodePrintNameDecoratorExtension;
import de.gallanix.cadenza.pro.view.navigator.reload.ReloadNodeActionProvider;
import de.gallanix.lib.gui.resources.BasicActionIconResources;
import de.gallanix.lib.resources.IResources;

import java.net.URL;

public class NavigatorModule extends AbstractProModule<Object, NavigatorProModuleObject> {

  /**
   * Created in initialize and shared by every model set up afterwards; it is null until initialize
   * runs.
   */
  private NavigatorProModuleObject moduleObject;

  @Override
  public void initialize(IProInitializationContext<Object> context) {
    // Must exist before addExtensions runs, because that method registers the description info
    // factory on it and hands its registry to each model's show-info action.
    moduleObject = new NavigatorProModuleObject();
    addExtensions(context.getPlatform());
    addNodeFactories(context.getProPlatform().getNavigatorNodeFactoryRegistry());
    context.getPlatform().getObjectTypeRegistry().registerIcon("Repository", BasicActionIconResources.REPOSITORY);
  };

  private void addNodeFactories(INavigatorNodeFactoryRegistry registry) {
    registry.addFolderNodeFactory("folder", new FolderNodeFactory());
    // One instance serves as both folder factory and root node factory for the same type key.
    RepositoryFolderNodeFactory factory = new RepositoryFolderNodeFactory();
    registry.addFolderNodeFactory("RepositoryFolder", factory);
    registry.addRootNodeFactory("RepositoryFolder", factory);
    registry.addItemNodeFactory("Image", new ImageNodeFactory());
    registry.addItemNodeFactory("URL", new UrlNavigatorNodeFactory());
  }

  private void addExtensions(final ICadenzaPlatform platform) {
    moduleObject.getNodeInfoFactoryRegistry().addInfoActionFactory(new NodeDescriptionInfoDataFactory());
    // Each model that triggers this listener gets its own action registry and its own decorator
    // instances.
    platform.addCadenzaModelCreationListener(new AbstractCadenzaModelCreationListener() {

      @Override
      public void addAdditionalCadenzaModelData(ICadenzaModel cadenzaModel) {
        // Only an empty registry is stored here. cadenzaModelCreated reads it back from the same
        // container by class key and fills it.
        NavigationNodeContextMenuActionFactoryRegistry actionFactoryRegistry = new NavigationNodeContextMenuActionFactoryRegistry();
        cadenzaModel.getAdditionalDataContainer().setAdditionalData(NavigationNodeContextMenuActionFactoryRegistry.class, actionFactoryRegistry);
      }

      @Override
      public void cadenzaModelCreated(final ICadenzaModel cadenzaModel) {
        IExtensionRegistry<ICadenzaModelExtension> extensionPointRegistry = cadenzaModel.getExtensionRegistry();

        // Category icon files are resolved against the repository's absolute URL.
        URL repositoryUrl = platform.getProperties().getRepositoryProperties().getAbsoluteUrl();
        RepositoryIconLoader iconLoader = new RepositoryIconLoader(repositoryUrl);

        // One instance is registered as both icon decorator and print name decorator, so both
        // roles share one icon map.
        final CategoryDecoratorExtension categoryDecoratorExtension = new CategoryDecoratorExtension(iconLoader, cadenzaModel
            .getRepositoryModel().getRepository().getDataSourceCategories());
        extensionPointRegistry.addExtension(INavigatorNodeIconDecoratorExtension.class, categoryDecoratorExtension);
        extensionPointRegistry.addExtension(INavigatorNodePrintNameDecoratorExtension.class, categoryDecoratorExtension);
        // A repository reload rebuilds the category icon map from the new category list. A raw
        // navigator tree reload needs nothing here.
        cadenzaModel.getRepositoryModel().addRepositoryModelListener(new IRepositoryModelListener() {

          public void repositoryReloaded() {
            categoryDecoratorExtension.loadIcons(cadenzaModel.getRepositoryModel().getRepository().getDataSourceCategories());
          }

          public void rawNavigatorTreesReloaded() {
          }
        });

        extensionPointRegistry.addExtension(INavigatorNodeIconDecoratorExtension.class, new BrokenNodeExtension());

        // Expects the registry stored by addAdditionalCadenzaModelData. Factories are added in
        // this order, which is also the order of the actions that createActions returns.
        NavigationNodeContextMenuActionFactoryRegistry actionFactoryRegistry = cadenzaModel.getAdditionalDataContainer().getAdditionalData(
            NavigationNodeContextMenuActionFactoryRegistry.class);
        actionFactoryRegistry.addActionFactory(new ShowNodeInfoActionProvider(moduleObject.getNodeInfoFactoryRegistry(), cadenzaModel.getExtensionProvider()));
        actionFactoryRegistry.addActionFactory(new ReloadNodeActionProvider());
        actionFactoryRegistry.addActionFactory(new NodePropertiesActionProvider());

        extensionPointRegistry.addExtension(IMenuActionProviderExtension.class, new ImageMenuActionProviderExtension(cadenzaModel));

      }

    });

  }

  @Override
  protected IResources getResources() {
    return NavigatorProResources.getInstance();
  }

  /**
   * Declares the pro module as this module's only required dependency.
   */
  @Override
  public String[] getRequiredDependencies() {
    return new String[] { CadenzaProModule.class.getName() };
  }

  public NavigatorProModuleObject getModuleObject() {
    return moduleObject;
  }

  public IModuleDescription getModuleDescription() {
    return new UndocumentedModuleDescription();
  }
}
