/*
 * Per-user session that ties a platform and a user's authorization to the repository model,
 * persistence, result management, navigator tree providers, services and additional data. The
 * constructor builds the repository model, result management and persistence with this session as
 * their context. Two calls are needed before some queries work. initFeatures loads the user's
 * features, which the feature set returned by getAllowedFeatures reads. initializeRepositoryTrees
 * creates the repository tree provider that getRawNavigatorTreeList uses. Node generators from the
 * platform and the session are merged on each request.
 */
package de.gallanix.cadenza.core.model;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.RawNodeGeneratorList;
import de.gallanix.cadenza.core.config.features.CadenzaConfigurationFeatureType;
import de.gallanix.cadenza.core.config.features.ICadenzaConfigurationFeatureSet;
import de.gallanix.cadenza.core.config.features.ModifyCentralRepositoryCheck;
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
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.categories.IDataSourceCategory;
import de.gallanix.cadenza.core.repository.datasource.IDecoratedDataSourceFactory;
import de.gallanix.cadenza.core.repository.management.CadenzaRepositoryPersistence;
import de.gallanix.cadenza.core.repository.management.ICadenzaRepositoryPersistence;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;
import de.gallanix.cadenza.core.result.IResultManagement;
import de.gallanix.cadenza.core.result.ResultManagement;
import de.gallanix.cadenza.core.result.ResultRegistryManagement;
import de.gallanix.cadenza.core.service.ICadenzaService;
import de.gallanix.cadenza.core.usermanagement.IUserAuthorization;
import de.gallanix.cadenza.core.usermanagement.LoginLostException;
import de.gallanix.cadenza.core.util.data.AdditionalDataContainer;
import de.gallanix.cadenza.core.util.data.IAdditionalDataContainer;
import de.gallanix.lib.io.FileUtilities;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.gallanix.lib.auth.security.LoginFailedException;
import net.gallanix.commons.core.util.Ensure;

public class Session implements ISession {
  /**
   * System property that, when set, replaces the category print name of the repository tree root
   * node; the theme navigator root ignores it.
   */
  private static final String NAVIGATOR_ROOT_NODE_NAME_PROPERTY = "navigatorRootNodeName";

  private final ICadenzaPlatform platform;
  private final IUserAuthorization userAuthorization;
  private final IResultManagement resultManagement;

  private final ICadenzaConfigurationFeatureSet features;
  /**
   * The user's features as loaded by initFeatures; null until then, and read on each
   * containsFeature call of features, so reloading takes effect at once.
   */
  private ICadenzaConfigurationFeatureSet allowedFeatures;
  private final ICadenzaRepositoryPersistence repositoryPersistence;
  private final ICadenzaRepositoryModel repositoryModel;
  /**
   * Filled only through the deprecated addRawNodeGenerator; its entries follow the platform's
   * generators in getRawNodeGenerators.
   */
  private final RawNodeGeneratorList rawNodeGenerators = new RawNodeGeneratorList();

  private final RawNavigatorTreeProviderList treeProviders = new RawNavigatorTreeProviderList();
  /**
   * Kept in insertion order; duplicates and nulls are not filtered.
   */
  private final List<ICadenzaService> services = new ArrayList<ICadenzaService>();
  /**
   * Set by initializeRepositoryTrees; getRawNavigatorTreeList depends on it.
   */
  private IRawNavigatorTreeProvider cadenzaRepositoryTreeProvider;
  /**
   * Stays null unless the view properties request an extra theme navigator frame.
   */
  private IRawNavigatorTreeProvider themeNavigatorTreeProvider;
  private final ResultRegistryManagement resultRegistryManagement;
  private final IAdditionalDataContainer<IAdditionalSessionData> additionalDataContainer;

