/*
 * Joins a central and a local repository management backend behind one interface. Reads that list
 * things ask both sides and put the central entries before the local ones. Repositories of the
 * same name are merged: template lists are joined, and a saved local folder tree is laid over the
 * central tree. Saves, deletes and template edits go only to the local backend. Login, users,
 * groups, license, permissions, features and password changes go only to the central backend.
 * Loads either try central first and fall back to local, or pick the side from the item's
 * repository location.
 */
package de.gallanix.cadenza.core.repository.management;

import de.gallanix.cadenza.api.template.IRepositoryObjectType;
import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.CadenzaObjectTypeId;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.ITemplateList;
import de.gallanix.cadenza.core.businessobject.TemplateListMap;
import de.gallanix.cadenza.core.config.features.ICadenzaConfigurationFeatureSet;
import de.gallanix.cadenza.core.data.INamedId;
import de.gallanix.cadenza.core.environment.IEnvironment;
import de.gallanix.cadenza.core.license.ICadenzaLicense;
import de.gallanix.cadenza.core.license.LicenseException;
import de.gallanix.cadenza.core.objecttype.NavigatorObjectType;
import de.gallanix.cadenza.core.repository.CadenzaRepository;
import de.gallanix.cadenza.core.repository.ICadenzaRepository;
import de.gallanix.cadenza.core.repository.IFolderItem;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.IRepositoryTreeDescription;
import de.gallanix.cadenza.core.repository.RepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.RepositoryTreeDescription;
import de.gallanix.cadenza.core.repository.itemdata.IRepositoryItemData;
import de.gallanix.cadenza.core.repository.persistence.file.IRepositoryFileFactory;
import de.gallanix.cadenza.core.repository.repositories.CadenzaRepositories;
import de.gallanix.cadenza.core.repository.repositories.CadenzaRepositoryMap;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.repository.repositories.IRepositoryDescriptor;
import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;
import de.gallanix.cadenza.core.repository.repositories.RepositoryItemPath;
import de.gallanix.cadenza.core.template.file.RepositoryFileInfo;
import de.gallanix.cadenza.core.usermanagement.IObjectPermissions;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import de.gallanix.cadenza.core.usermanagement.IUserData;
import de.gallanix.cadenza.core.usermanagement.LoginLostException;
import de.gallanix.cadenza.core.usermanagement.ObjectNotFoundException;
import de.gallanix.lib.auth.db.DBException;
import de.gallanix.lib.auth.security.LoginFailedException;
import de.gallanix.lib.io.DisyIOException;

import java.io.IOException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.gallanix.commons.core.util.ArrayUtilities;

/**
 * Holds no state of its own beyond the two backends, so every answer is computed fresh from their
 * current results on each call.
 */
public class CompositeCadenzaRepositoryManagement implements ICadenzaRepositoryManagement {

  /**
   * Backend that answers every user, login, license and feature question, and is asked first on
   * reads.
   */
  private final ICadenzaRepositoryManagement centralManagement;
  /**
   * Backend that takes every write of repository content; its entries follow the central ones in
   * merged results.
   */
  private final ICadenzaRepositoryManagement localManagement;

  public CompositeCadenzaRepositoryManagement(
      final ICadenzaRepositoryManagement centralManagement,
      final ICadenzaRepositoryManagement localManagement) {
    super();
    this.localManagement = localManagement;
    this.centralManagement = centralManagement;
  }

  @Override
  public void shutDown() throws RemoteException {
    // Only the central server is shut down; the local backend gets no call here.
    centralManagement.shutDown();
  }

  @Override
  public boolean isAlive() throws RemoteException {
    // Liveness is judged by the central backend alone.
    return centralManagement.isAlive();
  }

  @Override
  public IRepositoryItemKey[] getRepositoryTreeItemKeys(String type, NavigatorTreeType treeType)
      throws RemoteException {
    // Both sides are asked with the same arguments, and the central keys come first in the result;
    // no check for keys present on both sides is made here.
    final IRepositoryItemKey[] centralObjectNames = centralManagement.getRepositoryTreeItemKeys(
        type, treeType);
    final IRepositoryItemKey[] localObjectNames = localManagement.getRepositoryTreeItemKeys(type,
        treeType);
    return ArrayUtilities.concat(centralObjectNames, localObjectNames);
  }

