package de.gallanix.cadenza.core.repository.repositories;

import de.gallanix.cadenza.core.environment.IEnvironment;
import de.gallanix.cadenza.core.repository.ICadenzaRepository;
import de.gallanix.cadenza.core.repository.IFolderItem;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.itemdata.IRepositoryItemData;

import java.io.Serializable;
import java.net.URL;

/**
 * Registry of named repositories that are linked into each other's trees and navigated through
 * merged folder views.
 */
public interface ICadenzaRepositoryMap extends Serializable {

  /**
   * The root repository is keyed by null, so a map that backs this interface must accept a null
   * key.
   */
  public static final String ROOT_REPOSITORY_NAME = null;

  ICadenzaRepository getRootRepository();

  /**
   * Returns the repository for the given name; fails if the repository name is unknown.
   */
  ICadenzaRepository getRepository(String repositoryName);

  /**
   * @param itemPath
   *          an array of folder names starting below the root folder of the tree given by
   *          treeId. An empty array means the root folder.
   * @return IFolderItem the item, if it exists or null otherwise.
   */
  IFolderItem getItem(NavigatorTreeType treeId, String[] itemPath);

  /**
   * @param itemPath
   *          the path of the item below the root folder. An empty path means the root folder.
   * @return IFolderItem the item, if it exists or null otherwise.
   */
  IFolderItem getItem(RepositoryItemPath itemPath);

  /**
   * Any missing folders on itemPath are created inside the path's repository before the item is
   * added there.
   */
  void addItem(
      RepositoryItemPath itemPath,
      String type,
      String itemName,
      String printName,
      IRepositoryItemData data);

  /**
   * Returns a RepositoryItemPath (in the FolderTree specified by treeId) for the a repository item
   * in the repository specified by repositoryName and path is returned.
   * @param treeId
   *          the id of the Folder tree for which the path is returned.
   * @param path
   *          the fully qualified path to the repository item to which the path is returned.
   * @param repositoryName
   *          the name of the repositories for which the item is searched.
   */
  RepositoryItemPath getRepositoryItemPath(
      NavigatorTreeType treeId,
      String[] path,
      String repositoryName);

  /**
   * Removes the first direct child named like the last path element. Returns false when the parent
   * or the item is not found.
   */
  boolean removeItem(RepositoryItemPath path);

  ICadenzaRepository[] getRepositories();

  String[] getRepositoryNames();

  URL getRepositoryUrl(String repositoryName, RepositoryLocation location, IEnvironment environment);

  /**
   * Searches every repository reachable in the given tree by item id; returns null when none
   * matches.
   */
  IRepositoryItemDescription getRepositoryItemDescription(String itemId, NavigatorTreeType treeType);

  /**
   * Returns the node itself when no sub-repository is linked beneath it, otherwise a composite
   * view of it and the linked trees.
   */
  IRepositoryFolderDescription getMergedFolderDescription(IRepositoryFolderDescription node);

}
