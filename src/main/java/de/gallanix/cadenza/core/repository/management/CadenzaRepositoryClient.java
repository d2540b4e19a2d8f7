package de.gallanix.cadenza.core.repository.management;

import de.gallanix.cadenza.api.template.IRepositoryObjectType;
import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.IRemoteServices;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.config.features.ICadenzaConfigurationFeatureSet;
import de.gallanix.cadenza.core.data.INamedId;
import de.gallanix.cadenza.core.license.ICadenzaLicense;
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

import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;

public class CadenzaRepositoryClient extends AbstractDelegatingRepositoryManagement
	{
	/**
	 * getRepositoryManagement looks up exactly this name, so the remote management object has to
	 * be reachable under it.
	 */
	public static final String CADENZA_REPOSITORY_SERVER = "cadenza.repository";

	/**
	 * Cached remote reference: null until the first successful lookup, then reused by every
	 * forwarding method; it is not final because it is filled lazily rather than in the
	 * constructor.
	 */
	private ICadenzaRepositoryManagement repManagement;
	private final IRemoteServices remoteServices;

	/**
	 * The constructor only stores the lookup source, so no remote contact happens until the first
	 * forwarded call.
	 */
	public CadenzaRepositoryClient(IRemoteServices remoteServices)
		{
		this.remoteServices = remoteServices;
		}

	/**
	 * The user data comes back exactly as the remote side returns it; nothing is added or changed
	 * locally.
	 */
	@Override
	public IUserData login(final String userName, final String password) throws RemoteException, LoginFailedException,
			LicenseException
		{
		return getRepositoryManagement().login(userName, password);
		}

	@Override
	public IUserData loginAnonymous() throws RemoteException, LoginFailedException, LicenseException
		{
		return getRepositoryManagement().loginAnonymous();
		}

	@Override
	public void logout(final int userID) throws RemoteException
		{
		getRepositoryManagement().logout(userID);
		}

	@Override
	public IObjectPermissions getObjectPermissions(final int userId, final String objectType) throws RemoteException
		{
		return getRepositoryManagement().getObjectPermissions(userId, objectType);
		}

	@Override
	public ICadenzaRepositories getRepository(final int userId) throws LoginLostException, RemoteException
		{
		return getRepositoryManagement().getRepository(userId);
		}

	@Override
	public IRepositoryItemKey[] getRepositoryTreeItemKeys(final String type, final NavigatorTreeType treeType)
			throws RemoteException
		{
		return getRepositoryManagement().getRepositoryTreeItemKeys(type, treeType);
		}

	@Override
	public void saveToRepositoryTree(final RepositoryItemPath itemPath,
			final String type,
			final String itemName,
			final String printName,
			final IRepositoryItemData itemData) throws RemoteException
		{
		getRepositoryManagement().saveToRepositoryTree(itemPath, type, itemName, printName, itemData);
		}

	/**
	 * This overload takes user data and an access value; the other saveToRepository overload below
	 * takes a file factory instead, and a third, final one inherited from the base class takes a
	 * raw path array.
	 */
	@Override
	public IRepositoryItemKey saveToRepository(final IUserData userData,
			final int access,
			final NavigatorObjectType type,
			final String repositoryName,
			final byte[] xmlBytes) throws RemoteException, IOException, LoginLostException
		{
		return getRepositoryManagement().saveToRepository(userData, access, type, repositoryName, xmlBytes);
		}

	@Override
	public void deleteFromRepositoryTree(final RepositoryItemPath itemPath) throws RemoteException
		{
		getRepositoryManagement().deleteFromRepositoryTree(itemPath);
		}

	@Override
	public boolean exists(String repositoryName, NavigatorObjectType objectType, String internalName)
			throws RemoteException
		{
		return getRepositoryManagement().exists(repositoryName, objectType, internalName);
		}

	@Override
	public void saveRepositoryTree(IRepositoryTreeDescription repositoryTree,
			IRepositoryTreeContainer repositoryTreeContainer,
			String repositoryName) throws RemoteException
		{
		getRepositoryManagement().saveRepositoryTree(repositoryTree, repositoryTreeContainer, repositoryName);
		}

	@Override
	public ISavedTemplateData[] listTemplates(int userId, ICadenzaObjectType objectType) throws RemoteException,
			LoginLostException
		{
		return getRepositoryManagement().listTemplates(userId, objectType);
		}

	@Override
	public byte[] loadTemplate(int userId, ITemplateDescription templateDescription) throws ObjectNotFoundException,
			LoginLostException, RemoteException
		{
		return getRepositoryManagement().loadTemplate(userId, templateDescription);
		}

	@Override
	public ISavedTemplateData saveTemplate(int userId,
			int groupId,
			int access,
			TemplateType type,
			ICadenzaObjectType objectType,
			byte[] data,
			RepositoryFileInfo fileInfo) throws LoginLostException, RemoteException, DisyIOException
		{
		return getRepositoryManagement().saveTemplate(userId, groupId, access, type, objectType, data, fileInfo);
		}

	@Override
	public ITemplateDescription[] getAllTemplateDescriptions() throws RemoteException
		{
		return getRepositoryManagement().getAllTemplateDescriptions();
		}

	@Override
	public void reload() throws RemoteException, DisyIOException
		{
		getRepositoryManagement().reload();
		}

	@Override
	public void shutDown() throws RemoteException
		{
		getRepositoryManagement().shutDown();
		}

	/**
	 * If the lookup or the remote call fails, this throws RemoteException instead of returning
	 * false, so a caller probing liveness has to catch it.
	 */
	@Override
	public boolean isAlive() throws RemoteException
		{
		return getRepositoryManagement().isAlive();
		}

	@Override
	public ICadenzaConfigurationFeatureSet getAllowedFeatures(int userId) throws RemoteException, LoginLostException
		{
		return getRepositoryManagement().getAllowedFeatures(userId);
		}

	@Override
	public void deleteTemplate(int userId, ISavedTemplateData templateData) throws RemoteException, LoginLostException,
			DBException,
			DisyIOException
		{
		getRepositoryManagement().deleteTemplate(userId, templateData);
		}

	@Override
	public void updateTemplateProperties(int userId, ITemplateDescription templateDescription)
			throws RemoteException, LoginLostException, IOException
		{
		getRepositoryManagement().updateTemplateProperties(userId, templateDescription);
		}

	@Override
	public String[] getRepositoryNames() throws RemoteException
		{
		return getRepositoryManagement().getRepositoryNames();
		}

	@Override
	public ICadenzaObjectTypeList getCadenzaObjectTypeMap() throws RemoteException
		{
		return getRepositoryManagement().getCadenzaObjectTypeMap();
		}

	@Override
	public INamedId[] getUsers() throws RemoteException
		{
		return getRepositoryManagement().getUsers();
		}

	@Override
	public INamedId[] getGroups() throws RemoteException
		{
		return getRepositoryManagement().getGroups();
		}

	@Override
	public ICadenzaLicense getLicense() throws RemoteException
		{
		return getRepositoryManagement().getLicense();
		}

	@Override
	public byte[] loadFromRepository(IRepositoryObjectType type, String name) throws RemoteException, IOException,
			LoginLostException
		{
		return getRepositoryManagement().loadFromRepository(type, name);
		}

	@Override
	public IRepositoryItemKey saveToRepository(IRepositoryObjectType type,
			String repositoryName,
			IRepositoryFileFactory fileFactory,
			byte[] xmlBytes) throws IOException, RemoteException
		{
		return getRepositoryManagement().saveToRepository(type, repositoryName, fileFactory, xmlBytes);
		}

	@Override
	public String[] getAllCategoryNames() throws RemoteException
		{
		return getRepositoryManagement().getAllCategoryNames();
		}

	/**
	 * Lazily resolves and caches the remote management object. Example: the first call, say login,
	 * finds repManagement null, looks up "cadenza.repository", casts and stores the result, then
	 * forwards; a later logout reuses the stored reference without another lookup.
	 */
	private ICadenzaRepositoryManagement getRepositoryManagement() throws RemoteException
		{
		// If an earlier lookup threw, the field is still null, so the next call tries the lookup
		// again.
		if (repManagement == null)
			{
			// The cast throws ClassCastException if the object bound under this name does not
			// implement ICadenzaRepositoryManagement.
			repManagement = (ICadenzaRepositoryManagement) lookup(CADENZA_REPOSITORY_SERVER);
			}
		return repManagement;
		}

	/**
	 * Works for any service name, and each call goes to remoteServices again with no caching,
	 * unlike getRepositoryManagement.
	 */
	public Remote lookup(String service) throws RemoteException
		{
		return remoteServices.lookup(service);
		}

	/**
	 * Same path as the user-data overload of saveToRepository, but also passes a caller-chosen
	 * internal name to the remote side.
	 */
	@Override
	public IRepositoryItemKey saveToRepositoryWithInternalName(IUserData userData,
			int access,
			NavigatorObjectType type,
			String repositoryName,
			String internalName,
			byte[] xmlBytes) throws RemoteException, IOException, LoginLostException
		{
		return getRepositoryManagement().saveToRepositoryWithInternalName(userData, access, type, repositoryName,
																																			internalName, xmlBytes);
		}

	/**
	 * Sends the base class's final saveToRepository, saveToRepositoryAndGenerateId and setPassword
	 * calls to the same cached remote object. The narrower return type compiles only because
	 * ICadenzaRepositoryManagement is a subtype of ICadenzaUserManagement.
	 */
	@Override
	protected ICadenzaRepositoryManagement getPersistenceDelegate() throws RemoteException
		{
		return getRepositoryManagement();
		}

	}
