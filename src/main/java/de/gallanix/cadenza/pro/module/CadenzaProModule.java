/*
 * Sets up this module at platform startup: initialize reads preferences and the module
 * configuration into the shared module object, configures the file choosers and tooltips,
 * registers help, proxy view extensions, the synchronize plugin, repository portable factories and
 * type icons on the platform, and installs a listener that gives every newly created model its
 * file-menu actions and synchronizers. The module keeps itself in a static field set by the
 * constructor, so only one instance can exist at a time; the two test helpers create and drop that
 * instance. The wrapped configuration stays null until initialize has run.
 */
package de.gallanix.cadenza.pro.module;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.extensions.ICadenzaModelExtension;
import de.gallanix.cadenza.core.extensions.IExtensionRegistry;
import de.gallanix.cadenza.core.extensions.IPlatformExtension;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.model.ICadenzaModelCreationListener;
import de.gallanix.cadenza.core.module.CadenzaCoreModule;
import de.gallanix.cadenza.core.module.ConfigurationFileDescription;
import de.gallanix.cadenza.core.module.IConfigurationFileDescription;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.UndocumentedModuleDescription;
import de.gallanix.cadenza.core.objecttype.IObjectTypeRegistry;
import de.gallanix.cadenza.core.objecttype.IObjectTypes;
import de.gallanix.cadenza.core.properties.IHelpProperties;
import de.gallanix.cadenza.core.usermanagement.authorization.IAuthPluginExtension;
import de.gallanix.cadenza.pro.AbstractProModule;
import de.gallanix.cadenza.pro.IProInitializationContext;
import de.gallanix.cadenza.pro.IProPlatform;
import de.gallanix.cadenza.pro.authorization.AuthorizationInitializer;
import de.gallanix.cadenza.pro.config.generated.CadenzaProConfigurationType;
import de.gallanix.cadenza.pro.config.generated.ICadenzaProConfiguration;
import de.gallanix.cadenza.pro.fileopen.BrowserFileOpenStrategy;
import de.gallanix.cadenza.pro.fileopen.CommandTemplate;
import de.gallanix.cadenza.pro.fileopen.ExtensionDependentFileOpenStrategy;
import de.gallanix.cadenza.pro.fileopen.IFileOpenStrategy;
import de.gallanix.cadenza.pro.extensions.IMenuActionProviderExtension;
import de.gallanix.cadenza.pro.help.HelpConfiguration;
import de.gallanix.cadenza.pro.repository.ReloadRepositoryAction;
import de.gallanix.cadenza.pro.export.factory.RepositoryFilePortableFactory;
import de.gallanix.cadenza.pro.view.export.RepositoryExportAction;
import de.gallanix.cadenza.pro.view.export.RepositoryImportAction;
import de.gallanix.lib.gui.resources.ExtendedIconResources;
import de.gallanix.cadenza.pro.help.HelpExtension;
import de.gallanix.cadenza.pro.help.IHelpExtension;
import de.gallanix.cadenza.pro.module.preferences.CadenzaProPreferences;
import de.gallanix.cadenza.pro.module.preferences.ICadenzaProPreferences;
import de.gallanix.cadenza.pro.usermanagement.synchronize.CategorySynchronizerExtension;
import de.gallanix.cadenza.pro.usermanagement.synchronize.ISynchronizerExtension;
import de.gallanix.cadenza.pro.usermanagement.synchronize.RepositoryTreeSynchronizerExtension;
import de.gallanix.cadenza.pro.usermanagement.synchronize.SynchronizePlugin;
import de.gallanix.cadenza.pro.usermanagement.synchronize.TemplateSynchronizerExtension;
import de.gallanix.cadenza.pro.view.ICadenzaWorkbenchViewExtension;
import de.gallanix.cadenza.pro.view.menu.ICadenzaMainMenuBarExtension;
import de.gallanix.cadenza.pro.view.template.TemplateTypeIconResources;
import de.gallanix.lib.gui.filechooser.FileChooserUtilities;
import de.gallanix.lib.gui.resources.BasicActionIconResources;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.resources.IResources;

import java.util.List;

import javax.swing.Action;
import javax.help.HelpSetException;
import javax.swing.ToolTipManager;

import net.gallanix.commons.swing.action.ActionConfiguration;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.filechooser.SmartFileChooser;

