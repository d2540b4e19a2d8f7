/*
 * Serves user-management requests on the server by delegating login, logout, user and group
 * listing and password changes to the platform's user manager. It also filters repository content
 * through each user's authorizations: getRepository keeps only the data-source categories the user
 * may execute and their data sources, and getAllowedFeatures and listTemplates filter services and
 * templates the same way. Saving items or templates writes a user authorization object through the
 * user's CadenzaUserAuthorization and registers it with the user manager. The allDataSources field
 * is assigned only in reload, so reload must run before getRepository.
 */
package de.gallanix.cadenza.core.usermanagement;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.ITemplateList;
import de.gallanix.cadenza.core.businessobject.TemplateDescription;
import de.gallanix.cadenza.core.businessobject.TemplateList;
import de.gallanix.cadenza.core.config.features.CadenzaConfigurationFeatureType;
import de.gallanix.cadenza.core.config.features.DefaultCadenzaConfigurationFeatureSet;
import de.gallanix.cadenza.core.config.features.ICadenzaConfigurationFeatureSet;
import de.gallanix.cadenza.core.data.INamedId;
import de.gallanix.cadenza.core.objecttype.NavigatorObjectType;
import de.gallanix.cadenza.core.repository.ICadenzaRepository;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategories;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.categories.IDataSourceCategories;
import de.gallanix.cadenza.core.repository.datasource.CategorizedDataSources;
import de.gallanix.cadenza.core.repository.datasource.ICategorizedDataSources;
import de.gallanix.cadenza.core.repository.repositories.CadenzaRepositories;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.server.CadenzaRepositoryManager;
import de.gallanix.cadenza.core.server.CadenzaRepositoryMapManager;
import de.gallanix.cadenza.core.usermanagement.authorization.UserManagementPermission;
import de.gallanix.lib.auth.db.DBException;
import de.gallanix.lib.auth.security.IObject;
import de.gallanix.lib.auth.security.LoginFailedException;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.sqlgenerator.functionparser.IFunctionTransformer;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * {@link MultiCadenzaUserManagement} is the server-side implementation of the
 * user management interface {@link ICadenzaUserManagement}.
 */
public class MultiCadenzaUserManagement extends AbstractCadenzaUserManagement {

  private static final Logger logger = Logging.getLogger(MultiCadenzaUserManagement.class);

  /**
   * Data sources of every category, rebuilt by reload via parseDataSources;
   * getDataSourcesForCategories reads from it, so it is null until reload has run.
   */
  private ICategorizedDataSources allDataSources;

  /**
   * Uses the central location and the repository manager's central map manager.
   */
  public MultiCadenzaUserManagement(final ICadenzaPlatform platform) {
    this(platform, RepositoryLocation.CENTRAL, platform
        .getServerData()
        .getRepositoryManager()
        .getCentralRepositoryMapManager());
  }

  public MultiCadenzaUserManagement(
      final ICadenzaPlatform platform,
      final RepositoryLocation repositoryLocation,
      final CadenzaRepositoryMapManager repositoryMapManager) {
    super(platform, repositoryLocation, repositoryMapManager);
  }

  /**
   * Looked up from the platform on every call rather than held in a field, so each call uses
   * whatever user manager the server data returns at that moment.
   */
  protected ICadenzaUserManager getUserManager() {
    return getPlatform().getServerData().getUserManager();
  }

  @Override
  public IUserData login(final String username, final String password) throws LoginFailedException {
    return getUserManager().login(username, password);
  }

  @Override
  public IUserData loginAnonymous() throws LoginFailedException {
    return getUserManager().loginAnonymous();
  }

  @Override
  public void logout(final int userId) {
    getUserManager().logout(userId);
  }

  @Override
  public IObjectPermissions getObjectPermissions(
      final int userId,
      final String authorizationType) {
    try {
      return new UserObjectTypePermissions(getUserManager()
          .getUserAuthorization(userId), authorizationType);
    }
    catch (final LoginLostException e) {
      // This method does not declare LoginLostException, so it is rethrown wrapped in an unchecked
      // RuntimeException.
      throw new RuntimeException(e);
    }
  }