  @Override
  public void saveToRepositoryTree(
      RepositoryItemPath itemPath,
      String type,
      String itemName,
      String printName,
      IRepositoryItemData itemData) throws RemoteException {
    // Content writes go only to the local backend, so central repositories are never changed
    // through this class.
    localManagement.saveToRepositoryTree(itemPath, type, itemName, printName, itemData);
  }

  @Override
  public void deleteFromRepositoryTree(RepositoryItemPath itemPath) throws RemoteException {
    localManagement.deleteFromRepositoryTree(itemPath);
  }

  @Override
  public void saveRepositoryTree(
      final IRepositoryTreeDescription repositoryTree,
      final IRepositoryTreeContainer repositoryTreeFoo,
      final String repositoryName) throws RemoteException {
    // The given container and repository name are passed on unchanged to the local backend.
    localManagement.saveRepositoryTree(repositoryTree, repositoryTreeFoo, repositoryName);
  }

  @Override
  public ITemplateDescription[] getAllTemplateDescriptions() throws RemoteException {
    // Central descriptions come first, then local ones, as in getRepositoryTreeItemKeys.
    final ITemplateDescription[] centralDescriptions = centralManagement.getAllTemplateDescriptions();
    final ITemplateDescription[] localDescriptions = localManagement.getAllTemplateDescriptions();
    return ArrayUtilities.concat(centralDescriptions, localDescriptions);
  }

  @Override
  public IUserData login(String userName, String password) throws RemoteException,
      LoginFailedException, LicenseException {
    // Authentication is central only; the user id it hands out is later passed unchanged to the
    // local backend as well, in getRepository and listTemplates.
    return centralManagement.login(userName, password);
  }

  @Override
  public IUserData loginAnonymous() throws RemoteException, LoginFailedException, LicenseException {
    return centralManagement.loginAnonymous();
  }

  @Override
  public void logout(int userId) throws RemoteException {
    // Only the central backend is told of the logout.
    centralManagement.logout(userId);
  }

  @Override
  public IObjectPermissions getObjectPermissions(int userId, String objectType)
      throws RemoteException {
    return centralManagement.getObjectPermissions(userId, objectType);
  }

  @Override
  public ICadenzaRepositories getRepository(int userId) throws LoginLostException, RemoteException {
    // Both backends are asked with the same user id, but only their repository maps are merged.
    // Data sources, object types, data source categories and the function transformer in the
    // result all come from the central side. The merged map is marked RepositoryLocation.LOCAL.
    final ICadenzaRepositories centralRepositories = centralManagement.getRepository(userId);
    final ICadenzaRepositories localRepositories = localManagement.getRepository(userId);

    final Map<String, ICadenzaRepository> compositeRepositories = mergeRepositoryMaps(
        centralRepositories.getRepositoryMap(), localRepositories.getRepositoryMap());

    return new CadenzaRepositories(centralRepositories.getDataSources(), centralRepositories.getCadenzaObjectTypes(), new CadenzaRepositoryMap(compositeRepositories, RepositoryLocation.LOCAL), centralRepositories.getDataSourceCategories(), centralRepositories.getFunctionTransformer());
  }


  /**
   * Builds the set of repository names from both maps and merges each name. For example, central
   * {A, B} and local {B} give A unchanged from central and B merged from both sides.
   */
  private Map<String, ICadenzaRepository> mergeRepositoryMaps(
      final ICadenzaRepositoryMap centralMap,
      final ICadenzaRepositoryMap localMap) {
    final Map<String, ICadenzaRepository> compositeMap = new HashMap<String, ICadenzaRepository>();
    final Set<String> repositoryNames = new HashSet<String>();
    repositoryNames.addAll(Arrays.asList(centralMap.getRepositoryNames()));
    repositoryNames.addAll(Arrays.asList(localMap.getRepositoryNames()));
    for (final String repName : repositoryNames) {
      compositeMap.put(repName, mergeRepositories(centralMap.getRepository(repName), localMap.getRepository(repName)));
    }
    return compositeMap;
  }