public class CadenzaProModule extends
    AbstractProModule<ICadenzaProConfiguration, CadenzaProModuleObject> {

  private static final Logger logger = Logging.getLogger(CadenzaProModule.class);

  /**
   * The single module instance; assigned by the constructor and cleared only by killTestInstance.
   */
  private static CadenzaProModule instance;

  /**
   * Null until initialize runs, so getConfiguration returns null before that.
   */
  private CadenzaProConfiguration proConfiguration;
  /**
   * Created together with the module and filled in during initialize; it is handed to the
   * authorization initializer and returned to the platform as this module's object.
   */
  private final CadenzaProModuleObject moduleObject = new CadenzaProModuleObject();

  /**
   * Should be used only in tests.
   */
  public static void createTestInstance() {
    // The constructor itself stores the new object in the static field, so no assignment is needed
    // here; a configuration built with the no-argument constructor is attached so getConfiguration
    // is non-null in tests.
    final CadenzaProModule cadenzaProModule = new CadenzaProModule();
    cadenzaProModule.proConfiguration = new CadenzaProConfiguration();
  }

  /**
   * Should be used only in tests.
   */
  public static void killTestInstance() {
    if (instance == null) {
      return;
    }
    // Clearing the static field lets the constructor's precondition pass again, so the next test
    // can create a fresh instance.
    instance.proConfiguration = null;
    instance = null;
  }

  @SuppressWarnings("deprecation")
  public CadenzaProModule() {
    // Requires that no instance exists yet; a second module object is refused until
    // killTestInstance has cleared the field.
    Ensure.ensureNull(getInstance());
    instance = this;
  }

  @Deprecated
  public static CadenzaProModule getInstance() {
    return instance;
  }

  @Override
  public void initialize(IProInitializationContext<ICadenzaProConfiguration> context) {
    // Preferences come first because the module object and the file choosers configured below both
    // read them.
    ICadenzaProPreferences preferences = CadenzaProPreferences.create(context.getProPlatform()
        .getPreferences());
    moduleObject.setPreferences(preferences);
    moduleObject.setFileOpenStrategy(createFileOpenStrategy(context.getConfiguration()));
    final IProPlatform platform = context.getProPlatform();
    // By now the module object already holds the preferences and the file-open strategy.
    new AuthorizationInitializer(moduleObject).initAuthorization(context);
    
    // Both file-chooser helpers get the same working-directory preference object.
    FileChooserUtilities.setWorkingDirectoryPreference(preferences.getWorkingDirectoryPreference());
    FileChooserUtilities.setShortcutsPreference(preferences.getShortcutsPreference());
    SmartFileChooser.getInstance().setWorkingDirectoryPreference(preferences.getWorkingDirectoryPreference());
    SmartFileChooser.getInstance().setFileChooserProvider(platform.getFileChooserProvider());
    
    // The shared tooltip manager applies JVM-wide, so these delays (30000 ms before a tooltip
    // hides, 500 ms before it appears) hold for every Swing tooltip in the application.
    ToolTipManager.sharedInstance().setDismissDelay(30 * 1000); // 30 seconds
    ToolTipManager.sharedInstance().setInitialDelay(500);
    // Built from the platform configuration, not from the module configuration the context passes
    // in.
    proConfiguration = new CadenzaProConfiguration(platform.getConfiguration());
    addExtensions(platform);
    // Repository export and import copy the files of these repository items.
    for (String type : new String[] { IObjectTypes.TYPE_STATIC_IMAGE, IObjectTypes.TYPE_MML,
        IObjectTypes.TYPE_DML, IObjectTypes.TYPE_SCRIPT, IObjectTypes.TYPE_WORKFLOW }) {
      // One factory per listed type, each constructed with its own type and registered under it.
      platform.getPortableFactoryRegistry().addRepositoryItemPortableFactory(type,
          new RepositoryFilePortableFactory(platform, type));
    }

    // The callbacks run once per created model, so each model gets its own action instances and
    // synchronizers.
    platform.addCadenzaModelCreationListener(new ICadenzaModelCreationListener() {

      @Override
      public void cadenzaModelCreated(final ICadenzaModel cadenzaModel) {
        final ReloadRepositoryAction reloadAction = new ReloadRepositoryAction(() -> cadenzaModel);
        // The enabled state follows the model's allowed features as they are at creation time.
        reloadAction.adjustEnabled(cadenzaModel.getAllowedFeatures());
        final Action[] fileActions = new Action[] {
            new RepositoryExportAction(cadenzaModel),
            new RepositoryImportAction(cadenzaModel,
                new ActionConfiguration("Repository importieren...", ExtendedIconResources.IMPORT)),
            reloadAction };
        // The lambda returns the same array on every call for the file menu, so all file menus of
        // this model share these three action objects; any other menu type gets an empty array.
        cadenzaModel.getExtensionRegistry().addExtension(IMenuActionProviderExtension.class,
            menuType -> menuType == IMenuActionProviderExtension.MenuType.FILE ? fileActions : new Action[0]);
      }

      @Override
      public void addAdditionalCadenzaModelData(ICadenzaModel cadenzaModel) {
        // Synchronizers go into the model's own registry, not the platform's.
        addSynchronizers(platform, cadenzaModel.getExtensionRegistry());
      }
    });
    addObjectTypes(platform.getObjectTypeRegistry());
  }

  /**
   * Uses the browser strategy alone when there is no module configuration or it has no file
   * association list. Otherwise each association registers its application as a command template
   * for its extension, with a browser strategy handed to the wrapper's constructor; for example
   * two entries for "csv" and "xls" register two extensions.
   */
  private IFileOpenStrategy createFileOpenStrategy(ICadenzaProConfiguration configuration) {
    if (configuration == null) {
      return new BrowserFileOpenStrategy();
    }
    if(!configuration.isSetFileAssociationList()) {
      return new BrowserFileOpenStrategy();
    }
    ExtensionDependentFileOpenStrategy fileOpenStrategy = new ExtensionDependentFileOpenStrategy(new BrowserFileOpenStrategy());
    // The generated configuration returns a raw list, hence the cast to the entry type.
    for(CadenzaProConfigurationType.FileAssociationListType.IFileAssociationConfiguration fileAssociation : (List<CadenzaProConfigurationType.FileAssociationListType.IFileAssociationConfiguration>) configuration.getFileAssociationList().getFileAssociation()) {
      fileOpenStrategy.registerStrategyForExtension(fileAssociation.getExtension(), new CommandTemplate(fileAssociation.getApplication()));
    }
    return fileOpenStrategy;
  }

  private void addExtensions(IProPlatform platform) {
    IExtensionRegistry<IPlatformExtension> extensionPointRegistry = platform.getExtensionRegistry();
    IHelpProperties helpProps = platform.getProperties().getHelpProperties();
    String helpResource = CadenzaProResources.getInstance().getString("onlineHelp");
    // If the help set cannot be loaded, a warning is logged and startup continues with neither the
    // help extension nor the default help control; the extensions below are still registered.
    try {
      HelpExtension helpExtension = new HelpExtension(platform.getEnvironment().getCodeBase(),
          helpProps.getHelpUrl(), helpResource);
      extensionPointRegistry.setExtension(IHelpExtension.class, helpExtension);
      moduleObject.getHelpCollection().setHelpControl(HelpConfiguration.DEFAULT, helpExtension);
    }
    catch (HelpSetException e) {
      logger.warn("Error initializing help.", e);
    }
    // Both proxies are registered without a delegate; setDelegate must be called on them before
    // they are used.
    extensionPointRegistry.addExtension(ICadenzaWorkbenchViewExtension.class,
        new ProxyCadenzaWorkbenchExtension());
    extensionPointRegistry.addExtension(ICadenzaMainMenuBarExtension.class,
        new ProxyCadenzaMainMenuBarExtension());
    extensionPointRegistry.addExtension(IAuthPluginExtension.class, new SynchronizePlugin());
  }

  /**
   * Maps object type keys to icons: URL gets a document icon loaded directly, the other types
   * reuse existing icon constants.
   */
  private void addObjectTypes(IObjectTypeRegistry objectTypeRegistry) {
    objectTypeRegistry.registerIcon("URL",
        CadenzaProResources.getInstance().getImageIcon("document.gif"));
    objectTypeRegistry.registerIcon("DML", TemplateTypeIconResources.CHART_ICON);
    objectTypeRegistry.registerIcon("TTD", TemplateTypeIconResources.TABLE_ICON);
    objectTypeRegistry.registerIcon("BasicReport", TemplateTypeIconResources.REPORT_ICON);
    objectTypeRegistry.registerIcon("Image", BasicActionIconResources.IMAGE);
  }

  private void addSynchronizers(ICadenzaPlatform platform,
      IExtensionRegistry<ICadenzaModelExtension> extensionPointRegistry) {
    extensionPointRegistry.addExtension(ISynchronizerExtension.class,
        new TemplateSynchronizerExtension());
    extensionPointRegistry.addExtension(ISynchronizerExtension.class,
        new RepositoryTreeSynchronizerExtension());
    // Only the category synchronizer needs the platform.
    extensionPointRegistry.addExtension(ISynchronizerExtension.class,
        new CategorySynchronizerExtension(platform));
  }

  public CadenzaProConfiguration getConfiguration() {
    return proConfiguration;
  }

  @Override
  protected IResources getResources() {
    return CadenzaProResources.getInstance();
  }

  @Override
  public String[] getRequiredDependencies() {
    // Names the core module, by its class name, as the only required dependency.
    return new String[] { CadenzaCoreModule.class.getName() };
  }

  @Override
  public CadenzaProModuleObject getModuleObject() {
    return moduleObject;
  }

  @Override
  public IModuleDescription getModuleDescription() {
    return new UndocumentedModuleDescription();
  }

  @Override
  public IConfigurationFileDescription getConfigurationFileDescription() {
    // Points at the package of the generated configuration classes.
    return new ConfigurationFileDescription("de.gallanix.cadenza.pro.config.generated", false);
  }
}
