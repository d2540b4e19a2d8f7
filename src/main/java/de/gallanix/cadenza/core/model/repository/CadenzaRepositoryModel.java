/*
 * Builds and holds the repository view a client session works with, combining the central
 * repository with data sources kept in the user's own folder. The constructor and reloadRepository
 * both run initRepository. It picks a repository management: the central one alone, or a composite
 * of central and a local server when the modifiable location is local. It then fetches the user's
 * repositories, copies missing local-category data source files from the central root repository
 * into the user folder, parses them, and wraps everything so data source lookups see both central
 * and local entries. After a reload, listeners hear first about the repository and then about the
 * raw navigator trees.
 */
package de.gallanix.cadenza.core.model.repository;

import de.gallanix.cadenza.api.template.IRepositoryObjectType;
import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.config.BeanEnvironmentPropertyResolver;
import de.gallanix.cadenza.core.environment.EnvironmentPropertyProvider;
import de.gallanix.cadenza.core.environment.IEnvironment;
import de.gallanix.cadenza.core.license.LicenseException;
import de.gallanix.cadenza.core.model.CadenzaModel;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.categories.IDataSourceCategories;
import de.gallanix.cadenza.core.repository.datasource.DataSourceId;
import de.gallanix.cadenza.core.repository.datasource.ICadenzaDataSources;
import de.gallanix.cadenza.core.repository.datasource.ICategorizedDataSources;
import de.gallanix.cadenza.core.repository.datasource.IDataSourceDescription;
import de.gallanix.cadenza.core.repository.datasource.IDecoratedDataSourceFactory;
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
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.gallanix.commons.core.progress.IProgressMonitor;
import net.gallanix.commons.core.util.Ensure;

public class CadenzaRepositoryModel implements ICadenzaRepositoryModel {

  private static final Logger logger = Logging.getLogger(CadenzaRepositoryModel.class);

  /**
   * Passed on to CentralAndLocalDataSources at every initialisation, so each data source handed
   * out through getRepository() is wrapped by this factory.
   */
  private final IDecoratedDataSourceFactory dataSourceFactory;
  private final CadenzaModel cadenzaModel;

  /**
   * These four are assigned by initRepository and replaced on every reload, so references obtained
   * before a reload keep pointing at the old objects.
   */
  private ICadenzaRepositories repositories;
  private IObjectPermissionRetriever objectPermRetriever;
  private ICadenzaRepositoryManagement repositoryManagement;
  /**
   * Only assigned when the modifiable repository location is local; otherwise it stays null or
   * keeps the value from an earlier initialisation.
   */
  private CadenzaRepositoryManagementImpl localRepositoryManagement;

  /**
   * Listeners are called in the order they were added; add does not check for duplicates, so a
   * listener added twice is notified twice and remove drops only one occurrence.
   */
  private final transient List<IRepositoryModelListener> listeners;
  private ICategorizedDataSources localDataSources;
  /**
   * Becomes true only when parsing of the local data sources returns normally, because
   * parseLocalDataSources resets it to false before parsing.
   */
  private boolean localDataSourcesAvailable;

  /**
   * Initialises the repository at once, so a constructed model is ready to use; a lost login
   * during this first initialisation is rethrown unchecked, while remote failures propagate as
   * RemoteException.
   */
  public CadenzaRepositoryModel(
      CadenzaModel cadenzaModel, IDecoratedDataSourceFactory dataSourceFactory)
      throws RemoteException {
    Ensure.ensureArgumentNotNull(cadenzaModel);
    Ensure.ensureArgumentNotNull(dataSourceFactory);
    this.cadenzaModel = cadenzaModel;
    this.dataSourceFactory = dataSourceFactory;
    listeners = new ArrayList<IRepositoryModelListener>();
    try {
      initRepository();
    }
    catch (LoginLostException e) {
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
   * initRepository rebuilds management, permissions and data sources. Repository listeners are
   * notified before the raw navigator trees are reloaded and announced. Every checked failure is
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
    }
    catch (RemoteException e) {
      throw new RuntimeException(e);
    }
    catch (LoginLostException e) {
      throw new RuntimeException(e);
    }
    catch (LoginFailedException e) {
      throw new RuntimeException(e);
    }
    catch (DisyIOException e) {
      throw new RuntimeException(e);
    }
    catch (LicenseException e) {
      throw new RuntimeException(e);
    }
  }