  /**
   * Returns the central repository as it is when the local side has none of that name. Otherwise
   * it merges the template lists, merges the folder trees if the local side has a tree, and keeps
   * the central theme tree and help.
   */
  private ICadenzaRepository mergeRepositories(
      final ICadenzaRepository centralRepository,
      final ICadenzaRepository localRepository) {
    if (localRepository == null) {
      return centralRepository;
    }
    final TemplateListMap mergedTypeMap = mergeCadenzaObjectTypeMaps(
        centralRepository.getTemplateListMap(), localRepository.getTemplateListMap());

    final IRepositoryTreeDescription centralRepositoryTree = centralRepository
        .getRepositoryTree();

    final IRepositoryTreeDescription mergedRepositoryTree;
    // With no local tree, the central tree object is used unchanged.
    if (localRepository.getRepositoryTree() == null) {
      mergedRepositoryTree = centralRepositoryTree;
    }
    else {
      // The merged tree's root takes its name, print name and meta description from the central
      // tree.
      final String repositoryName = centralRepository.getDescriptor().getName();
      mergedRepositoryTree = new RepositoryTreeDescription(
          repositoryName, centralRepositoryTree.getPrintName(),
          centralRepositoryTree.getMetaDescription());
      // A saved local tree holds the central items too, where the user put them: each such item
      // stands only there, as the central item.
      final Map<String, IFolderItem> centralItems = new HashMap<String, IFolderItem>();
      // Maps each leaf name anywhere in the central tree to its central item. This lets a local
      // leaf of the same name be replaced by the central object.
      collectItems(centralRepositoryTree, centralItems);
      final Map<String, IFolderItem> savedItems = new HashMap<String, IFolderItem>();
      // Only the names of the saved local tree's leaves are used, as savedNames. They tell which
      // central leaves to drop from their central position.
      collectItems(localRepository.getRepositoryTree(), savedItems);
      mergeFolderDescriptions(repositoryName, mergedRepositoryTree,
          centralRepositoryTree,
          localRepository.getRepositoryTree(), centralItems, savedItems.keySet());
    }
    // The descriptor always reports the central name. For URLs it picks the local descriptor when
    // the requested location is local, and the central one otherwise.
    return new CadenzaRepository(mergedTypeMap, new IRepositoryDescriptor() {
      @Override
      public String getName() {
        return centralRepository.getDescriptor().getName();
      }

      @Override
      public URL getRepositoryUrl(IEnvironment environment, RepositoryLocation location) {
        if (location.isLocal()) {
          return localRepository.getDescriptor().getRepositoryUrl(environment, location);
        }
        return centralRepository.getDescriptor().getRepositoryUrl(environment, location);
      }
    }, mergedRepositoryTree, centralRepository
        .getThemeNavigatorTree(),
        centralRepository.getHelp());
  }

  /**
   * For each object type id found in either map, the central templates are added before the local
   * ones. For example, central [a, b] and local [c] for one type give [a, b, c].
   */
  private TemplateListMap mergeCadenzaObjectTypeMaps(
      final TemplateListMap centralTypeMap,
      final TemplateListMap localTypeMap) {
    final TemplateListMap mergedTypeMap = new TemplateListMap();
    final Set<CadenzaObjectTypeId> objectTypeIds = new HashSet<CadenzaObjectTypeId>();
    objectTypeIds.addAll(Arrays.asList(centralTypeMap.getObjectTypeIds()));
    objectTypeIds.addAll(Arrays.asList(localTypeMap.getObjectTypeIds()));

    for (final CadenzaObjectTypeId objectTypeId : objectTypeIds) {
      addTemplates(mergedTypeMap, centralTypeMap, objectTypeId);
      addTemplates(mergedTypeMap, localTypeMap, objectTypeId);
    }
    return mergedTypeMap;
  }

  private void addTemplates(
      final TemplateListMap mergedTypeMap,
      final TemplateListMap typeMap,
      final CadenzaObjectTypeId objectTypeId) {
    // Copies the templates in index order, so their order within one side is kept.
    final ITemplateList templateList = typeMap.getTemplateList(objectTypeId);
    for (int i = 0; i < templateList.size(); i++) {
      mergedTypeMap.addTemplate(objectTypeId, templateList.getTemplateDescription(i));
    }
  }