  @Override
  public ICadenzaRepositories getRepository(final int userId) throws LoginLostException {
    final CadenzaRepositoryManager repositoryManager =
        getPlatform().getServerData().getRepositoryManager();
    final ICadenzaRepositoryMap repositoryMap =
        getRepositoryMapManager().getRepositoryMap();
    final ICadenzaObjectTypeList businessObjectTypeList =
        getRepositoryMapManager().getCadenzaObjectTypes();
    final IDataSourceCategories allCategories =
        repositoryManager.getDataSourceCategories();
    // Categories are restricted first so that data sources are collected only for categories the
    // user may execute.
    final IDataSourceCategories categories = getExecutableCategories(userId, allCategories);
    final IFunctionTransformer functionParser = repositoryManager.getFunctionTransformer();

    final ICategorizedDataSources dataSources = getDataSourcesForCategories(categories);
    // Only the categories and data sources depend on userId; the object types, repository map and
    // function transformer are the same for every caller.
    return new CadenzaRepositories(
        dataSources,
        businessObjectTypeList,
        repositoryMap,
        categories,
        functionParser);
  }

  /**
   * Keeps, in their original order, the categories whose names the user holds EXECUTE on for the
   * "Category" object type. If none match, the default category alone is made available so the
   * list is never empty, but it stays the default only when the user may execute it. Example: with
   * categories A (default) and B and permission only on B, the available list is [B] and the
   * default is null. With no permissions at all, the available list is [A] and the default is
   * still null.
   */
  private IDataSourceCategories getExecutableCategories(
      final int userId,
      final IDataSourceCategories allCategories) throws LoginLostException {
    final CadenzaUserAuthorization authorization = getUserManager().getUserAuthorization(userId);
    final Set<String> executableCategoryNames =
        authorization.getObjectNames(
            "Category",
            UserManagementPermission.EXECUTE);
    final List<DataSourceCategory> executableCategories = new ArrayList<DataSourceCategory>();
    for (int i = 0; i < allCategories.getCategoryCount(); i++) {
      final DataSourceCategory category = allCategories.getCategory(i);
      if (executableCategoryNames.contains(category.getName())) {
        executableCategories.add(category);
      }
    }
    if (executableCategories.isEmpty()) {
      executableCategories.add(allCategories.getDefaultCategory());
    }
    final DataSourceCategory[] availableCategories =
        executableCategories.toArray(new DataSourceCategory[executableCategories.size()]);
    DataSourceCategory defaultCategory = allCategories.getDefaultCategory();
    if (!executableCategoryNames.contains(defaultCategory.getName())) {
      defaultCategory = null;
    }
    return new DataSourceCategories(availableCategories, defaultCategory);
  }

  /**
   * Categories missing from allDataSources are skipped, so a category without data sources adds
   * nothing instead of failing.
   */
  private ICategorizedDataSources getDataSourcesForCategories(
      final IDataSourceCategories categories) {
    final CategorizedDataSources dataSources = new CategorizedDataSources();
    for (int i = 0; i < categories.getCategoryCount(); i++) {
      final String categoryName = categories.getCategory(i).getName();
      if (allDataSources.isCategoryAvailable(categoryName)) {
        dataSources.addDataSources(categoryName, allDataSources
            .getDataSources(categoryName));
      }
    }
    return dataSources;
  }

  @Override
  public ICadenzaConfigurationFeatureSet getAllowedFeatures(final int userId) throws LoginLostException {
    final CadenzaUserAuthorization userAuthorization = getUserManager().getUserAuthorization(userId);
    final Set<String> names =
        userAuthorization.getObjectNames(
            "Service",
            UserManagementPermission.EXECUTE);
    if (userAuthorization.isAdministrator()) {
      names.add(CadenzaConfigurationFeatureType.RELOAD_REPOSITORY.getName());
    }
    final List<CadenzaConfigurationFeatureType> features =
        new ArrayList<CadenzaConfigurationFeatureType>();
    for (final String name : names) {
      final CadenzaConfigurationFeatureType featureType = CadenzaConfigurationFeatureType.getByName(name);
      if (featureType != null) {
        features.add(featureType);
      }
    }
    return new DefaultCadenzaConfigurationFeatureSet(features.toArray(new CadenzaConfigurationFeatureType[features
        .size()]));
  }

