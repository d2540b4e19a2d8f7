/*
 * Remote interface of a repository management server. It adds server control, tree item access,
 * tree saving, template descriptions, object types, license and category names to the user
 * management interface it extends. Being Remote, with every method declaring RemoteException, it
 * can be used over RMI. CompositeCadenzaRepositoryManagement implements it by sending each call to
 * a central or a local instance.
 */
package de.gallanix.cadenza.core.repository.management;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.license.ICadenzaLicense;
import de.gallanix.cadenza.core.repository.IRepositoryTreeDescription;
import de.gallanix.cadenza.core.repository.itemdata.IRepositoryItemData;
import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;
import de.gallanix.cadenza.core.repository.repositories.RepositoryItemPath;
import de.gallanix.cadenza.core.usermanagement.ICadenzaUserManagement;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ICadenzaRepositoryManagement
    extends ICadenzaUserManagement, Remote {

  /**
   * Shut down the server.
   * 
   * @throws RemoteException communication problem
   */
  public void shutDown() throws RemoteException;

  /**
   * CompositeCadenzaRepositoryManagement answers this from its central backend alone.
   */
  public boolean isAlive() throws RemoteException;

  public IRepositoryItemKey[] getRepositoryTreeItemKeys(
      final String repositoryName,
      final NavigatorTreeType type) throws RemoteException;

  public void saveToRepositoryTree(
      final RepositoryItemPath itemPath,
      final String description,
      final String itemName,
      final String printName,
      IRepositoryItemData itemData) throws RemoteException;

  public void deleteFromRepositoryTree(final RepositoryItemPath itemPath) throws RemoteException;

  /**
   * The container passed as repositoryTreeFoo decides where the tree is read from and stored, and
   * under which file name. DefaultRepositoryTreeContainer keeps the tree on the repository object.
   */
  public void saveRepositoryTree(
      final IRepositoryTreeDescription repositoryTree,
      final IRepositoryTreeContainer repositoryTreeFoo,
      final String repositoryName) throws RemoteException;

  public ITemplateDescription[] getAllTemplateDescriptions() throws RemoteException;

  public ICadenzaObjectTypeList getCadenzaObjectTypeMap() throws RemoteException;

  public ICadenzaLicense getLicense() throws RemoteException;

  public String[] getAllCategoryNames() throws RemoteException;

}
