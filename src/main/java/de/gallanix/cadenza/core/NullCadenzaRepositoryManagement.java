/*
 * Stands in for repository management when no repository exists. Methods that store, delete or
 * list templates, tree items or repository names throw IllegalStateException with one shared
 * message. Lookups return empty arrays, null, false or true. Login yields anonymous user data,
 * getRepository builds a fresh structure that holds only a root repository, and the only state is
 * the license passed to the constructor.
 */
package de.gallanix.cadenza.core;

import de.gallanix.cadenza.api.template.IRepositoryObjectType;
import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.CadenzaObjectTypeList;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.config.features.ICadenzaConfigurationFeatureSet;
import de.gallanix.cadenza.core.data.INamedId;
import de.gallanix.cadenza.core.license.ICadenzaLicense;
import de.gallanix.cadenza.core.objecttype.NavigatorObjectType;
import de.gallanix.cadenza.core.repository.CadenzaRepository;
import de.gallanix.cadenza.core.repository.ICadenzaRepository;
import de.gallanix.cadenza.core.repository.IRepositoryTreeDescription;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.RepositoryTreeDescription;
import de.gallanix.cadenza.core.repository.categories.NullDataSourceCategories;
import de.gallanix.cadenza.core.repository.datasource.CategorizedDataSources;
import de.gallanix.cadenza.core.repository.itemdata.IRepositoryItemData;
import de.gallanix.cadenza.core.repository.management.ICadenzaRepositoryManagement;
import de.gallanix.cadenza.core.repository.management.IRepositoryTreeContainer;
import de.gallanix.cadenza.core.repository.persistence.file.IRepositoryFileFactory;
import de.gallanix.cadenza.core.repository.repositories.CadenzaRepositories;
import de.gallanix.cadenza.core.repository.repositories.CadenzaRepositoryMap;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;
import de.gallanix.cadenza.core.repository.repositories.RepositoryItemPath;
import de.gallanix.cadenza.core.template.file.RepositoryFileInfo;
import de.gallanix.cadenza.core.usermanagement.IObjectPermissions;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import de.gallanix.cadenza.core.usermanagement.IUserData;
import de.gallanix.cadenza.core.usermanagement.NoUserManagementUserData;
import de.gallanix.lib.sqlgenerator.functionparser.NullFunctionTransformer;

import java.util.HashMap;

public class NullCadenzaRepositoryManagement implements ICadenzaRepositoryManagement {

  /**
   * One message string shared by each throwing method, so callers see the same text whichever
   * operation failed.
   */
  private static final String NO_REPOSITORY_MESSAGE = "No repository available."; //$NON-NLS-1$
  /**
   * Kept unchanged and returned by getLicense; nothing else in the class writes it.
   */
  private final ICadenzaLicense license;

  public NullCadenzaRepositoryManagement(ICadenzaLicense license) {
    this.license = license;
  }

  @Override
  public void deleteFromRepositoryTree(RepositoryItemPath repositoryItemPath) {
    // IllegalStateException is unchecked, so it travels through callers that do not catch it.
    throw new IllegalStateException(NO_REPOSITORY_MESSAGE);
  }

  @Override
  public void saveRepositoryTree(IRepositoryTreeDescription sourceItem, IRepositoryTreeContainer rawNode, String authorId) {
    throw new IllegalStateException(NO_REPOSITORY_MESSAGE);
  }

  @Override
  public IRepositoryItemKey[] getRepositoryTreeItemKeys(String itemPath, NavigatorTreeType viewerType) {
    // An empty array rather than null, so callers can iterate without a null check.
    return new IRepositoryItemKey[0];
  }

  @Override
  public IObjectPermissions getObjectPermissions(int userId, String type) {
    // Callers must cope with a null permissions object.
    return null;
  }

  @Override
  public ICadenzaRepositories getRepository(int userId) {
    // Capacity 1 with load factor 1 fits exactly the single root entry added below without a
    // resize.
    final HashMap<String, ICadenzaRepository> repMap = new HashMap<String, ICadenzaRepository>(1, 1f);
    // userId is ignored; each call builds a new root repository under ROOT_REPOSITORY_NAME, with
    // null for the other parts and an empty map.
    final CadenzaRepository rootRepository = new CadenzaRepository(null, null, new RepositoryTreeDescription(
        ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME, null, null), null, new HashMap<>());
    repMap.put(ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME, rootRepository);
    // Wraps the one-entry map, marked CENTRAL, with empty data sources, an empty object type list,
    // null categories and a null function transformer.
    return new CadenzaRepositories(new CategorizedDataSources(), new CadenzaObjectTypeList(), new CadenzaRepositoryMap(repMap,
        RepositoryLocation.CENTRAL), new NullDataSourceCategories(), new NullFunctionTransformer());
  }

