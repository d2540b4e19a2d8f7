/*
 * Implements repository management for running without any repository. Most save, delete, template
 * and name-listing operations throw IllegalStateException with one shared message, while lookups
 * return empty arrays, null or false. Every login yields one shared anonymous user; logout,
 * reload, shutdown and password changes do nothing, and every user is allowed all configuration
 * features. getRepository builds a new in-memory repository set on each call, holding one empty
 * root repository, so code that walks repositories still gets a usable structure. The only state
 * is the license from the constructor, which getLicense returns as given.
 */
package de.gallanix.cadenza.core.usermanagement;

import de.gallanix.cadenza.api.template.IExtendedObjectType;
import de.gallanix.cadenza.api.template.IRepositoryObjectType;
import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.CadenzaObjectTypeId;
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
import de.gallanix.cadenza.core.repository.RepositoryReference;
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
import de.gallanix.lib.sqlgenerator.functionparser.NullFunctionTransformer;

import java.util.HashMap;

public class NullRepositoryManagement implements ICadenzaRepositoryManagement {

  /**
   * Kept only so that getLicense can return it; it is never read or checked anywhere else.
   */
  private final ICadenzaLicense license;

  public NullRepositoryManagement(ICadenzaLicense license) {
    this.license = license;
  }

  /**
   * One message shared by every throwing method, so all refused operations report the same text.
   */
  private static final String NO_REPOSITORY_MESSAGE = "No repository available.";

  @Override
  public void deleteFromRepositoryTree(RepositoryItemPath itemPath) {
    throw new IllegalStateException(NO_REPOSITORY_MESSAGE);
  }

  @Override
  public void saveRepositoryTree(
      IRepositoryTreeDescription repositoryTree,
      IRepositoryTreeContainer repositoryTreeContainer,
      String repositoryName) {
    throw new IllegalStateException(NO_REPOSITORY_MESSAGE);
  }

  @Override
  public IRepositoryItemKey[] getRepositoryTreeItemKeys(
      String type,
      NavigatorTreeType treeType) {
    // An empty array rather than null, so callers can loop over the result without a null check.
    return new IRepositoryItemKey[0];
  }

  @Override
  public IObjectPermissions getObjectPermissions(int userId, String objectType) {
    // No permissions object exists here, so callers receive null for any user and type.
    return null;
  }

  @Override
  public ICadenzaRepositories getRepository(int userId) {
    // Capacity 1 with load factor 1.0 holds the single root entry without a resize, since one
    // entry does not exceed the threshold of 1.
    final HashMap<String, ICadenzaRepository> repMap = new HashMap<String, ICadenzaRepository>(1, 1.0f);
    // The root repository is built from a tree description carrying only the root repository name;
    // a fresh instance is made per call, so one caller's result is not shared with another's.
    final CadenzaRepository rootRepository =
        new CadenzaRepository(null, null, new RepositoryTreeDescription(ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME, null, null), null,
            new HashMap<>());
    repMap.put(ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME, rootRepository);

    // The set combines empty data source and object type lists, the root-only map marked as the
    // central location, and NullDataSourceCategories and NullFunctionTransformer instances.
    return new CadenzaRepositories(new CategorizedDataSources(), new CadenzaObjectTypeList(),
        (new CadenzaRepositoryMap(repMap, RepositoryLocation.CENTRAL)), new NullDataSourceCategories(),
            new NullFunctionTransformer());
  }

  @Override
  public IUserAuthorization login(String userName, String password) {
    // Both user name and password are ignored, so any credentials give the anonymous user.
    return loginAnonymous();
  }

  @Override
  public IUserAuthorization loginAnonymous() {
    // Every login returns this same instance, so all sessions share one user identity.
    return NoUserManagementUserData.INSTANCE;
  }

  @Override
  public void logout(int userId) {
  }

  @Override
  public void reload() {
  }

  @Override
  public void saveToRepositoryTree(
      RepositoryItemPath itemPath,
      String repositoryName,
      String xmlDataSourceName,
      String savedName,
      IRepositoryItemData itemData) {
    throw new IllegalStateException(NO_REPOSITORY_MESSAGE);
  }

  @Override
  public IRepositoryItemKey saveToRepository(
      IUserData userData,
      int groupId,
      NavigatorObjectType type,
      String repositoryName,
      byte[] xmlBytes) {
    throw new IllegalStateException(NO_REPOSITORY_MESSAGE);
  }