  /** Puts the items (no folders) below the folder by name; the first of a name is kept. */
  private void collectItems(final IFolderItem folder, final Map<String, IFolderItem> items) {
    for (final IFolderItem item : folder.getItems()) {
      // Folders are walked into rather than stored, so the keys are leaf names from any depth,
      // visited depth first.
      if (item instanceof IRepositoryFolderDescription) {
        collectItems(item, items);
      }
      else if (!items.containsKey(item.getName())) {
        items.put(item.getName(), item);
      }
    }
  }

  /**
   * Recursive merge: the central items keep their order and position unless the saved local tree
   * holds them (savedNames), and local items are either merged into a same-named central folder or
   * appended after them, a local item that is a central one (centralItems) as the central item.
   */
  private void mergeFolderDescriptions(
      final String repositoryName,
      final IRepositoryFolderDescription newDescription,
      final IRepositoryFolderDescription centralDescription,
      final IRepositoryFolderDescription localDescription,
      final Map<String, IFolderItem> centralItems,
      final Set<String> savedNames) {
    // Central leaves that the saved local tree holds are dropped here, since they reappear where
    // the local tree puts them. Central folders always stay, so their contents can still be
    // merged. For example, central leaf r1 at the root, saved by the user in a local subfolder,
    // ends up only in that subfolder.
    final List<IFolderItem> items = new ArrayList<IFolderItem>();
    for (final IFolderItem centralItem : centralDescription.getItems()) {
      if (centralItem instanceof IRepositoryFolderDescription || !savedNames.contains(centralItem.getName())) {
        items.add(centralItem);
      }
    }
    // Local items are appended after the kept central items, and the finished list is then written
    // into newDescription in that order.
    addLocalItems(repositoryName, items, localDescription, centralItems, savedNames);
    addMergedItems(repositoryName, newDescription, items);
  }

  private void addLocalItems(
      final String repositoryName,
      final List<IFolderItem> items,
      final IRepositoryFolderDescription localDescription,
      final Map<String, IFolderItem> centralItems,
      final Set<String> savedNames) {
    for (final IFolderItem item : localDescription.getItems()) {
      // Folders merge with a same-named central folder, a local folder alone with an empty one, so
      // that the central items in it are taken as the central items. Any other local item (or a
      // folder named as a central item) is appended unless an item of that name stands there.
      final int itemIndex = indexOfMergeableItem(items, item);
      if (item instanceof IRepositoryFolderDescription
          && (itemIndex >= 0 || indexOfItemNamed(items, item.getName()) < 0)) {
        // Without a matching central folder, an empty folder with the local folder's name, print
        // name and meta description stands in on the central side. The recursion can then still
        // swap in central items by name.
        final IRepositoryFolderDescription centralFolderDescription = itemIndex >= 0
            ? (IRepositoryFolderDescription) items.get(itemIndex)
            : new RepositoryFolderDescription(repositoryName, item.getName(), item.getPrintName(),
                ((IRepositoryFolderDescription) item).getMetaDescription());
        // The merged folder takes its name, print name and meta description from the central side
        // when one exists.
        final IRepositoryFolderDescription mergedDescription = new RepositoryFolderDescription(
            repositoryName, centralFolderDescription.getName(),
            centralFolderDescription.getPrintName(),
            centralFolderDescription.getMetaDescription());
        // The same centralItems and savedNames are passed down, so the dropping and swapping of
        // leaves works at every depth.
        mergeFolderDescriptions(repositoryName, mergedDescription,
            centralFolderDescription, (IRepositoryFolderDescription) item, centralItems, savedNames);
        // A matched central folder is replaced in its own position, keeping the central order; an
        // unmatched local folder goes to the end.
        if (itemIndex >= 0) {
          items.set(itemIndex, mergedDescription);
        }
        else {
          items.add(mergedDescription);
        }
      }
      else if (indexOfItemNamed(items, item.getName()) < 0) {
        // When a central leaf of the same name exists anywhere in the central tree, that central
        // object is used in place of the local one.
        items.add(centralItems.containsKey(item.getName()) ? centralItems.get(item.getName()) : item);
      }
    }
  }

