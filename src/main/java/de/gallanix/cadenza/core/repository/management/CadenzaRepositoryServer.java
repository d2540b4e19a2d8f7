/*
 * Remote RMI object that exposes an ICadenzaRepositoryManagement to clients and passes almost
 * every call straight to the wrapped instance. The two login methods and logout first push the
 * caller's IP address into the logging NDC for the length of the call. Both logins, when a licence
 * checker is present, check the licence for the client's canonical host name before delegating.
 * They then overwrite the returned user's licence feature set. The client address and host name
 * come from RMI's current-call host, resolved through InetAddress; resolution failures are logged
 * and produce null.
 */
package de.gallanix.cadenza.core.repository.management;

import de.gallanix.cadenza.api.template.IRepositoryObjectType;
import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.config.features.ICadenzaConfigurationFeatureSet;
import de.gallanix.cadenza.core.data.INamedId;
import de.gallanix.cadenza.core.license.ICadenzaLicense;
import de.gallanix.cadenza.core.license.ILicenseChecker;
import de.gallanix.cadenza.core.license.LicenseEntity;
import de.gallanix.cadenza.core.license.LicenseException;
import de.gallanix.cadenza.core.objecttype.NavigatorObjectType;
import de.gallanix.cadenza.core.repository.IRepositoryTreeDescription;
import de.gallanix.cadenza.core.repository.itemdata.IRepositoryItemData;
import de.gallanix.cadenza.core.repository.persistence.file.IRepositoryFileFactory;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories;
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
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.rmi.server.ServerNotActiveException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Remote server that forwards method calls to the wrapped repository management
 * and checks the client's license on login.
 */
