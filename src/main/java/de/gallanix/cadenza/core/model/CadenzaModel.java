/*
 * Central per-user session model that ties the platform, the logged-in user, the repository model,
 * result management and persistence together. The constructor wires these collaborators and passes
 * each of them this instance. initFeatures and initializeRepositoryTrees must run before feature
 * queries and navigator-tree access. Navigator tree providers, raw node generators, services and
 * extensions are collected here and combined with platform-level ones on request. Feature checks
 * combine what the platform enables with what the central repository allows for this user.
 */
package de.gallanix.cadenza.core.model;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.RawNodeGeneratorList;
import de.gallanix.cadenza.core.config.features.CadenzaConfigurationFeatureType;
import de.gallanix.cadenza.core.config.features.ICadenzaConfigurationFeatureSet;
import de.gallanix.cadenza.core.config.features.ModifyCentralRepositoryCheck;
import de.gallanix.cadenza.core.extensions.CompositeExtensionPoints;
import de.gallanix.cadenza.core.extensions.ExtensionRegistry;
import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.core.extensions.IExtensionRegistry;
import de.gallanix.cadenza.core.license.LicenseException;
import de.gallanix.cadenza.core.model.repository.CadenzaRepositoryModel;
import de.gallanix.cadenza.core.model.repository.ICadenzaRepositoryModel;
import de.gallanix.cadenza.core.model.repository.RepositoryRawNavigatorTreeProvider;
import de.gallanix.cadenza.core.navigator.INodeData;
import de.gallanix.cadenza.core.navigator.INodeDataFactory;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTreeList;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTreeProvider;
import de.gallanix.cadenza.core.navigator.IRawNodeGenerator;
import de.gallanix.cadenza.core.navigator.RawNavigatorTreeProviderList;
import de.gallanix.cadenza.core.navigator.RepositoryRootNodeData;
import de.gallanix.cadenza.core.repository.ICadenzaRepository;
import de.gallanix.cadenza.core.repository.IRepositoryTreeDescription;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.datasource.IDecoratedDataSourceFactory;
import de.gallanix.cadenza.core.repository.management.CadenzaRepositoryPersistence;
import de.gallanix.cadenza.core.repository.management.ICadenzaRepositoryPersistence;
import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;
import de.gallanix.cadenza.core.result.IResultManagement;
import de.gallanix.cadenza.core.result.ResultManagement;
import de.gallanix.cadenza.core.result.ResultRegistryManagement;
import de.gallanix.cadenza.core.service.ICadenzaService;
import de.gallanix.cadenza.core.usermanagement.IUserData;
import de.gallanix.cadenza.core.usermanagement.LoginLostException;
import de.gallanix.cadenza.core.util.data.AdditionalDataContainer;
import de.gallanix.cadenza.core.util.data.IAdditionalDataContainer;
import de.gallanix.lib.auth.security.LoginFailedException;
import de.gallanix.lib.io.FileUtilities;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.gallanix.commons.core.util.Ensure;

public class CadenzaModel implements ICadenzaModel {

  private static final String NAVIGATOR_ROOT_NODE_NAME_PROPERTY = "navigatorRootNodeName"; //$NON-NLS-1$

  private final ICadenzaPlatform platform;
  private final IUserData userData;
  private final IResultManagement resultManagement;
  private final ICadenzaConfigurationFeatureSet features;
  /**
   * Not final and null until initFeatures assigns it from the central repository for the current
   * user.
   */
  private ICadenzaConfigurationFeatureSet allowedFeatures;
  private final ICadenzaRepositoryPersistence repositoryPersistence;
  private final ICadenzaRepositoryModel repositoryModel;
  private final RawNodeGeneratorList rawNodeGenerators = new RawNodeGeneratorList();
  private final RawNavigatorTreeProviderList treeProviders = new RawNavigatorTreeProviderList();
  private final List<ICadenzaService> services = new ArrayList<ICadenzaService>();
  private final IAdditionalDataContainer<IAdditionalCadenzaModelData> additionalDataContainer = new AdditionalDataContainer<IAdditionalCadenzaModelData>();

  private IRawNavigatorTreeProvider cadenzaRepositoryTreeProvider;
  private IRawNavigatorTreeProvider themeNavigatorTreeProvider;
  private final ExtensionRegistry extensionPointRegistry;

  private final ResultRegistryManagement resultRegistryManagement = new ResultRegistryManagement();