  private void initRepository() throws LoginLostException, RemoteException {
    cadenzaModel.initFeatures();
    final ICadenzaPlatform platform = cadenzaModel.getPlatform();
    // A non-local modifiable location uses the central management directly; a local one gets its
    // own repository server, joined with the central management in a composite.
    if (!cadenzaModel
        .getModifiableRepositoryLocation()
        .isLocal()) {
      repositoryManagement = platform.getCentralRepositoryManagement();
    }
    else {
      // The local server's object types are always read from the central management; the
      // repositoryUrlProvider argument is ignored, and a RemoteException becomes the
      // DisyIOException the interface declares.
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
      final CadenzaRepositoryMapManager repositoryMapManager =
          new CadenzaRepositoryMapManager(
              platform.getServerData().getRepositoryManager(),
              platform,
              RepositoryLocation.LOCAL,
              new LocalRepositoryDescriptorCreator(platform),
              cadenzaObjectTypeMapRetriever);
      localRepositoryManagement =
          platform.createRepositoryServer(
              false, RepositoryLocation.LOCAL, repositoryMapManager, null);
      repositoryManagement =
          new CompositeCadenzaRepositoryManagement(
              platform.getCentralRepositoryManagement(), localRepositoryManagement);
    }
    logger.debug("getting cadenza repository");
    // Repositories are fetched for the logged-in user's id, which is why reloadRepository logs in
    // again before calling this method.
    ICadenzaRepositories centralDataSourcesRepositories =
        repositoryManagement.getRepository(cadenzaModel.getUserData().getUserId());
    logger.debug("getting cadenza repository done");
    // Rebuilt here so a reload picks up the current user registry setting.
    objectPermRetriever = createObjectPermRetriever();

    IRepositoryDescriptor rootDescriptor =
        centralDataSourcesRepositories.getRepositoryMap().getRootRepository().getDescriptor();

    IDataSourceCategories categories = centralDataSourcesRepositories.getDataSourceCategories();
    // Copying must run before parsing so that a file just taken from the central root is parsed in
    // this same pass.
    copyDataSourcesFromCentralToLocal(rootDescriptor, categories);
    parseLocalDataSources(categories);
    // Local data sources are merged with central ones; ChangedDataSourcesRepositories keeps the
    // central map, object types and categories but swaps in this merged data source view.
    ICategorizedDataSources centralAndLocalDataSources =
        new CentralAndLocalDataSources(
            centralDataSourcesRepositories, localDataSources, dataSourceFactory);
    repositories =
        new ChangedDataSourcesRepositories(
            centralDataSourcesRepositories, centralAndLocalDataSources);

    // Runs last because it reads categories through getRepository(), which returns the new
    // repositories only after the assignment above.
    checkLocalDataSources();
  }

  /**
   * The parser gets a resolver built from the environment's property provider and reads the user's
   * repositories folder, tagging every result as LOCAL; if parsing throws, localDataSources keeps
   * its previous value and the flag stays false.
   */
  private void parseLocalDataSources(IDataSourceCategories dataSourceCategories) {
    localDataSourcesAvailable = false;
    EnvironmentPropertyProvider propertiesProvider = getEnvironment().getPropertiesProvider();
    BeanEnvironmentPropertyResolver resolver =
        AbstractRepositoryParser.createSystemPropertyResolver(propertiesProvider);
    URL fileUrl = getLocalDataSourcesDirectoryUrl();
    DataSourceParser parser = new DataSourceParser(resolver);
    localDataSources =
        parser.parseDataSources(fileUrl, dataSourceCategories, DataSourceLocation.LOCAL);
    localDataSourcesAvailable = true;
  }