  @Override
  public IUserData login(String username, String password) {
    // Credentials are ignored: any username and password produce the same result as
    // loginAnonymous.
    return loginAnonymous();
  }

  @Override
  public IUserData loginAnonymous() {
    // Returns the shared INSTANCE, so every login yields the same user data object.
    return NoUserManagementUserData.INSTANCE;
  }

  @Override
  public void logout(int userId) {
    // no operation
  }

  @Override
  public void reload() {
    // no operation
  }

  @Override
  public void saveToRepositoryTree(RepositoryItemPath repositoryItemPath, String bytesReference, String application,
      String authorId, IRepositoryItemData domainObject) {
    throw new IllegalStateException(NO_REPOSITORY_MESSAGE);
  }

  @Override
  public IRepositoryItemKey saveToRepository(IUserData userData, int permission, NavigatorObjectType type, String path,
      byte[] bytes) {
    throw new IllegalStateException(NO_REPOSITORY_MESSAGE);
  }

  @Override
  public void saveToRepository(byte[] content, String repository, String[] blaPath) {
    throw new IllegalStateException(NO_REPOSITORY_MESSAGE);
  }

  @Override
  public String saveToRepositoryAndGenerateId(byte[] content, String repository, String[] blaPath, String filename,
      String extension) {
    throw new IllegalStateException(NO_REPOSITORY_MESSAGE);
  }

  @Override
  public IRepositoryItemKey saveToRepositoryWithInternalName(IUserData userData, int permission, NavigatorObjectType type,
      String path, String internalName, byte[] bytes) {
    throw new IllegalStateException(NO_REPOSITORY_MESSAGE);
  }

  @Override
  public void shutDown() {
    // no operation
  }

  @Override
  public boolean isAlive() {
    // Reports alive even though there is nothing to connect to.
    return true;
  }

  @Override
  public boolean exists(String path, NavigatorObjectType type, String name) {
    // Always false, consistent with a repository that holds only an empty root.
    return false;
  }

  @Override
  public byte[] loadTemplate(int templateId, ITemplateDescription templateDescription) {
    throw new IllegalStateException(NO_REPOSITORY_MESSAGE);
  }

  @Override
  public ISavedTemplateData saveTemplate(int templateId, int permission, int templateType, TemplateType nodeClass,
      ICadenzaObjectType nodeType, byte[] bytes, RepositoryFileInfo fileInfo) {
    throw new IllegalStateException(NO_REPOSITORY_MESSAGE);
  }

  @Override
  public ISavedTemplateData[] listTemplates(int userId, ICadenzaObjectType nodeType) {
    throw new IllegalStateException(NO_REPOSITORY_MESSAGE);
  }

  @Override
  public ITemplateDescription[] getAllTemplateDescriptions() {
    throw new IllegalStateException(NO_REPOSITORY_MESSAGE);
  }

  @Override
  public ICadenzaConfigurationFeatureSet getAllowedFeatures(int userId) {
    // Every user gets ALL_FEATURES, whatever the userId.
    return ICadenzaConfigurationFeatureSet.ALL_FEATURES;
  }

  @Override
  public void deleteTemplate(int userId, ISavedTemplateData savedTemplateData) {
    throw new IllegalStateException(NO_REPOSITORY_MESSAGE);
  }

  @Override
  public void updateTemplateProperties(int userId, ITemplateDescription templateDescription) {
    throw new IllegalStateException(NO_REPOSITORY_MESSAGE);
  }

  @Override
  public String[] getRepositoryNames() {
    throw new IllegalStateException(NO_REPOSITORY_MESSAGE);
  }

  @Override
  public ICadenzaObjectTypeList getCadenzaObjectTypeMap() {
    // Returns null here, whereas getRepository supplies a new, empty CadenzaObjectTypeList.
    return null;
  }

  @Override
  public INamedId[] getUsers() {
    // Empty arrays for users and groups, so callers can iterate with no null check.
    return new INamedId[0];
  }

  @Override
  public INamedId[] getGroups() {
    return new INamedId[0];
  }

  @Override
  public ICadenzaLicense getLicense() {
    return license;
  }

  @Override
  public byte[] loadFromRepository(IRepositoryObjectType repObjectType, String identifier) {
    // Returns null instead of throwing, unlike loadTemplate.
    return null;
  }

  @Override
  public IRepositoryItemKey saveToRepository(IRepositoryObjectType repObjectType, String repositoryFilePath, IRepositoryFileFactory factory,
      byte[] data) {
    // This overload returns null, while the other saveToRepository overloads throw
    // IllegalStateException.
    return null;
  }

  @Override
  public String[] getAllCategoryNames() {
    // Returns null, whereas getRepositoryNames throws.
    return null;
  }

  @Override
  public void setPassword(int userId, String password) {
    // no operation
  }
}