  public CadenzaModel(
      ICadenzaPlatform platform,
      IUserData userData,
      IDecoratedDataSourceFactory dataSourceFactory) throws RemoteException {
    // All three collaborators are mandatory. A null argument is rejected before any field is
    // assigned.
    Ensure.ensureArgumentNotNull(platform);
    Ensure.ensureArgumentNotNull(userData);
    Ensure.ensureArgumentNotNull(dataSourceFactory);

    this.platform = platform;
    this.userData = userData;

    // This view, rather than allowedFeatures itself, is what getAllowedFeatures returns. A feature
    // counts only if the platform enables it and the user is allowed it. Because of the
    // short-circuit, allowedFeatures is read only for platform-enabled features, so for those
    // initFeatures must have run first.
    features = new ICadenzaConfigurationFeatureSet() {
      @Override
      public boolean containsFeature(CadenzaConfigurationFeatureType feature) {
        return CadenzaModel.this.platform.getProperties().getEnabledFeatures().containsFeature(feature)
            && allowedFeatures.containsFeature(feature);
      }
    };

    // These collaborators receive this model while it is still being constructed. They are created
    // after the feature view so that the view already exists.
    repositoryModel = new CadenzaRepositoryModel(this, dataSourceFactory);
    resultManagement = new ResultManagement(this);
    repositoryPersistence = new CadenzaRepositoryPersistence(this);
    extensionPointRegistry = new ExtensionRegistry();
  }

  /**
   * Creates the main repository tree provider and, if the view configuration asks for it, a second
   * theme navigator tree provider. Each is registered, and therefore reloaded, immediately.
   * getRawNavigatorTreeList depends on this method having run.
   */
  public void initializeRepositoryTrees() {
    cadenzaRepositoryTreeProvider =
        new RepositoryRawNavigatorTreeProvider(
            NavigatorTreeType.REPOSITORY_TREE,
            this,
            this,
            new INodeDataFactory() {
              @Override
              public INodeData createNodeData(DataSourceCategory category) {
                // The root repository is looked up on every createNodeData call, so the node
                // reflects the repository map in force at that moment.
                ICadenzaRepository rootRepository =
                    repositoryModel.getRepository().getRepositoryMap().getRootRepository();
                IRepositoryTreeDescription repositoryTree = rootRepository.getRepositoryTree();
                URL repositoryUrl =
                    rootRepository.getDescriptor().getRepositoryUrl(
                        getPlatform().getEnvironment(),
                        RepositoryLocation.CENTRAL);
                URL helpUrl = FileUtilities.createUrl(repositoryUrl, "Help/"); //$NON-NLS-1$
                // A JVM system property, when set, overrides the category's print name as the root
                // node label.
                String printName = System.getProperty(NAVIGATOR_ROOT_NODE_NAME_PROPERTY);
                if (printName == null) {
                  printName = category.getPrintName();
                }
                return new RepositoryRootNodeData(
                    repositoryTree,
                    "RepositoryFolder", //$NON-NLS-1$
                    category,
                    helpUrl,
                    printName);
              }
            });
    addRawNavigatorTreeProvider(cadenzaRepositoryTreeProvider);

    // Optional second tree for a separate theme navigator frame.
    if (getPlatform().getProperties().getViewProperties().isExtraFrameForThemeNavigator()) {
      themeNavigatorTreeProvider =
          new RepositoryRawNavigatorTreeProvider(
              NavigatorTreeType.THEME_NAVIGATOR_TREE,
              this,
              this,
              new INodeDataFactory() {
                @Override
                public INodeData createNodeData(DataSourceCategory category) {
                  ICadenzaRepository rootRepository =
                      repositoryModel.getRepository().getRepositoryMap().getRootRepository();
                  IRepositoryTreeDescription themeNavigatorTree =
                      rootRepository.getThemeNavigatorTree();
                  // The theme navigator frame is enabled but the root repository has no theme
                  // tree, so creating the node fails with the repository URL in the message.
                  if (themeNavigatorTree == null) {
                    throw new IllegalStateException(
                        "Cadenza Pro is configured to have an external Theme Navigator for GISterm, " + //$NON-NLS-1$
                            "but there was no themeNavigatorTree.xml file in the root repository (at " +//$NON-NLS-1$
                            rootRepository.getDescriptor().getRepositoryUrl(
                                getPlatform().getEnvironment(),
                                RepositoryLocation.CENTRAL)
                            + ") found for its view configuration."); //$NON-NLS-1$
                  }
                  URL repositoryUrl =
                      rootRepository.getDescriptor().getRepositoryUrl(
                          getPlatform().getEnvironment(),
                          RepositoryLocation.CENTRAL);
                  URL helpUrl = FileUtilities.createUrl(repositoryUrl, "Help/"); //$NON-NLS-1$
                  // Unlike the main tree, this root node always uses the category print name; the
                  // system property override is not applied here.
                  return new RepositoryRootNodeData(
                      themeNavigatorTree,
                      "RepositoryFolder", //$NON-NLS-1$
                      category,
                      helpUrl,
                      category.getPrintName());
                }
              });
      addRawNavigatorTreeProvider(themeNavigatorTreeProvider);
    }
  }

