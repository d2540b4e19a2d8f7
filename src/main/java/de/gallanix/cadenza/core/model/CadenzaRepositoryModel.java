/*
 * Holds the repository state for one CadenzaModel: the repository view for the current user, the
 * management object used to read and save, the permission retriever, and data sources kept in a
 * folder under the user folder. initRepository builds all of these in a fixed order, both at
 * construction and again from reloadRepository, which then notifies the registered listeners. When
 * the modifiable repository location is local, a local repository server is created and combined
 * with the central management; otherwise the central management is used directly. Data source
 * lookups dispatch on the category's location through a visitor, choosing either the repository's
 * central data sources or the locally parsed ones.
 */
package de.gallanix.cadenza.core.model;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.config.BeanEnvironmentPropertyResolver;
import de.gallanix.cadenza.core.environment.EnvironmentPropertyProvider;
import de.gallanix.cadenza.core.environment.IEnvironment;
import de.gallanix.cadenza.core.license.LicenseException;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.categories.IDataSourceCategories;
import de.gallanix.cadenza.core.repository.datasource.CategorizedDataSources;
import de.gallanix.cadenza.core.repository.datasource.DataSourceId;
import de.gallanix.cadenza.core.repository.datasource.ICadenzaDataSources;
import de.gallanix.cadenza.core.repository.datasource.IDataSource;
import de.gallanix.cadenza.core.repository.datasource.IDataSourceDescription;
import de.gallanix.cadenza.core.repository.management.CadenzaRepositoryManagementImpl;
import de.gallanix.cadenza.core.repository.management.CompositeCadenzaRepositoryManagement;
import de.gallanix.cadenza.core.repository.management.ICadenzaRepositoryManagement;
import de.gallanix.cadenza.core.repository.persistence.AbstractRepositoryParser;
import de.gallanix.cadenza.core.repository.persistence.DataSourceParser;
import de.gallanix.cadenza.core.repository.persistence.DataSourceWriter;
import de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype.IRepositoryUrlProvider;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories;
import de.gallanix.cadenza.core.repository.repositories.IRepositoryDescriptor;
import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;
import de.gallanix.cadenza.core.server.CadenzaRepositoryMapManager;
import de.gallanix.cadenza.core.server.ICadenzaObjectTypeMapRetriever;
import de.gallanix.cadenza.core.usermanagement.IObjectPermissionRetriever;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import de.gallanix.cadenza.core.usermanagement.LoginLostException;
import de.gallanix.cadenza.core.usermanagement.MultiUserPermissionRetriever;
import de.gallanix.cadenza.core.usermanagement.SingleUserPermissionRetriever;
import de.gallanix.lib.auth.security.LoginFailedException;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.io.IOUtilities;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.core.progress.IProgressMonitor;

public class CadenzaRepositoryModel implements ICadenzaRepositoryModel {

  private static final Logger logger = Logging.getLogger(CadenzaRepositoryModel.class);

  private CadenzaModel cadenzaModel;
  private ICadenzaRepositories repositories;
  private IObjectPermissionRetriever objectPermRetriever;
  private ICadenzaRepositoryManagement repositoryManagement;
  private CadenzaRepositoryManagementImpl localRepositoryManagement;
  /**
   * Registered listeners, notified in the order they were added; a listener added twice is
   * notified twice, and remove drops only its first occurrence.
   */
  private transient List listeners;
  /**
   * Data sources parsed from the local repositories folder; replaced on every initRepository.
   */
  private CategorizedDataSources localDataSources;
  /**
   * Set to false before parsing and to true only after parsing returns, so it stays false if the
   * parser throws.
   */
  private boolean localDataSourcesAvailable;