  @Override
  public IRepositoryItemKey saveToRepositoryWithInternalName(
      final IUserData userData,
      final int groupId,
      final NavigatorObjectType objectType,
      final String repositoryName,
      final String name,
      final byte[] xmlData) throws RemoteException, IOException, LoginLostException {
    try {
      // The item is saved before any authorization is written, so a DBException below leaves the
      // saved item without its authorization object.
      final IRepositoryItemKey itemRef =
          saveToRepository(objectType, repositoryName, name, xmlData);
      // The cast requires userData to be a DefaultAccessManagerUserData; any other IUserData fails
      // here with a ClassCastException.
      final DefaultAccessManagerUserData accessManagerUserData = (DefaultAccessManagerUserData) userData;
      final int userId = accessManagerUserData.getUserId();
      final int defaultGroupId = accessManagerUserData.getDefaultGroupId();
      // EXECUTE is the only permission recorded for the new object, and the returned IObject is
      // then registered with the user manager as well.
      final IObject object =
          getUserManager()
              .getUserAuthorization(userId)
              .saveObjectUserAuthorization(
                  defaultGroupId,
                  groupId,
                  itemRef,
                  objectType.getName(),
                  new UserManagementPermission[] { UserManagementPermission.EXECUTE });
      getUserManager().addUserAuthorizationObject(
          userId,
          defaultGroupId,
          groupId,
          object);
      return itemRef;
    }
    catch (final DBException e) {
      // A database failure is logged and reported to the caller as an IOException.
      logger.error(e);
      throw new IOException(e);
    }
  }

  @Override
  public synchronized void reload() throws DisyIOException {
    getUserManager().reload();
    getPlatform().getServerData().getRepositoryManager().reload();
    allDataSources = parseDataSources();
  }

  @Override
  public ISavedTemplateData[] listTemplates(
      final int userId,
      final ICadenzaObjectType objectType) throws LoginLostException {
    checkTemplatePersistenceEnabled(objectType);
    final String repositoryName = objectType.getRepositoryName();
    // The repository comes from the user's filtered view built by getRepository, so category
    // restrictions apply before templates are looked up.
    final ICadenzaRepository repository =
        getRepository(userId).getRepositoryMap().getRepository(repositoryName);
    final ITemplateList list =
        repository.getTemplateListMap().getTemplateList(objectType.getDescription());
    // Templates are grouped by type because each type has its own authorization object type; the
    // HashMap has no defined order, so the order across types in the result is unspecified.
    final Map<TemplateType, TemplateList> templateListsByType = getTemplateListsByType(list);
    final List<ISavedTemplateData> templateDataList = new ArrayList<ISavedTemplateData>();
    for (final TemplateType templateType : templateListsByType.keySet()) {
      final TemplateList templateList = templateListsByType.get(templateType);
      templateDataList.addAll(getAuthorizedTemplateData(
          userId,
          templateType,
          templateList));
    }
    return templateDataList.toArray(new ISavedTemplateData[templateDataList.size()]);
  }

  /**
   * Creates a TemplateList for a type the first time it appears and keeps the original order
   * within each list; e.g. types X, Y, X give X→[1st, 3rd] and Y→[2nd].
   */
  private Map<TemplateType, TemplateList> getTemplateListsByType(final ITemplateList list) {
    final Map<TemplateType, TemplateList> templateListsByType = new HashMap<TemplateType, TemplateList>();
    for (int i = 0; i < list.size(); i++) {
      final ITemplateDescription templateDescription = list.getTemplateDescription(i);
      final TemplateType templateType = templateDescription.getTemplateType();
      if (!templateListsByType.containsKey(templateType)) {
        templateListsByType.put(templateType, new TemplateList());
      }
      templateListsByType.get(templateType).addTemplate(list
          .getTemplateDescription(i));
    }
    return templateListsByType;
  }