  public Session(
      ICadenzaPlatform platform,
      IUserAuthorization userAuthorization,
      IDecoratedDataSourceFactory dataSourceFactory) throws RemoteException {
    this.resultRegistryManagement = new ResultRegistryManagement();
    this.additionalDataContainer = new AdditionalDataContainer<IAdditionalSessionData>();
    Ensure.ensureArgumentNotNull(platform);
    Ensure.ensureArgumentNotNull(userAuthorization);
    Ensure.ensureArgumentNotNull(dataSourceFactory);
    this.platform = platform;
    this.userAuthorization = userAuthorization;
    // a feature is allowed only if it is enabled on the platform and allowed for the user
    this.features = new ICadenzaConfigurationFeatureSet() {
      @Override
      public boolean containsFeature(CadenzaConfigurationFeatureType feature) {
        if (platform.getProperties().getEnabledFeatures().containsFeature(feature)
            && allowedFeatures.containsFeature(feature)) {
          return true;
        } else {
          return false;
        }
      }
    };
    // Each of these receives this while the constructor runs, so fields assigned later are still
    // null at that point, for example repositoryPersistence while ResultManagement is built.
    this.repositoryModel = new CadenzaRepositoryModel(this, dataSourceFactory);
    this.resultManagement = new ResultManagement(this);
    this.repositoryPersistence = new CadenzaRepositoryPersistence(this);
  }

  /**
   * Creates the repository tree provider and, when configured, the theme navigator provider; each
   * is registered through addRawNavigatorTreeProvider, which also reloads it.
   */
  public void initializeRepositoryTrees() {
    this.cadenzaRepositoryTreeProvider = new RepositoryRawNavigatorTreeProvider(
        NavigatorTreeType.REPOSITORY_TREE,
        this,
        this,
        new INodeDataFactory() {
          @Override
          public INodeData createNodeData(IDataSourceCategory category) {
            // The repository map and root repository are read each time node data is created, not
            // when the provider is built.
            ICadenzaRepositoryMap repositoryMap = repositoryModel.getRepository().getRepositoryMap();
            ICadenzaRepository rootRepository = repositoryMap.getRootRepository();
            IRepositoryFolderDescription repositoryTree = repositoryMap.getMergedFolderDescription(rootRepository.getRepositoryTree());
            URL repositoryUrl = rootRepository.getDescriptor().getRepositoryUrl(
                getPlatform().getEnvironment(),
                RepositoryLocation.CENTRAL);
            // The help location is built from the root repository's central URL and the relative
            // path Help/.
            URL helpUrl = FileUtilities.createUrl(repositoryUrl, "Help/"); //$NON-NLS-1$
            // The navigatorRootNodeName system property overrides the category print name only for
            // this tree.
            String printName = System.getProperty(NAVIGATOR_ROOT_NODE_NAME_PROPERTY);
            if (printName == null) {
              printName = category.getPrintName();
            }
            return new RepositoryRootNodeData(
                repositoryTree,
                "RepositoryFolder",
                category,
                helpUrl,
                printName);
          }
        });
    addRawNavigatorTreeProvider(this.cadenzaRepositoryTreeProvider);

    if (getPlatform().getProperties().getViewProperties().isExtraFrameForThemeNavigator()) {
      this.themeNavigatorTreeProvider = new RepositoryRawNavigatorTreeProvider(
          NavigatorTreeType.THEME_NAVIGATOR_TREE,
          this,
          this,
          new INodeDataFactory() {
            @Override
            public INodeData createNodeData(IDataSourceCategory category) {
              ICadenzaRepositoryMap repositoryMap = repositoryModel.getRepository().getRepositoryMap();
              ICadenzaRepository rootRepository = repositoryMap.getRootRepository();
              IRepositoryFolderDescription themeNavigatorTree = repositoryMap.getMergedFolderDescription(rootRepository.getThemeNavigatorTree());
              // With the extra frame configured, a root repository without a theme navigator tree
              // fails here with an IllegalStateException naming its central URL.
              if (themeNavigatorTree == null) {
                throw new IllegalStateException(
                    "Cadenza Pro is configured to have an external Theme Navigator for GISterm, but there was no themeNavigatorTree.xml file in the root repository (at " + rootRepository.getDescriptor().getRepositoryUrl(getPlatform().getEnvironment(), RepositoryLocation.CENTRAL) + ") found for its view configuration.");
              }
              URL repositoryUrl = rootRepository.getDescriptor().getRepositoryUrl(
                  getPlatform().getEnvironment(),
                  RepositoryLocation.CENTRAL);
              URL helpUrl = FileUtilities.createUrl(repositoryUrl, "Help/"); //$NON-NLS-1$
              // Unlike the repository tree, the root name here is always the category print name.
              return new RepositoryRootNodeData(
                  themeNavigatorTree,
                  "RepositoryFolder", //$NON-NLS-1$
                  category,
                  helpUrl,
                  category.getPrintName());
            }
          });
      addRawNavigatorTreeProvider(this.themeNavigatorTreeProvider);
    }
  }