  @Override
  public void saveToRepository(byte[] data, String repositoryName, String[] path) {
    throw new IllegalStateException(NO_REPOSITORY_MESSAGE);
  }

  @Override
  public String saveToRepositoryAndGenerateId(
      byte[] data,
      String repositoryName,
      String[] directoryPath,
      String fileMask,
      String fileEnding) {
    throw new IllegalStateException(NO_REPOSITORY_MESSAGE);
  }

  @Override
  public IRepositoryItemKey saveToRepositoryWithInternalName(
      IUserData userData,
      int publicGroupId,
      NavigatorObjectType type,
      String repositoryName,
      String internalName,
      byte[] xmlBytes) {
    throw new IllegalStateException(NO_REPOSITORY_MESSAGE);
  }

  @Override
  public void shutDown() {
  }

  @Override
  public boolean isAlive() {
    // Reports alive unconditionally, so liveness checks never fail for this class.
    return true;
  }

  @Override
  public boolean existsForWriting(
      String repositoryName,
      IExtendedObjectType objectType,
      String internalName) {
    // Nothing can be written, so this check never finds an existing item.
    return false;
  }

  @Override
  public boolean exists(
      RepositoryReference repositoryReference,
      IExtendedObjectType objectType,
      String internalName) {
    // No item exists for any reference, type or name.
    return false;
  }

  @Override
  public byte[] loadTemplate(int userId, ITemplateDescription<?> templateDescription) {
    throw new IllegalStateException(NO_REPOSITORY_MESSAGE);
  }

  @Override
  public ISavedTemplateData saveTemplate(
      int userId,
      int groupId,
      int public_,
      TemplateType type,
      String repositoryName,
      CadenzaObjectTypeId selectorKey,
      byte[] data,
      RepositoryFileInfo fileInfo) {
    throw new IllegalStateException(NO_REPOSITORY_MESSAGE);
  }

  @Override
  public void updateTemplateProperties(int userId, ITemplateDescription<?> templateDescription) {
    throw new IllegalStateException(NO_REPOSITORY_MESSAGE);
  }

  @Override
  public ISavedTemplateData[] listTemplates(int userId, ICadenzaObjectType objectType) {
    throw new IllegalStateException(NO_REPOSITORY_MESSAGE);
  }

  @Override
  public ITemplateDescription<?>[] getAllTemplateDescriptions() {
    throw new IllegalStateException(NO_REPOSITORY_MESSAGE);
  }

  @Override
  public ICadenzaConfigurationFeatureSet getAllowedFeatures(int userId) {
    // There is no per-user restriction: the user id is ignored and the full feature set is
    // returned.
    return ICadenzaConfigurationFeatureSet.ALL_FEATURES;
  }

  @Override
  public void deleteTemplate(int userId, ISavedTemplateData templateData) {
    throw new IllegalStateException(NO_REPOSITORY_MESSAGE);
  }

  @Override
  public String[] getRepositoryNames() {
    throw new IllegalStateException(NO_REPOSITORY_MESSAGE);
  }

  @Override
  public ICadenzaObjectTypeList getCadenzaObjectTypeMap() {
    // Returns null, unlike getRepository, which builds an empty CadenzaObjectTypeList.
    return null;
  }

  @Override
  public INamedId[] getUsers() {
    // No users exist, so the list is empty rather than null.
    return new INamedId[0];
  }

  @Override
  public INamedId[] getGroups() {
    // No groups exist, so the list is empty rather than null.
    return new INamedId[0];
  }

  @Override
  public ICadenzaLicense getLicense() {
    return license;
  }

  @Override
  public byte[] loadFromRepository(IRepositoryObjectType type, String internalName) {
    // Returns null instead of throwing, unlike loadTemplate.
    return null;
  }

  @Override
  public IRepositoryItemKey saveToRepository(
      IRepositoryObjectType type,
      String repositoryName,
      IRepositoryFileFactory fileFactory,
      byte[] data) {
    // Returns null instead of throwing, unlike the other saveToRepository overloads.
    return null;
  }

  @Override
  public String[] getAllCategoryNames() {
    // Null rather than an empty array, so callers must check for null before iterating.
    return null;
  }

  @Override
  public void setPassword(int userId, String password) {
  }
}