  /**
   * Builds the complete repository state at once. A LoginLostException is wrapped in a
   * RuntimeException, while a RemoteException propagates to the caller.
   */
  public CadenzaRepositoryModel(CadenzaModel cadenzaModel) throws RemoteException {
    this.cadenzaModel = cadenzaModel;
    this.listeners = new ArrayList();
    try {
      initRepository();
    } catch (LoginLostException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public ICadenzaRepositories getRepository() {
    return repositories;
  }

  @Override
  public IObjectPermissionRetriever getObjectPermissionRetriever() {
    return objectPermRetriever;
  }

  @Override
  public ICadenzaRepositoryManagement getRepositoryManagement() {
    return repositoryManagement;
  }

  @Override
  public CadenzaRepositoryManagementImpl getLocalRepositoryManagement() {
    return localRepositoryManagement;
  }

  /**
   * The order matters: the central repository is reloaded and the user logged in again before
   * initRepository rebuilds state from them. Listeners receive repositoryReloaded before the raw
   * navigator trees are reloaded and rawNavigatorTreesReloaded fires. Each checked failure is
   * rethrown as a RuntimeException.
   */
  @Override
  public void reloadRepository(IProgressMonitor monitor) {
    try {
      monitor.beginTask("Repository einlesen", -1);
      monitor.subTask("Lese zentrales Repository");
      cadenzaModel.getPlatform().reloadCentralRepository();
      monitor.subTask("Login");
      cadenzaModel.relogin();
      monitor.subTask("Initialisiere Repository");
      initRepository();
      fireRepositoryReloaded();
      monitor.subTask("Lese erweiterte Daten");
      cadenzaModel.getRawNavigatorTreeProviders().reload();
      fireRawNavigatorTreesReloaded();
    } catch (RemoteException e) {
      throw new RuntimeException(e);
    } catch (LoginLostException e) {
      throw new RuntimeException(e);
    } catch (LoginFailedException e) {
      throw new RuntimeException(e);
    } catch (DisyIOException e) {
      throw new RuntimeException(e);
    } catch (LicenseException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Later steps depend on earlier ones: repositories comes from repositoryManagement, the data
   * source steps read categories from repositories, and checkLocalDataSources needs the
   * localDataSources set by parseLocalDataSources.
   */
  private void initRepository() throws LoginLostException, RemoteException {

    cadenzaModel.initFeatures();

    final ICadenzaPlatform platform = cadenzaModel.getPlatform();

    // localRepositoryManagement is assigned only in the local branch, so in the central case it
    // keeps whatever an earlier call set, or null.
    if (!cadenzaModel.getModifiableRepositoryLocation().isLocal()) {
      // Modifiable / saveable repository is the central one:
      repositoryManagement = platform.getCentralRepositoryManagement();
    }
    else {
      // Modifiable / saveable repository is a local one:
      ICadenzaObjectTypeMapRetriever cadenzaObjectTypeMapRetriever =
          new ICadenzaObjectTypeMapRetriever() {
            @Override
            public ICadenzaObjectTypeList getCadenzaObjectTypes(
                IRepositoryUrlProvider repositoryUrlProvider) throws DisyIOException {
              try {
                return platform.getCentralRepositoryManagement().getCadenzaObjectTypeMap();
              }
              catch (RemoteException e) {
                throw new DisyIOException(e);
              }
            }
          };

      CadenzaRepositoryMapManager repositoryMapManager =
          new CadenzaRepositoryMapManager(
              platform.getServerData().getRepositoryManager(),
              platform,
              RepositoryLocation.LOCAL,
              new LocalRepositoryDescriptorCreator(platform),
              cadenzaObjectTypeMapRetriever);

      localRepositoryManagement =
          platform.createRepositoryServer(false, RepositoryLocation.LOCAL, repositoryMapManager,
              null);
      // Reads and saves go through a composite of the central management and the new local one.
      repositoryManagement =
          new CompositeCadenzaRepositoryManagement(
              platform.getCentralRepositoryManagement(), localRepositoryManagement);
    }

    logger.debug("getting cadenza repository");
    // The repository view is fetched for the current user's ID, and the data source steps below
    // read their categories from it.
    repositories = repositoryManagement.getRepository(cadenzaModel.getUserData().getUserID());
    logger.debug("getting cadenza repository done");
    objectPermRetriever = createObjectPermRetriever();
    // Copying must come before parsing, so that missing local files are first seeded from the
    // central repository and then read by parseLocalDataSources.
    copyDataSourcesFromCentralToLocal();
    parseLocalDataSources();
    checkLocalDataSources();
  }

  /**
   * Parses data sources for the repository's categories from the local folder. It uses a resolver
   * built from the environment's property provider and tags each result with
   * DataSourceLocation.LOCAL.
   */
  private void parseLocalDataSources() {
    localDataSourcesAvailable = false;
    EnvironmentPropertyProvider propertiesProvider = getEnvironment().getPropertiesProvider();
    BeanEnvironmentPropertyResolver resolver =
        AbstractRepositoryParser.createSystemPropertyResolver(propertiesProvider);
    URL fileUrl = getLocalDataSourcesDirectoryUrl();
    DataSourceParser parser = new DataSourceParser(resolver);
    localDataSources =
        parser.parseDataSources(
            fileUrl, getRepository().getDataSourceCategories(), DataSourceLocation.LOCAL);
    localDataSourcesAvailable = true;
  }

  /**
   * Seeds the local folder with the data sources file of each local category, and does nothing
   * when the root repository has no descriptor. A MalformedURLException for one category is
   * logged, and the loop goes on with the next category.
   */
  private void copyDataSourcesFromCentralToLocal() {
    IRepositoryDescriptor rootDescriptor =
        getRepository().getRepositoryMap().getRootRepository().getDescriptor();
    if (rootDescriptor == null) {
      return;
    }
    URL centralRepositoryUrl =
        rootDescriptor.getRepositoryUrl(
            cadenzaModel.getPlatform().getEnvironment(), RepositoryLocation.CENTRAL);
    URL localRepositoryUrl = getLocalDataSourcesDirectoryUrl();
    IDataSourceCategories categories = getRepository().getDataSourceCategories();
    for (int i = 0; i < categories.getCategoryCount(); i++) {
      DataSourceCategory category = categories.getCategory(i);
      if (category.getLocation().isLocal()) {
        try {
          copyDataSourcesFromCentralToLocal(centralRepositoryUrl, localRepositoryUrl, category);
        } catch (MalformedURLException e) {
          logger.error(e);
        }
      }
    }
  }

  /**
   * Copies only when the destination file does not exist yet, so an existing local file is left
   * untouched. Example: a category whose file name is X maps to repositories/X under the user
   * folder and to X under the central repository URL. If the central file cannot be opened, the
   * category is skipped silently; a failed write is logged.
   */
  private void copyDataSourcesFromCentralToLocal(
      URL centralRepositoryUrl, URL localRepositoryUrl, DataSourceCategory category)
      throws MalformedURLException {
    URL destinationUrl =
        FileUtilities.createUrl(localRepositoryUrl, category.getDataSourcesFileName());
    File destinationFile = FileUtilities.toFile(destinationUrl);
    if (!destinationFile.exists()) {
      URL sourceUrl =
          FileUtilities.createUrl(centralRepositoryUrl, category.getDataSourcesFileName());
      InputStream inputStream = null;
      try {
        inputStream = sourceUrl.openStream();
      } catch (IOException e) {
        // ignore
      }
      if (inputStream != null) {
        FileOutputStream outputStream = null;
        try {
          // Creates the repositories folder the first time a file is copied into it.
          destinationFile.getParentFile().mkdirs();
          outputStream = new FileOutputStream(destinationFile);
          IOUtilities.copyStream(inputStream, outputStream);
        } catch (IOException e) {
          logger.error(e);
        } finally {
          // Both streams are closed whether or not the copy succeeded.
          IOUtilities.close(inputStream);
          IOUtilities.close(outputStream);
        }
      }
    }
  }

  /**
   * For each local category, runs checkIfUnchecked on its data sources and then writes them to the
   * category's file.
   */
  private void checkLocalDataSources() {
    IDataSourceCategories categories = getRepository().getDataSourceCategories();
    for (int i = 0; i < categories.getCategoryCount(); i++) {
      DataSourceCategory category = categories.getCategory(i);
      if (category.getLocation().isLocal()) {
        checkDataSourcesForCategory(category);
      }
    }
  }

  private void checkDataSourcesForCategory(DataSourceCategory category) {
    ICadenzaDataSources dataSources = localDataSources.getDataSources(category.getName());
    // A category with no data sources is skipped, so no file is written for it.
    if (dataSources.isEmpty()) {
      return;
    }
    for (Iterator iter = dataSources.getDataSourcesMap().values().iterator(); iter.hasNext();) {
      IDataSource dataSource = (IDataSource) iter.next();
      dataSource.checkIfUnchecked();
    }
    // The sources are written after checking, under the category's file name in the repositories
    // folder; a write failure is logged, not rethrown.
    File repositoryPath = FileUtilities.toFile(getLocalDataSourcesDirectoryUrl());
    try {
      new DataSourceWriter().writeDataSources(
          dataSources, repositoryPath, category.getDataSourcesFileName());
    } catch (IOException e) {
      logger.error(e);
    }
  }

  /**
   * Resolves to the "repositories" subfolder of the platform's user folder. A
   * MalformedURLException is rethrown as UnreachableCodeReachedException.
   */
  private URL getLocalDataSourcesDirectoryUrl() {
   final File file = new File(cadenzaModel.getPlatform().getProperties().getUserFolder(), "repositories");
    try {
      return file.toURL();
    }
    catch (MalformedURLException e) {
      throw new UnreachableCodeReachedException(e);
    }
  }

  private IEnvironment getEnvironment() {
    return cadenzaModel.getPlatform().getEnvironment();
  }

  /**
   * Multi-user permissions are used when the user registry is enabled, single-user permissions
   * otherwise.
   */
  private IObjectPermissionRetriever createObjectPermRetriever() {
    if (cadenzaModel.getPlatform().getProperties().isUserRegistryEnabled())
      return new MultiUserPermissionRetriever(cadenzaModel);
    else
      return new SingleUserPermissionRetriever();
  }

  @Override
  public void addRepositoryModelListener(IRepositoryModelListener listener) {
    listeners.add(listener);
  }

  @Override
  public void removeRepositoryModelListener(IRepositoryModelListener listener) {
    listeners.remove(listener);
  }

  protected void fireRepositoryReloaded() {
    for (Iterator iter = listeners.iterator(); iter.hasNext();) {
      IRepositoryModelListener listener = (IRepositoryModelListener) iter.next();
      listener.repositoryReloaded();
    }
  }

  protected void fireRawNavigatorTreesReloaded() {
    for (Iterator iter = listeners.iterator(); iter.hasNext();) {
      IRepositoryModelListener listener = (IRepositoryModelListener) iter.next();
      listener.rawNavigatorTreesReloaded();
    }
  }

  /**
   * Searches the user's templates of the given type for the first one whose item key equals
   * itemKey, and returns null when none matches. Remote and login failures become
   * RuntimeExceptions.
   */
  @Override
  public ISavedTemplateData getSavedTemplateData(int userId, ICadenzaObjectType objectType,
      IRepositoryItemKey itemKey) {
    try {
      ISavedTemplateData[] datas = getRepositoryManagement().listTemplates(userId, objectType);
      for (int i = 0; i < datas.length; i++) {
        if (datas[i].getItemKey().equals(itemKey))
          return datas[i];
      }
      return null;
    } catch (RemoteException e) {
      throw new RuntimeException(e);
    } catch (LoginLostException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public boolean isLocalDataSourcesAvailable() {
    return localDataSourcesAvailable;
  }

  private CategorizedDataSources getLocalDataSources() {
    return localDataSources;
  }

  @Override
  public ICadenzaDataSources getDataSources(String categoryName) {
    final DataSourceCategory category =
        getRepository().getDataSourceCategories().getCategory(categoryName);
    return getDataSources(category);
  }

  /**
   * Chooses the repository's central data sources or the locally parsed ones by visiting the
   * category's location; a NONE location throws UnsupportedOperationException. Returns null when
   * the chosen set has no entry for the category's name.
   */
  @Override
  public ICadenzaDataSources getDataSources(DataSourceCategory category) {
    // Local visitor that stores the data source set chosen by the visit, for reading right after
    // accept returns.
    class DataSourcesProvider implements IDataSourceLocationVisitor {
      private CategorizedDataSources dataSources;

      @Override
      public void visitCentralDataSourceLocation(DataSourceLocation dataSourceLocation) {
        dataSources = getRepository().getDataSources();
      }

      @Override
      public void visitLocalDataSourceLocation(DataSourceLocation dataSourceLocation) {
        dataSources = getLocalDataSources();
      }

      @Override
      public void visitNoneDataSourceLocation(DataSourceLocation location) {
        throw new UnsupportedOperationException();
      }

      public CategorizedDataSources getDataSources() {
        return dataSources;
      }
    }
    final DataSourcesProvider provider = new DataSourcesProvider();
    category.getLocation().accept(provider);
    final CategorizedDataSources dataSources = provider.getDataSources();
    return dataSources.isCategoryAvailable(category.getName()) ? dataSources
        .getDataSources(category.getName()) : null;
  }

  /**
   * Resolves the set for the id's category name, then asks it for the named source.
   */
  @Override
  public IDataSourceDescription getRequiredDataSource(final DataSourceId dataSourceId) {
    return getDataSources(dataSourceId.getCategoryName()).getRequiredDataSource(
        dataSourceId.getName());
  }

  @Override
  public boolean isDataSourceAvailable(final DataSourceId dataSourceId) {
    return getDataSources(dataSourceId.getCategoryName()).isDataSourceAvailable(
        dataSourceId.getName());
  }

  /**
   * Delegates to the repository map of the current repository view.
   */
  @Override
  public IRepositoryItemDescription getRepositoryItemDescription(
      String itemId,
      NavigatorTreeType treeType) {
    return repositories.getRepositoryMap().getRepositoryItemDescription(itemId, treeType);
  }
}