  @Override
  @Deprecated
  public void addRawNodeGenerator(IRawNodeGenerator generator) {
    // Stored only in this session; getRawNodeGenerators returns these after the platform's
    // generators.
    this.rawNodeGenerators.addRawNodeGenerator(generator);
  }

  @Override
  public IRawNodeGenerator[] getRawNodeGenerators() {
    // Builds a new array on each call, platform generators first: with two platform generators and
    // one session generator the result has three entries, with the session's at index 2.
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
  public IUserAuthorization getUserData() {
    return userAuthorization;
  }

  @Override
  public ICadenzaRepositoryPersistence getRepositoryPersistence() {
    return repositoryPersistence;
  }

  @Override
  public IRawNavigatorTreeList getRawNavigatorTreeList() {
    // Requires initializeRepositoryTrees to have run; before that, cadenzaRepositoryTreeProvider
    // is null.
    return this.cadenzaRepositoryTreeProvider.getRawNavigatorTreeList();
  }

  @Override
  public void relogin() throws RemoteException, LoginFailedException, LicenseException {
    // Logs in again at the central repository management with the stored user name and password.
    platform.getCentralRepositoryManagement().login(
        userAuthorization.getUserName(),
        userAuthorization.getPassword());
  }

  @Override
  public IResultManagement getResultManagement() {
    return resultManagement;
  }

  @Override
  public ICadenzaConfigurationFeatureSet getAllowedFeatures() {
    // Returns the platform-and-user intersection, not the raw allowedFeatures loaded by
    // initFeatures.
    return this.features;
  }

  @Override
  public RepositoryLocation getModifiableRepositoryLocation() {
    // CENTRAL when saving to central is confirmed or local storage is not allowed, else LOCAL; for
    // example, unconfirmed with local allowed gives LOCAL. The check runs first, so
    // isLocalRepositoryAllowed is not asked when it is confirmed.
    return this.saveToCentralRepository() || !platform.isLocalRepositoryAllowed()
        ? RepositoryLocation.CENTRAL
        : RepositoryLocation.LOCAL;
  }

  @Override
  public boolean saveToCentralRepository() {
    // A new check is created on each call, so the answer is never cached.
    return new ModifyCentralRepositoryCheck(this).isConfirmed();
  }

  /**
   * Must run before any containsFeature call on the feature set; calling it again replaces the
   * user's features for later checks.
   */
  public void initFeatures() throws RemoteException, LoginLostException {
    this.allowedFeatures = platform.getCentralRepositoryManagement().getAllowedFeatures(
        getUserData().getUserId());
  }

  @Override
  public void addRawNavigatorTreeProvider(IRawNavigatorTreeProvider treeProvider) {
    // Null is rejected before the list changes; the provider is added first and then reloaded.
    Ensure.ensureArgumentNotNull(treeProvider);
    treeProviders.add(treeProvider);
    treeProvider.reload();
  }

  @Override
  public RawNavigatorTreeProviderList getRawNavigatorTreeProviders() {
    // Returns the live list, not a copy.
    return treeProviders;
  }

  @Override
  public void addService(ICadenzaService service) {
    services.add(service);
  }

  @Override
  public ICadenzaService[] getServices() {
    // Returns a new array, so callers changing it do not affect the registered services.
    return services.toArray(new ICadenzaService[services.size()]);
  }

  @Override
  public ResultRegistryManagement getResultRegistryManagement() {
    return resultRegistryManagement;
  }

  @Override
  public IAdditionalDataContainer<IAdditionalSessionData> getAdditionalDataContainer() {
    return additionalDataContainer;
  }
}