  /**
   * Compares names only, of folders and leaves alike, and returns the first match in list order,
   * or -1.
   */
  private int indexOfItemNamed(final List<IFolderItem> items, final String name) {
    for (int index = 0; index < items.size(); index++) {
      if (name.equals(items.get(index).getName())) {
        return index;
      }
    }
    return -1;
  }

  private void addMergedItems(
      final String repositoryName,
      final IRepositoryFolderDescription mergedDescription,
      final List<IFolderItem> items) {
    for (final IFolderItem item : items) {
      // Items are added in list order, which becomes their order in the merged folder.
      mergedDescription.addItem(repositoryName, item);
    }
  }

  /**
   * Only a folder can match, and only a central folder of the same name. A central leaf with that
   * name is passed over, so the result is -1 in that case.
   */
  private int indexOfMergeableItem(final List<IFolderItem> items, final IFolderItem item) {
    if (!(item instanceof IRepositoryFolderDescription)) {
      return -1;
    }
    for (int index = 0; index < items.size(); index++) {
      final IFolderItem existingItem = items.get(index);
      if (item.getName().equals(existingItem.getName())
          && (existingItem instanceof IRepositoryFolderDescription)) {
        return index;
      }
    }
    return -1;
  }

  @Override
  public IRepositoryItemKey saveToRepository(
      IUserData userData,
      int access,
      NavigatorObjectType type,
      String repositoryName,
      byte[] xmlBytes) throws RemoteException, IOException, LoginLostException {
    // Saved by the local backend only.
    return localManagement.saveToRepository(userData, access, type, repositoryName, xmlBytes);
  }

  @Override
  public byte[] loadFromRepository(IRepositoryObjectType type, String name) throws RemoteException,
      IOException, LoginLostException {
    // A non-null central result wins even when the local backend holds the same name; only null
    // falls back to local.
    final byte[] data = centralManagement.loadFromRepository(type, name);
    if (data != null) {
      return data;
    }
    return localManagement.loadFromRepository(type, name);
  }

  @Override
  public IRepositoryItemKey saveToRepository(
      final IRepositoryObjectType type,
      final String repositoryName,
      final IRepositoryFileFactory fileFactory,
      final byte[] xmlBytes) throws IOException, RemoteException {
    // This overload and the other save methods below all write through the local backend.
    return localManagement.saveToRepository(type, repositoryName, fileFactory, xmlBytes);
  }

  @Override
  public void saveToRepository(byte[] data, String repositoryName, String[] path)
      throws IOException {
    localManagement.saveToRepository(data, repositoryName, path);
  }

  @Override
  public String saveToRepositoryAndGenerateId(
      final byte[] data,
      final String repositoryName,
      final String[] directoryPath,
      final String prefix,
      final String extension) throws RemoteException, IOException {
    return localManagement.saveToRepositoryAndGenerateId(data, repositoryName, directoryPath,
        prefix, extension);
  }

  @Override
  public IRepositoryItemKey saveToRepositoryWithInternalName(
      IUserData userData,
      int access,
      NavigatorObjectType type,
      String repositoryName,
      String internalName,
      byte[] xmlBytes) throws RemoteException, IOException, LoginLostException {
    return localManagement.saveToRepositoryWithInternalName(userData, access, type, repositoryName,
        internalName, xmlBytes);
  }

  @Override
  public void reload() throws RemoteException, DisyIOException {
    // Central is reloaded first; if it throws, the local backend is not reloaded.
    centralManagement.reload();
    localManagement.reload();
  }

  @Override
  public ISavedTemplateData[] listTemplates(int userId, ICadenzaObjectType objectType)
      throws RemoteException, LoginLostException {
    // Each central entry is wrapped in place in the array the central backend returned, so
    // isDeletable and isWritable report false for it. Local entries stay unwrapped and follow the
    // central ones.
    final ISavedTemplateData[] centralData = centralManagement.listTemplates(userId, objectType);
    for (int i = 0; i < centralData.length; i++) {
      centralData[i] = new UnmodifiableTemplataData(centralData[i]);
    }
    final ISavedTemplateData[] localData = localManagement.listTemplates(userId, objectType);
    return ArrayUtilities.concat(centralData, localData);
  }

