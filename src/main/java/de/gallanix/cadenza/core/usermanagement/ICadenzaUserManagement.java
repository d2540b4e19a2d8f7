/*
 * Declares the remote user management operations on top of ICadenzaLogin. These cover repository
 * saves and loads, templates, allowed features, user and group lists, and password changes. Each
 * method declares RemoteException, and the ones that take a user ID mostly also declare
 * LoginLostException.
 */
package de.gallanix.cadenza.core.usermanagement;

import de.gallanix.cadenza.api.template.IRepositoryObjectType;
import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.config.features.ICadenzaConfigurationFeatureSet;
import de.gallanix.cadenza.core.data.INamedId;
import de.gallanix.cadenza.core.objecttype.NavigatorObjectType;
import de.gallanix.cadenza.core.repository.persistence.file.IRepositoryFileFactory;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories;
import de.gallanix.cadenza.core.template.file.RepositoryFileInfo;
import de.gallanix.cadenza.core.usermanagement.login.ICadenzaLogin;
import de.gallanix.lib.auth.db.DBException;
import de.gallanix.lib.io.DisyIOException;

import java.io.IOException;
import java.rmi.RemoteException;

public interface ICadenzaUserManagement extends ICadenzaLogin
{
  /**
   * Takes a user ID and an object name and declares only RemoteException.
   */
  public IObjectPermissions getObjectPermissions(int userId, String objectName)
      throws RemoteException;

  public ICadenzaRepositories getRepository(int userId)
      throws LoginLostException, RemoteException;

  /**
   * Like the user-based saveToRepository below, but it also receives an internal name and returns
   * the key of the stored item.
   */
  public IRepositoryItemKey saveToRepositoryWithInternalName(IUserData userData, int userId,
      NavigatorObjectType navigatorObjectType, String objectName, String internalName, byte[] content)
      throws RemoteException, IOException, LoginLostException;

  public boolean exists(String name, NavigatorObjectType navigatorObjectType, String projectConfigName)
    throws RemoteException;

  /**
   * This is one of several saveToRepository overloads. This one is tied to a user's data and ID,
   * and it returns the item key.
   */
  public IRepositoryItemKey saveToRepository(IUserData userData, int userId,
          NavigatorObjectType type, String repositoryName, byte[] content)
          throws RemoteException, IOException, LoginLostException;

  /**
   * This overload takes no user, uses the given file factory and returns the item key.
   */
  public IRepositoryItemKey saveToRepository(IRepositoryObjectType navigatorObjectType, String objectName,
      IRepositoryFileFactory repositoryFileFactory, byte[] content)
      throws IOException, RemoteException;

  /**
   * Declares LoginLostException even though no user ID is passed in.
   */
  public byte[] loadFromRepository(IRepositoryObjectType navigatorObjectType, String objectName)
      throws RemoteException, IOException, LoginLostException;

  /**
   * Declares DisyIOException and RemoteException, unlike CadenzaUserManager.reload, which declares
   * neither.
   */
  public void reload()
      throws DisyIOException, RemoteException;

  public ISavedTemplateData[] listTemplates(int userId, ICadenzaObjectType objectType)
      throws RemoteException, LoginLostException;

  public byte[] loadTemplate(int userId, ITemplateDescription template)
      throws ObjectNotFoundException, LoginLostException, RemoteException;

  /**
   * Speichert die übergebenen Daten als Template.
   */
  public ISavedTemplateData saveTemplate(int userId, int repositoryId, int modelObjectId,
      TemplateType templateType, ICadenzaObjectType objectType, byte[] templateContent, RepositoryFileInfo repositoryFileDescription)
      throws LoginLostException, RemoteException, DisyIOException;

  /**
   * This overload writes the content into each of the named project configurations and returns
   * nothing.
   */
  public void saveToRepository(byte[] content, String saveForwardPath, String[] projectConfigNames)
    throws RemoteException, IOException;
  
  public void deleteTemplate(int userId, ISavedTemplateData savedTemplateData)
      throws RemoteException, LoginLostException, DBException, DisyIOException;

  /**
   * Stores the result limits of the given description with the template it describes.
   */
  public void updateTemplateProperties(int userId, ITemplateDescription templateDescription)
      throws RemoteException, LoginLostException, IOException;

  public ICadenzaConfigurationFeatureSet getAllowedFeatures(int userId)
      throws RemoteException, LoginLostException;

  public String[] getRepositoryNames()
      throws RemoteException;
  
  /**
   * Gives ID/name pairs, the same shape CadenzaUserManager.getUsers returns.
   */
  public INamedId[] getUsers() throws RemoteException;

  public INamedId[] getGroups()throws RemoteException;

  public String saveToRepositoryAndGenerateId(byte[] bytes, String fileName, String[] repositories, String internalName,
      String fileTypeExtension) throws RemoteException, IOException;
  
  /**
   * Declares DBException, which CadenzaUserManager.updateUserPassword also throws.
   */
  public void setPassword(int userId, String password) throws RemoteException, DBException;
}