  @Override
  @Deprecated
  public void addRawNodeGenerator(IRawNodeGenerator generator) {
    rawNodeGenerators.addRawNodeGenerator(generator);
  }

  @Override
  public IRawNodeGenerator[] getRawNodeGenerators() {
    // Combines the two sources into a new array on each call, platform generators first. For
    // example, 2 platform generators and 1 model generator give 3 entries, with the platform ones
    // at indices 0 and 1.
    IRawNodeGenerator[] platformNodeGenerators = getPlatform().getPlatformRawNodeGenerators();
    IRawNodeGenerator[] cadenzaModelNodeGenerators = getCadenzaModelRawNodeGenerators();
    ArrayList<IRawNodeGenerator> list = new ArrayList<IRawNodeGenerator>(
        Arrays.asList(platformNodeGenerators));
    list.addAll(Arrays.asList(cadenzaModelNodeGenerators));
    return list.toArray(new IRawNodeGenerator[list.size()]);
  }

  private IRawNodeGenerator[] getCadenzaModelRawNodeGenerators() {
    return rawNodeGenerators.getRawNodeGenerators();
  }

  @Override
  public ICadenzaRepositoryModel getRepositoryModel() {
    return repositoryModel;
  }

  @Override
  public ICadenzaPlatform getPlatform() {
    return platform;
  }

  @Override
  public IUserData getUserData() {
    return userData;
  }

  @Override
  public ICadenzaRepositoryPersistence getRepositoryPersistence() {
    return repositoryPersistence;
  }

  @Override
  public IRawNavigatorTreeList getRawNavigatorTreeList() {
    // Only the main repository tree's list is returned; any theme navigator tree is reachable
    // through getRawNavigatorTreeProviders.
    return cadenzaRepositoryTreeProvider.getRawNavigatorTreeList();
  }

  @Override
  public void relogin() throws RemoteException, LoginFailedException, LicenseException {
    // Logs in again with the credentials stored in userData, so it uses whatever name and password
    // that object currently holds.
    platform.getCentralRepositoryManagement().login(userData.getUserName(), userData.getPassword());
  }

  @Override
  public IResultManagement getResultManagement() {
    return resultManagement;
  }

  @Override
  public ICadenzaConfigurationFeatureSet getAllowedFeatures() {
    return features;
  }

  @Override
  public RepositoryLocation getModifiableRepositoryLocation() {
    // LOCAL is returned only when saving to central is not confirmed and the platform allows a
    // local repository. Every other combination gives CENTRAL. If saveToCentralRepository returns
    // true, isLocalRepositoryAllowed is not called.
    return !saveToCentralRepository() && platform.isLocalRepositoryAllowed()
        ? RepositoryLocation.LOCAL
        : RepositoryLocation.CENTRAL;
  }

  @Override
  public boolean saveToCentralRepository() {
    // A fresh check is built on every call, so the answer is never cached here.
    return new ModifyCentralRepositoryCheck(this).isConfirmed();
  }

  /**
   * Must be called before feature checks that reach allowedFeatures; see the feature view set up
   * in the constructor.
   */
  public void initFeatures() throws RemoteException, LoginLostException {
    allowedFeatures =
        platform.getCentralRepositoryManagement().getAllowedFeatures(
            getUserData().getUserId());
  }

  @Override
  public void addRawNavigatorTreeProvider(IRawNavigatorTreeProvider treeProvider) {
    // Registering also reloads the provider at once, so its tree is populated as soon as it is
    // added.
    Ensure.ensureArgumentNotNull(treeProvider);
    treeProviders.add(treeProvider);
    treeProvider.reload();
  }

  @Override
  public RawNavigatorTreeProviderList getRawNavigatorTreeProviders() {
    return treeProviders;
  }

  @Override
  public void addService(ICadenzaService service) {
    services.add(service);
  }

  @Override
  public ICadenzaService[] getServices() {
    // Returns a new array in registration order each time; changes to the array do not affect the
    // registered services.
    return services.toArray(new ICadenzaService[services.size()]);
  }

  @Override
  @Deprecated
  public IExtensionRegistry getExtensionRegistry() {
    return extensionPointRegistry;
  }

  @Override
  public IExtensionProvider getExtensionProvider() {
    // Builds a new composite on each call from this model's registry and the platform's extension
    // provider.
    return new CompositeExtensionPoints<>(extensionPointRegistry, getPlatform()
        .getExtensionProvider());
  }

  @Override
  public ResultRegistryManagement getResultRegistryManagement() {
    return resultRegistryManagement;
  }

  @Override
  public IAdditionalDataContainer<IAdditionalCadenzaModelData> getAdditionalDataContainer() {
    return additionalDataContainer;
  }
}
