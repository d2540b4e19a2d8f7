/*
 * Storage side of a repository. It writes XML bytes, dom4j documents and template data, edits and
 * saves the repository tree, and loads documents back. None of its methods takes a user id, unlike
 * the management interface. Tree paths and directories are passed as string arrays, with the
 * repository named explicitly.
 */
package de.gallanix.cadenza.core.repository.management;

import de.gallanix.cadenza.api.template.IRepositoryObjectType;
import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.repository.IRepositoryTreeDescription;
import de.gallanix.cadenza.core.repository.itemdata.IRepositoryItemData;
import de.gallanix.cadenza.core.template.file.RepositoryFileInfo;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import de.gallanix.cadenza.core.usermanagement.LoginLostException;
import de.gallanix.lib.auth.db.DBException;
import de.gallanix.lib.io.DisyIOException;

import java.io.IOException;
import java.rmi.RemoteException;

import org.dom4j.Document;

public interface ICadenzaRepositoryPersistence {

  /**
   * The name parts come last as varargs, so one name or several path parts can be passed.
   */
  public void saveToRepository(String type, byte[] xmlBytes, String... name)
      throws RemoteException, IOException;

  /**
   * Takes the path as a string array plus a repository name, and declares no checked exception.
   */
  public void saveToRepositoryTree(
      final String[] path,
      final String itemDescription,
      final String itemName,
      final String printName,
      final String repositoryName,
      final IRepositoryItemData itemData);

  /**
   * Delete an object from the repository tree.
   * 
   * @param path a path that ends with the object name
   * @param repositoryName name of the repository to delete from
   */
  public void deleteFromRepositoryTree(
      final String[] path,
      final String repositoryName);

  /**
   * Has no user id parameter, only a group id and an access value.
   */
  public ISavedTemplateData saveTemplate(
      final int groupId,
      final int access,
      final TemplateType templateType,
      final ICadenzaObjectType objectType,
      final byte[] data,
      final RepositoryFileInfo fileInfo) throws LoginLostException, RemoteException,
      DisyIOException;

  void deleteTemplate(final ISavedTemplateData templateData) throws RemoteException,
      LoginLostException, DBException, DisyIOException;

  public void saveRepositoryTree(
      final IRepositoryTreeDescription repositoryTree,
      final IRepositoryTreeContainer repositoryTreeFoo,
      final String repositoryName);

  /**
   * The directory path comes last as varargs, after the type, data, extra path component and
   * category name.
   */
  public String saveToRepositoryAndGenerateId(
      final String type,
      final byte[] data,
      final String additionalPathComponent,
      final String categoryName,
      final String... directoryPath) throws RemoteException, IOException;

  /**
   * Takes a dom4j Document instead of bytes and returns the key of the stored item.
   */
  public IRepositoryItemKey saveToRepository(
      final IRepositoryObjectType type,
      final String themeRepositoryName,
      final Document doc) throws DisyIOException;

  /**
   * Stores the result limits of the description with its template.
   */
  void updateTemplateProperties(ITemplateDescription templateDescription) throws RemoteException,
      LoginLostException, IOException;

  /**
   * Returns a parsed dom4j Document, where the management interface's loadFromRepository returns
   * bytes.
   */
  Document loadFromRepository(IRepositoryObjectType type, String name) throws LoginLostException,
      DisyIOException;

}