  /**
   * Does nothing when the repository map has no root repository descriptor; otherwise every
   * category whose location is local gets its file copied from the central root repository URL.
   */
  private void copyDataSourcesFromCentralToLocal(
      IRepositoryDescriptor rootDescriptor, IDataSourceCategories categories) {
    if (rootDescriptor == null) {
      return;
    }
    URL centralRepositoryUrl =
        rootDescriptor.getRepositoryUrl(
            cadenzaModel.getPlatform().getEnvironment(), RepositoryLocation.CENTRAL);
    URL localRepositoryUrl = getLocalDataSourcesDirectoryUrl();

    for (int i = 0; i < categories.getCategoryCount(); i++) {
      DataSourceCategory category = categories.getCategory(i);
      if (category.getLocation().isLocal()) {
        copyDataSourcesFromCentralToLocal(centralRepositoryUrl, localRepositoryUrl, category);
      }
    }
  }

  /**
   * Copies only when the user's copy is missing, so an existing local file is never overwritten.
   * With a category file named ds.xml, the copy goes from the central root URL plus ds.xml to the
   * user folder's repositories/ds.xml.
   */
  private void copyDataSourcesFromCentralToLocal(
      URL centralRepositoryUrl, URL localRepositoryUrl, DataSourceCategory category) {
    URL destinationUrl =
        FileUtilities.createUrl(localRepositoryUrl, category.getDataSourcesFileName());
    File destinationFile = FileUtilities.toFile(destinationUrl);
    if (!destinationFile.exists()) {
      URL sourceUrl =
          FileUtilities.createUrl(centralRepositoryUrl, category.getDataSourcesFileName());
      InputStream inputStream = null;
      try {
        inputStream = sourceUrl.openStream();
      }
      catch (IOException e) {
        // no central file to copy
      }
      // A null stream means the central file could not be opened, and then nothing is written.
      if (inputStream != null) {
        FileOutputStream outputStream = null;
        try {
          // mkdirs creates the repositories folder on first use; write errors are only logged, so
          // initialisation carries on.
          destinationFile.getParentFile().mkdirs();
          outputStream = new FileOutputStream(destinationFile);
          IOUtilities.copyStream(inputStream, outputStream);
        }
        catch (IOException e) {
          logger.error(e);
        }
        finally {
          IOUtilities.close(inputStream);
          IOUtilities.close(outputStream);
        }
      }
    }
  }

  /**
   * Walks the categories of the freshly built repositories and handles only those located locally.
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

  /**
   * Works on the raw parsed local data sources, not the decorated ones. Empty categories are
   * neither checked nor rewritten; otherwise checkIfUnchecked is called on each data source, then
   * the whole set is written back to the category's file, and write failures are only logged.
   */
  private void checkDataSourcesForCategory(DataSourceCategory category) {
    ICadenzaDataSources dataSources = localDataSources.getDataSources(category.getName());
    if (dataSources.isEmpty()) {
      return;
    }
    for (String name : dataSources.getDataSourceNames()) {
      IDataSourceDescription dataSource = dataSources.getDataSource(name);
      dataSource.checkIfUnchecked();
    }
    File repositoryPath = FileUtilities.toFile(getLocalDataSourcesDirectoryUrl());
    try {
      new DataSourceWriter()
          .writeDataSources(dataSources, repositoryPath, category.getDataSourcesFileName());
    }
    catch (IOException e) {
      logger.error(e);
    }
  }

  /**
   * The repositories subfolder of the user folder serves both as copy destination and as parse
   * source for local data sources.
   */
  private URL getLocalDataSourcesDirectoryUrl() {
    File file =
        new File(
            cadenzaModel.getPlatform().getUserFileManagement().getUserFolder(), "repositories");
    return FileUtilities.toUrl(file);
  }

  private IEnvironment getEnvironment() {
    return cadenzaModel.getPlatform().getEnvironment();
  }