public class CadenzaRepositoryServer extends UnicastRemoteObject implements
    ICadenzaRepositoryManagement {
  /**
   * Receives the errors raised while resolving the calling client's address or host name.
   */
  private static final Logger logger = Logging.getLogger(CadenzaRepositoryServer.class);

  private final ICadenzaRepositoryManagement repManagement;
  /**
   * May be null; both login methods then skip the licence check and keep the feature set chosen by
   * the wrapped management.
   */
  private final ILicenseChecker licenseChecker;

  /**
   * The implicit UnicastRemoteObject super constructor exports this object for remote calls, which
   * is where the declared RemoteException can come from.
   */
  public CadenzaRepositoryServer(
      final ICadenzaRepositoryManagement repManagement,
      ILicenseChecker licenseChecker) throws RemoteException {
    this.repManagement = repManagement;
    this.licenseChecker = licenseChecker;
  }

  @Override
  public IUserData login(String login, String password) throws LoginFailedException,
      RemoteException,
      LicenseException {
    final String clientAddresse = pushClientAddressIntoNdc();
    try {
      // A server started without a licence requirement has no checker: its users keep the
      // features the repository management gave them.
      final LicenseEntity license = licenseChecker == null ? null
          : licenseChecker.checkLicense(getClientHostname());
      // The licence check above runs first, so a LicenseException stops the call before the
      // credentials reach the wrapped management.
      final IUserData userData = repManagement.login(login, password);
      if (license != null) {
        userData.setLicenseFeatureSet(license.getFeatureSet());
      }
      return userData;
    } finally {
      // Removal depends on the value pushClientAddressIntoNdc returned, which was pushed even when
      // it is null.
      if (clientAddresse != null) {
        Logging.getNdc().remove();
      }
    }
  }

  /**
   * Same sequence as login: NDC push, optional licence check, delegation, feature set override,
   * then NDC cleanup in finally.
   */
  @Override
  public IUserData loginAnonymous() throws RemoteException, LoginFailedException, LicenseException {
    final String clientAddresse = pushClientAddressIntoNdc();
    try {
      // A server started without a licence requirement has no checker: its users keep the
      // features the repository management gave them.
      final LicenseEntity license = licenseChecker == null ? null
          : licenseChecker.checkLicense(getClientHostname());
      final IUserData userData = repManagement.loginAnonymous();
      if (license != null) {
        userData.setLicenseFeatureSet(license.getFeatureSet());
      }
      return userData;
    } finally {
      if (clientAddresse != null) {
        Logging.getNdc().remove();
      }
    }
  }

  /**
   * Gets the NDC wrapping but no licence check.
   */
  @Override
  public void logout(int userId) throws RemoteException {
    final String clientAddresse = pushClientAddressIntoNdc();
    try {
      repManagement.logout(userId);
    } finally {
      if (clientAddresse != null) {
        Logging.getNdc().remove();
      }
    }
  }

  /**
   * From here on the methods forward unchanged, push nothing into the NDC, and let exceptions from
   * the wrapped management propagate to the remote caller.
   */
  @Override
  public IObjectPermissions getObjectPermissions(int userId, String category)
      throws RemoteException {
    return repManagement.getObjectPermissions(userId, category);
  }

  @Override
  public ICadenzaRepositories getRepository(int userId)
      throws LoginLostException, RemoteException {
    return repManagement.getRepository(userId);
  }

  @Override
  public void saveToRepositoryTree(
      RepositoryItemPath path,
      String type,
      String itemName,
      String printName,
      IRepositoryItemData data) throws RemoteException {
    repManagement.saveToRepositoryTree(path, type, itemName, printName, data);
  }

  @Override
  public IRepositoryItemKey saveToRepository(
      IUserData userData,
      int access,
      NavigatorObjectType type,
      final String repositoryName,
      byte[] data) throws RemoteException, LoginLostException, IOException {
    return repManagement.saveToRepository(userData, access, type, repositoryName, data);
  }

  /**
   * Unlike most methods here, this one declares only IOException, so any RemoteException would
   * have to arrive wrapped in one.
   */
  @Override
  public void saveToRepository(byte[] data, String repositoryName, String[] path)
      throws IOException {
    repManagement.saveToRepository(data, repositoryName, path);
  }

  /**
   * Arguments keep the management's own order, with the directory path before the root prefix and
   * suffix.
   */
  @Override
  public String saveToRepositoryAndGenerateId(
      byte[] bytes,
      String repositoryName,
      String[] directoryPath,
      String rootPrefix,
      String suffix) throws RemoteException, IOException {
    return repManagement
        .saveToRepositoryAndGenerateId(bytes, repositoryName, directoryPath, rootPrefix, suffix);
  }

  @Override
  public IRepositoryItemKey saveToRepositoryWithInternalName(
      IUserData userData,
      int access,
      NavigatorObjectType type,
      final String repositoryName,
      final String internalName,
      byte[] data) throws RemoteException, IOException, LoginLostException {
    return repManagement.saveToRepositoryWithInternalName(
        userData,
        access,
        type,
        repositoryName,
        internalName,
        data);
  }

  @Override
  public void deleteFromRepositoryTree(RepositoryItemPath path) throws RemoteException {
    repManagement.deleteFromRepositoryTree(path);
  }

  /**
   * Existence is answered entirely by the wrapped management for the given repository, type and
   * internal name.
   */
  @Override
  public boolean exists(String repositoryName, NavigatorObjectType type, String internalName)
      throws RemoteException {
    return repManagement.exists(repositoryName, type, internalName);
  }

  @Override
  public void saveRepositoryTree(
      IRepositoryTreeDescription fileChooserTree,
      IRepositoryTreeContainer other,
      String repositoryName) throws RemoteException {
    repManagement.saveRepositoryTree(fileChooserTree, other, repositoryName);
  }

  @Override
  public ISavedTemplateData[] listTemplates(int userId, ICadenzaObjectType objectType)
      throws RemoteException,
      LoginLostException {
    return repManagement.listTemplates(userId, objectType);
  }

  @Override
  public byte[] loadTemplate(int userId, ITemplateDescription templateDescription)
      throws ObjectNotFoundException, LoginLostException, RemoteException {
    return repManagement.loadTemplate(userId, templateDescription);
  }

  @Override
  public ISavedTemplateData saveTemplate(
      int userId,
      int groupId,
      int access,
      TemplateType templateType,
      ICadenzaObjectType objectType,
      byte[] data,
      RepositoryFileInfo fileInfo)
          throws LoginLostException, RemoteException, DisyIOException {
    return repManagement
        .saveTemplate(userId, groupId, access, templateType, objectType, data, fileInfo);
  }

  @Override
  public void deleteTemplate(int userId, ISavedTemplateData templateData)
      throws RemoteException, LoginLostException, DBException, DisyIOException {
    repManagement.deleteTemplate(userId, templateData);
  }

  @Override
  public void updateTemplateProperties(int userId, ITemplateDescription templateDescription)
      throws RemoteException, LoginLostException, IOException {
    repManagement.updateTemplateProperties(userId, templateDescription);
  }

  @Override
  public IRepositoryItemKey[] getRepositoryTreeItemKeys(final String type,
      NavigatorTreeType treeType)
      throws RemoteException {
    return repManagement.getRepositoryTreeItemKeys(type, treeType);
  }

  @Override
  public ITemplateDescription[] getAllTemplateDescriptions()
      throws RemoteException {
    return repManagement.getAllTemplateDescriptions();
  }

  @Override
  public void reload() throws RemoteException, DisyIOException {
    repManagement.reload();
  }

  /**
   * Shutting down is left to the wrapped management; this remote object is not unexported here.
   */
  @Override
  public void shutDown() throws RemoteException {
    repManagement.shutDown();
  }

  @Override
  public boolean isAlive() throws RemoteException {
    return repManagement.isAlive();
  }

  @Override
  public ICadenzaConfigurationFeatureSet getAllowedFeatures(int userId) throws RemoteException,
      LoginLostException {
    return repManagement.getAllowedFeatures(userId);
  }

  @Override
  public String[] getRepositoryNames() throws RemoteException {
    return repManagement.getRepositoryNames();
  }

  @Override
  public ICadenzaObjectTypeList getCadenzaObjectTypeMap() throws RemoteException {
    return repManagement.getCadenzaObjectTypeMap();
  }

  @Override
  public INamedId[] getUsers() throws RemoteException {
    return repManagement.getUsers();
  }

  @Override
  public INamedId[] getGroups() throws RemoteException {
    return repManagement.getGroups();
  }

  @Override
  public ICadenzaLicense getLicense() throws RemoteException {
    return repManagement.getLicense();
  }

  @Override
  public byte[] loadFromRepository(
      IRepositoryObjectType type,
      final String internalName) throws RemoteException, IOException, LoginLostException {
    return repManagement.loadFromRepository(type, internalName);
  }

  /**
   * The file factory passed in decides the stored file name. CadenzaRepositoryPersistence, for
   * example, passes a static name equal to the internal name.
   */
  @Override
  public IRepositoryItemKey saveToRepository(
      final IRepositoryObjectType type,
      final String repositoryName,
      final IRepositoryFileFactory fileFactory,
      final byte[] data) throws IOException, RemoteException {
    return repManagement.saveToRepository(type, repositoryName, fileFactory, data);
  }

  @Override
  public String[] getAllCategoryNames() throws RemoteException {
    return repManagement.getAllCategoryNames();
  }

  @Override
  public void setPassword(int userId, String password) throws RemoteException, DBException {
    repManagement.setPassword(userId, password);
  }

  /**
   * Returns the pushed value so that callers can decide in their finally block whether to remove
   * the NDC entry.
   */
  private String pushClientAddressIntoNdc() {
    final String clientAddresse = getClientAddress();
    Logging.getNdc().push(clientAddresse);
    return clientAddresse;
  }

  /**
   * getClientHost only works inside a remote call and throws ServerNotActiveException otherwise.
   * The reported host is resolved and turned into its textual IP address. On either failure the
   * error is logged and null is returned.
   */
  private String getClientAddress() {
    String clientHost = null;
    try {
      clientHost = InetAddress.getByName(getClientHost()).getHostAddress();
    } catch (final UnknownHostException e) {
      logger.error(e);
    } catch (final ServerNotActiveException e) {
      logger.error(e);
    }
    return clientHost;
  }

  /**
   * Like getClientAddress, but returns the canonical host name, which can involve a reverse
   * lookup. This is the value handed to the licence checker, and it is null if resolution failed.
   */
  private String getClientHostname() {
    String clientHostname = null;
    try {
      clientHostname = InetAddress.getByName(getClientHost()).getCanonicalHostName();
    } catch (ServerNotActiveException e) {
      logger.error(e);
    } catch (UnknownHostException e) {
      logger.error(e);
    }
    return clientHostname;
  }
}