  /**
   * Returns only templates that are both in templateList and among the objects the user may
   * execute for the type's authorization type, matched by item key. Each match gets its
   * description attached, and authorized objects whose key is not in the list are dropped.
   */
  private List<SavedTemplateData> getAuthorizedTemplateData(
      final int userId,
      final TemplateType templateType,
      final TemplateList templateList) throws LoginLostException {
    final Map<IRepositoryItemKey, ITemplateDescription> allTemplateDescriptionMap =
        new HashMap<IRepositoryItemKey, ITemplateDescription>();
    for (int j = 0; j < templateList.size(); j++) {
      final ITemplateDescription templateDescription = templateList.getTemplateDescription(j);
      allTemplateDescriptionMap.put(
          templateDescription.getItemKey(),
          templateDescription);
    }
    final CadenzaUserAuthorization userAuth = getUserManager().getUserAuthorization(userId);
    final String objectTypeName = templateType.getUserAuthorizationType();
    final SavedTemplateData[] datas =
        userAuth.listObjects(objectTypeName, UserManagementPermission.EXECUTE);
    final List<SavedTemplateData> templateDataList = new ArrayList<SavedTemplateData>();

    for (final SavedTemplateData element : datas) {
      // The cast requires the stored descriptions to be TemplateDescription instances.
      final TemplateDescription authorizedDescription =
          (TemplateDescription) allTemplateDescriptionMap.get(element.getItemKey());
      if (authorizedDescription != null) {
        element.setTemplateDescription(authorizedDescription);
        templateDataList.add(element);
      }
    }
    return templateDataList;
  }

  /**
   * Writes the template's authorization object with EXECUTE, wrapping a DBException as
   * DisyIOException, then registers it with the user manager. The object's id becomes the saved
   * template's user-management id.
   */
  @Override
  protected ISavedTemplateData createSavedTemplateData(
      final int userId,
      final int groupId,
      final int access,
      final ITemplateDescription templateDescription,
      final RepositoryItemKey templateRef) throws LoginLostException, DisyIOException {
    final CadenzaUserAuthorization userAuth = getUserManager().getUserAuthorization(userId);
    final IObject object;
    try {
      object =
          userAuth.saveObjectUserAuthorization(
              groupId,
              access,
              templateDescription.getItemKey(),
              templateDescription.getTemplateType().getUserAuthorizationType(),
              new UserManagementPermission[] { UserManagementPermission.EXECUTE });
    }
    catch (final DBException e) {
      throw new DisyIOException(e);
    }
    getUserManager().addUserAuthorizationObject(userId, groupId, access, object);
    return new SavedTemplateData(object.getId().intValue(), templateRef, templateDescription);
  }

  @Override
  protected void deleteTemplateUserAuthorization(
      final int userId,
      final ISavedTemplateData templateData) throws DBException, LoginLostException {
    final String objectType = templateData.getTemplateDescription().getTemplateType().getUserAuthorizationType();
    // The type id is resolved from the same objectType name that is used for the authorization
    // delete, so both the delete and the user-manager removal refer to one type.
    final Integer typeId = getUserManager().getTypeID(objectType);
    getUserManager().getUserAuthorization(userId).deleteObjectUserAuthorization(
        templateData.getUserManagementId(),
        objectType);
    getUserManager().removeUserAuthorizationObject(
        typeId,
        new Integer(templateData.getUserManagementId()));
  }

  @Override
  public INamedId[] getUsers() {
    return getUserManager().getUsers();
  }

  @Override
  public INamedId[] getGroups() {
    return getUserManager().getGroups();
  }

  @Override
  public void setPassword(final int userId, final String password) throws DBException {
    // userId is boxed for the manager's Integer parameter, and a DBException from the update
    // propagates unchanged.
    final ICadenzaUserManager userManager = getUserManager();
    userManager.updateUserPassword(Integer.valueOf(userId), password);
  }

}