  /**
   * A multi-user retriever bound to the model when the platform's user registry is enabled,
   * otherwise a single-user one.
   */
  private IObjectPermissionRetriever createObjectPermRetriever() {
    if (cadenzaModel.getPlatform().getProperties().isUserRegistryEnabled()) {
      return new MultiUserPermissionRetriever(cadenzaModel);
    }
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

  /**
   * Listeners run synchronously on the caller's thread; adding or removing a listener from inside
   * the callback changes the list during iteration.
   */
  protected void fireRepositoryReloaded() {
    Iterator<IRepositoryModelListener> iter = listeners.iterator();
    while (iter.hasNext()) {
      IRepositoryModelListener listener = iter.next();
      listener.repositoryReloaded();
    }
  }

  protected void fireRawNavigatorTreesReloaded() {
    Iterator<IRepositoryModelListener> iter = listeners.iterator();
    while (iter.hasNext()) {
      IRepositoryModelListener listener = iter.next();
      listener.rawNavigatorTreesReloaded();
    }
  }

  /**
   * Lists every template of the object type for the user and returns the first whose item key
   * equals itemKey, or null when none matches; remote and login failures are rethrown unchecked.
   */
  @Override
  public ISavedTemplateData getSavedTemplateData(
      int userId, ICadenzaObjectType objectType, IRepositoryItemKey itemKey) {
    try {
      ISavedTemplateData[] datas = getRepositoryManagement().listTemplates(userId, objectType);
      for (ISavedTemplateData element : datas) {
        if (element.getItemKey().equals(itemKey)) {
          return element;
        }
      }
      return null;
    }
    catch (RemoteException e) {
      throw new RuntimeException(e);
    }
    catch (LoginLostException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public boolean isLocalDataSourcesAvailable() {
    return localDataSourcesAvailable;
  }

  /**
   * Goes through the merged data sources, so the result is decorated by the factory; a category
   * unavailable at its location makes getDataSources return null, and this chained call then fails
   * with a NullPointerException.
   */
  @Override
  public IDataSourceDescription getRequiredDataSource(DataSourceId dataSourceId) {
    return getRepository()
        .getDataSources()
        .getDataSources(dataSourceId.getCategoryName())
        .getRequiredDataSource(dataSourceId.getName());
  }

  /**
   * Same lookup path as getRequiredDataSource, but only asks for availability, so no decorated
   * object is created.
   */
  @Override
  public boolean isDataSourceAvailable(DataSourceId dataSourceId) {
    return getRepository()
        .getDataSources()
        .getDataSources(dataSourceId.getCategoryName())
        .isDataSourceAvailable(dataSourceId.getName());
  }

  @Override
  public IRepositoryItemDescription getRepositoryItemDescription(
      String itemId, NavigatorTreeType treeType) {
    return repositories.getRepositoryMap().getRepositoryItemDescription(itemId, treeType);
  }

  @Override
  public URL getRepositoryUrl(IRepositoryItemKey itemKey) {
    RepositoryReference repositoryReference = itemKey.getRepositoryReference();
    return getRepositoryUrl(repositoryReference);
  }

  /**
   * Resolves the named repository in the current map and asks its descriptor for the URL at the
   * reference's location, central or local.
   */
  private URL getRepositoryUrl(RepositoryReference repositoryReference) {
    return getRepository()
        .getRepositoryMap()
        .getRepository(repositoryReference.getRepositoryName())
        .getDescriptor()
        .getRepositoryUrl(
            cadenzaModel.getPlatform().getEnvironment(),
            repositoryReference.getRepositoryLocation());
  }

  /**
   * The result is the item's repository URL, then the object type's directory, then the item name,
   * each appended with FileUtilities.createUrl.
   */
  @Override
  public URL createUrl(IRepositoryObjectType objectType, IRepositoryItemKey itemKey) {
    final String dir = objectType.getDirectory();
    URL directoryUrl = FileUtilities.createUrl(getRepositoryUrl(itemKey), dir);
    return FileUtilities.createUrl(directoryUrl, itemKey.getItemName());
  }

  /**
   * Always resolves against the central root repository, whatever the modifiable location is.
   */
  @Override
  public URL createUrlInRootRepository(String fileName) {
    URL repositoryUrl = getRepositoryUrl(RepositoryReference.CENTRAL_ROOT_REPOSITORY);
    return FileUtilities.createUrl(repositoryUrl, fileName);
  }
}