  @Override
  public byte[] loadTemplate(int userId, ITemplateDescription templateDescription)
      throws ObjectNotFoundException, LoginLostException, RemoteException {
    // Chooses the backend from the repository location in the template's item key: local when it
    // is local, central otherwise.
    if (templateDescription.getItemKey().getRepositoryReference().getRepositoryLocation()
        .isLocal()) {
      return localManagement.loadTemplate(userId, templateDescription);
    }
    return centralManagement.loadTemplate(userId, templateDescription);
  }

  @Override
  public ISavedTemplateData saveTemplate(
      final int userId,
      final int groupId,
      final int access,
      final TemplateType templateType,
      final ICadenzaObjectType objectType,
      final byte[] data,
      final RepositoryFileInfo fileInfo) throws LoginLostException, RemoteException,
      DisyIOException {
    // New templates are saved only to the local backend.
    return localManagement.saveTemplate(userId, groupId, access, templateType, objectType, data,
        fileInfo);
  }

  @Override
  public boolean exists(
      final String repositoryName,
      final NavigatorObjectType objectType,
      final String internalName) throws RemoteException {
    // Only the local backend is checked; an item that exists only centrally gives whatever the
    // local side answers.
    return localManagement.exists(repositoryName, objectType, internalName);
  }

  @Override
  public void deleteTemplate(int userId, ISavedTemplateData templateData) throws RemoteException,
      LoginLostException, DBException, DisyIOException {
    // Deletion goes to the local backend only; central entries from listTemplates are marked not
    // deletable.
    localManagement.deleteTemplate(userId, templateData);
  }

  @Override
  public void updateTemplateProperties(int userId, ITemplateDescription templateDescription)
      throws RemoteException, LoginLostException, IOException {
    localManagement.updateTemplateProperties(userId, templateDescription);
  }

  @Override
  public ICadenzaConfigurationFeatureSet getAllowedFeatures(int userId) throws RemoteException,
      LoginLostException {
    // Allowed features come only from the central backend.
    return centralManagement.getAllowedFeatures(userId);
  }

  /**
   * Read-only view of a central template entry. Description, item key and user management id are
   * passed through, while isDeletable and isWritable always answer false.
   */
  private static class UnmodifiableTemplataData implements ISavedTemplateData {
    private final ISavedTemplateData templateData;

    public UnmodifiableTemplataData(ISavedTemplateData templateData) {
      super();
      this.templateData = templateData;
    }

    @Override
    public ITemplateDescription getTemplateDescription() {
      return templateData.getTemplateDescription();
    }

    @Override
    public IRepositoryItemKey getItemKey() {
      return templateData.getItemKey();
    }

    @Override
    public int getUserManagementId() {
      return templateData.getUserManagementId();
    }

    public boolean isDeletable() {
      return false;
    }

    @Override
    public boolean isWritable() {
      return false;
    }

  }

  @Override
  public String[] getRepositoryNames() throws RemoteException {
    // Only central repository names are listed.
    return centralManagement.getRepositoryNames();
  }

  @Override
  public ICadenzaObjectTypeList getCadenzaObjectTypeMap() throws RemoteException {
    // Object types, users, groups, license and category names below come from the central backend
    // only.
    return centralManagement.getCadenzaObjectTypeMap();
  }

  @Override
  public INamedId[] getUsers() throws RemoteException {
    return centralManagement.getUsers();
  }

  @Override
  public INamedId[] getGroups() throws RemoteException {
    return centralManagement.getGroups();
  }

  @Override
  public ICadenzaLicense getLicense() throws RemoteException {
    return centralManagement.getLicense();
  }

  @Override
  public String[] getAllCategoryNames() throws RemoteException {
    return centralManagement.getAllCategoryNames();
  }

  @Override
  public void setPassword(int userId, String password) throws RemoteException, DBException {
    // Password changes go to the central backend, the same one that handles login.
    centralManagement.setPassword(userId, password);
  }

}
