/*
 * Runs user management with no access control. Every login, named or anonymous, returns the single
 * NoUserManagementUserData instance, and logout does nothing. User and group lists are empty, and
 * all configuration features are allowed. Object permission lookups and password changes throw.
 * The shared repository state is built by reload() and held in one field, which stays null until
 * reload has run, so getRepository and listTemplates depend on it. Saving drops the user data and
 * access arguments and forwards to the inherited saveToRepository.
 */
package de.gallanix.cadenza.core.usermanagement;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.ITemplateList;
import de.gallanix.cadenza.core.config.ApplicationMode;
import de.gallanix.cadenza.core.config.features.ICadenzaConfigurationFeatureSet;
import de.gallanix.cadenza.core.data.INamedId;
import de.gallanix.cadenza.core.objecttype.NavigatorObjectType;
import de.gallanix.cadenza.core.repository.ICadenzaRepository;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.categories.IDataSourceCategories;
import de.gallanix.cadenza.core.repository.datasource.ICategorizedDataSources;
import de.gallanix.cadenza.core.repository.repositories.CadenzaRepositories;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.server.CadenzaRepositoryManager;
import de.gallanix.cadenza.core.server.CadenzaRepositoryMapManager;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.sqlgenerator.functionparser.IFunctionTransformer;

import java.io.IOException;
import java.rmi.RemoteException;

public class SingleCadenzaUserManagement extends AbstractCadenzaUserManagement {

  private ICadenzaRepositories repository;

  public SingleCadenzaUserManagement(
      ICadenzaPlatform platform, RepositoryLocation repositoryLocation, CadenzaRepositoryMapManager repositoryMapManager) {
    super(platform, repositoryLocation, repositoryMapManager);
  }

  /**
   * The name and password are ignored, so any credentials succeed.
   */
  @Override
  public IUserData login(String userName, String password) {
    return loginAnonymous();
  }

  @Override
  public IUserData loginAnonymous() {
    return NoUserManagementUserData.INSTANCE;
  }

  @Override
  public void logout(int userId) {
  }

  @Override
  public IObjectPermissions getObjectPermissions(int userId, String objectType) {
    // Throws instead of returning permissions, so callers must not ask for object permissions in
    // this mode.
    throw new IllegalStateException("Not permitted without access management.");
  }

  @Override
  public IRepositoryItemKey saveToRepositoryWithInternalName(
      IUserData userData, int access, NavigatorObjectType type, String repositoryName, String internalName, byte[] xmlBytes)
      throws RemoteException, IOException {
    return saveToRepository(type, repositoryName, internalName, xmlBytes);
  }

  /**
   * The user id is ignored, so every caller shares the same repositories object.
   */
  @Override
  public ICadenzaRepositories getRepository(int userId) {
    return repository;
  }

  public ICadenzaRepositories getRepository() {
    return repository;
  }

  @Override
  protected ISavedTemplateData createSavedTemplateData(
      int userId, int groupId, int access, ITemplateDescription templateDescription, RepositoryItemKey templateKey) {
    // User, group and access are dropped. The id is fixed at 0 and the writable flag takes the
    // constructor default of true.
    return new SavedTemplateData(0, templateKey, templateDescription);
  }

  @Override
  public void reload() throws DisyIOException {
    CadenzaRepositoryManager repositoryManager = getPlatform().getServerData().getRepositoryManager();
    ApplicationMode applicationMode = getPlatform().getEnvironment().getApplicationMode();
    // This is true only when the application acts as both client and server at once.
    boolean clientServer = applicationMode.isClient() && applicationMode.isServer();
    // The repository manager reload is skipped only for a combined client-server application with
    // a local repository location. For example, client-server with a local location skips it,
    // while server-only with a local location reloads.
    if (!clientServer || !getRepositoryLocation().isLocal()) {
      repositoryManager.reload();
    }
    if (getRepositoryLocation().isLocal()) {
      getRepositoryMapManager().reload();
    }
    // Data sources stay null for a local location and are parsed only for a non-local one. The
    // null is passed on unchanged to CadenzaRepositories.
    ICategorizedDataSources dataSources = null;
    if (!getRepositoryLocation().isLocal()) {
      dataSources = parseDataSources();
    }
    // These values are read after the reloads above, so they reflect the reloaded state.
    ICadenzaRepositoryMap repositories = getRepositoryMapManager().getRepositoryMap();
    ICadenzaObjectTypeList businessObjectTypes = getRepositoryMapManager().getCadenzaObjectTypes();
    IDataSourceCategories categories = repositoryManager.getDataSourceCategories();
    IFunctionTransformer functionTransformer = repositoryManager.getFunctionTransformer();
    // Replaces the repositories object as a whole. References already obtained from getRepository
    // keep pointing at the previous instance.
    this.repository = new CadenzaRepositories(
        dataSources,
        businessObjectTypes,
        repositories,
        categories,
        functionTransformer);
  }

  @Override
  public ISavedTemplateData[] listTemplates(int userId, ICadenzaObjectType objectType) {
    // The persistence check runs before any repository lookup.
    checkTemplatePersistenceEnabled(objectType);
    String repositoryName = objectType.getRepositoryName();
    // Relies on reload() having set the repository field. The object type's repository name
    // selects which repository is searched.
    ICadenzaRepository cadenzaRepository = getRepository().getRepositoryMap().getRepository(repositoryName);
    ITemplateList list = cadenzaRepository.getTemplateListMap().getTemplateList(objectType.getDescription());
    // The array matches the template list's size, so an empty list yields an empty array.
    ISavedTemplateData[] datas = new ISavedTemplateData[list.size()];
    for(int i = 0; i < list.size(); i++) {
      ITemplateDescription templateDescription = list.getTemplateDescription(i);
      // Each entry gets id -1, unlike the 0 used in createSavedTemplateData. Its new key combines
      // the object type's repository name, this manager's location and only the item name from the
      // template's own key.
      datas[i] = new SavedTemplateData(
          -1,
          new RepositoryItemKey(
              repositoryName,
              getRepositoryLocation(),
              templateDescription.getItemKey().getItemName()),
          templateDescription);
    }
    return datas;
  }

  @Override
  protected void deleteTemplateUserAuthorization(int userId, ISavedTemplateData templateData) {
  }

  @Override
  public ICadenzaConfigurationFeatureSet getAllowedFeatures(int userId) {
    return ICadenzaConfigurationFeatureSet.ALL_FEATURES;
  }

  @Override
  public INamedId[] getUsers() {
    // Returns zero-length arrays rather than null, so callers can iterate without a check.
    return new INamedId[0];
  }

  @Override
  public INamedId[] getGroups() {
    return new INamedId[0];
  }

  @Override
  public void setPassword(int userId, String password) {
    // Throws UnsupportedOperationException, whereas getObjectPermissions throws
    // IllegalStateException.
    throw new UnsupportedOperationException("Not permitted without access management.");
  }

}
