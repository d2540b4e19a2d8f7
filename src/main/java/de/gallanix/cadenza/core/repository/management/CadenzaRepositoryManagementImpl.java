/*
 * Serves repository management from in-process state: user, login, template and repository-file
 * operations go to the injected ICadenzaUserManagement, while repository-tree queries and edits
 * work on the repository map held by CadenzaRepositoryMapManager. Tree edits change that in-memory
 * map first and then rewrite the affected repository's tree file through RepositoryTreeWriter.
 * Logins also attach a license feature set to the returned user data. The constructor calls reload
 * once, so user management has been reloaded before the object is handed out.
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
import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.core.license.ICadenzaLicense;
import de.gallanix.cadenza.core.license.ICadenzaProLicense;
import de.gallanix.cadenza.core.license.LicenseException;
import de.gallanix.cadenza.core.license.feature.AllLicenseFeatureSet;
import de.gallanix.cadenza.core.license.feature.ILicenseFeatureSet;
import de.gallanix.cadenza.core.license.feature.SimpleLicenseFeatureSet;
import de.gallanix.cadenza.core.objecttype.NavigatorObjectType;
import de.gallanix.cadenza.core.repository.ICadenzaRepository;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.IRepositoryTreeDescription;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.repository.categories.IDataSourceCategories;
import de.gallanix.cadenza.core.repository.itemdata.IRepositoryItemData;
import de.gallanix.cadenza.core.repository.itemdata.RepositoryItemDataPersisterRegistry;
import de.gallanix.cadenza.core.repository.persistence.RepositoryTreeWriter;
import de.gallanix.cadenza.core.repository.persistence.file.IRepositoryFileFactory;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;
import de.gallanix.cadenza.core.repository.repositories.RepositoryItemPath;
import de.gallanix.cadenza.core.repository.walk.FilteringNodeHandler;
import de.gallanix.cadenza.core.repository.walk.IRepositoryNodeHandler;
import de.gallanix.cadenza.core.repository.walk.RepositoryTreeWalker;
import de.gallanix.cadenza.core.server.CadenzaRepositoryMapManager;
import de.gallanix.cadenza.core.template.file.RepositoryFileInfo;
import de.gallanix.cadenza.core.usermanagement.ICadenzaUserManagement;
import de.gallanix.cadenza.core.usermanagement.IObjectPermissions;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import de.gallanix.cadenza.core.usermanagement.IUserData;
import de.gallanix.cadenza.core.usermanagement.LoginLostException;
import de.gallanix.cadenza.core.usermanagement.ObjectNotFoundException;
import de.gallanix.cadenza.core.usermanagement.RepositoryItemKey;
import de.gallanix.lib.auth.db.DBException;
import de.gallanix.lib.auth.security.LoginFailedException;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CadenzaRepositoryManagementImpl extends AbstractDelegatingRepositoryManagement
	{

	private final static Logger logger = Logging.getLogger(CadenzaRepositoryManagementImpl.class);

	/**
	 * Target of most calls, and through getPersistenceDelegate also of the inherited final
	 * persistence methods.
	 */
	private final ICadenzaUserManagement userManagement;
	/**
	 * Used both when building RepositoryItemKey references and when resolving where a repository's
	 * tree file is written.
	 */
	private final RepositoryLocation repositoryLocation;
	/**
	 * Gives the current repository map on each getRepositoryMap call, along with object types, the
	 * platform environment and data-source categories.
	 */
	private final CadenzaRepositoryMapManager repositoryMapManager;
	private final RepositoryItemDataPersisterRegistry repositoryItemDataPersisterRegistry;
	/**
	 * Chooses the feature set attached at login and is returned as is by getLicense.
	 */
	private final ICadenzaLicense license;
	private final IExtensionProvider extensionPointRegistry;

	public CadenzaRepositoryManagementImpl(RepositoryItemDataPersisterRegistry repositoryItemDataPersisterRegistry,
			IExtensionProvider extensionPointRegistry,
			ICadenzaUserManagement userManagement,
			CadenzaRepositoryMapManager repositoryMapManager,
			RepositoryLocation repositoryLocation,
			ICadenzaLicense license)
		{
		this.repositoryItemDataPersisterRegistry = repositoryItemDataPersisterRegistry;
		this.extensionPointRegistry = extensionPointRegistry;
		this.repositoryMapManager = repositoryMapManager;
		this.userManagement = userManagement;
		this.repositoryLocation = repositoryLocation;
		this.license = license;
		// All fields are assigned above before this call because reload reads userManagement.
		// Checked failures are wrapped in RuntimeException, so a failed reload makes construction
		// itself fail.
		try
			{
			reload();
			}
		catch (final RemoteException e)
			{
			throw new RuntimeException(e);
			}
		catch (final DisyIOException e)
			{
			throw new RuntimeException("Error loading repository", e);
			}
		}

	public ICadenzaUserManagement getUserManagement()
		{
		return userManagement;
		}

	@Override
	public IUserData login(final String userName, final String password) throws RemoteException, LoginFailedException,
			LicenseException
		{
		// User management performs the login, and the features are attached before the result
		// reaches the caller; loginAnonymous follows the same two steps.
		IUserData userData = getUserManagement().login(userName, password);
		initFeatures(userData);
		return userData;
		}

	/**
	 * Picks the feature set by license type: a pro license yields a SimpleLicenseFeatureSet built
	 * from that license, and any other license yields an AllLicenseFeatureSet. Because instanceof
	 * is false for null, a null license also yields AllLicenseFeatureSet.
	 */
	private void initFeatures(IUserData userData)
		{
		ILicenseFeatureSet features;
		if (!(license instanceof ICadenzaProLicense))
			{
			features = new AllLicenseFeatureSet();
			}
		else
			{
			features = new SimpleLicenseFeatureSet((ICadenzaProLicense) license);
			}

		userData.setLicenseFeatureSet(features);
		}

	@Override
	public IUserData loginAnonymous() throws RemoteException, LoginFailedException, LicenseException
		{
		IUserData userData = getUserManagement().loginAnonymous();
		initFeatures(userData);
		return userData;
		}

	@Override
	public void logout(final int userId) throws RemoteException
		{
		getUserManagement().logout(userId);
		}

	@Override
	public ICadenzaRepositories getRepository(final int userId) throws LoginLostException, RemoteException
		{
		return getUserManagement().getRepository(userId);
		}

	@Override
	public IObjectPermissions getObjectPermissions(final int userId, final String objectType) throws RemoteException
		{
		return getUserManagement().getObjectPermissions(userId, objectType);
		}

	/**
	 * Collects keys for tree items of the given type by walking the current repository map for the
	 * given tree type. This override declares no checked exceptions, narrowing the interface's
	 * RemoteException.
	 */
	@Override
	public IRepositoryItemKey[] getRepositoryTreeItemKeys(final String type, final NavigatorTreeType treeType)
		{
		// Using a set means keys that are equal by RepositoryItemKey's equals appear once, and the
		// returned array has no fixed order.
		final Set<IRepositoryItemKey> itemKeys = new HashSet<IRepositoryItemKey>();
		final FilteringNodeHandler nodeHandler = new FilteringNodeHandler(new IRepositoryNodeHandler()
			{

                @Override
                public void handleRepositoryNode(final String repositoryName,
                        final String[] path,
                        final String[] pathInRepository,
                        final IRepositoryItemDescription itemDesc)
                    {
                    // Each key pairs the repository name with this instance's repositoryLocation
                    // and the item's name; the path inside the repository is not part of the key.
                    itemKeys.add(new RepositoryItemKey(
                            new RepositoryReference(repositoryName, repositoryLocation),
                            itemDesc.getName()));
                    }

                // Folder nodes add no keys, so only items contribute to the result.
                @Override
                public void handleRepositoryNode(final String repositoryName,
                        final String[] fullPath,
                        final String[] pathInRepository,
                        final IRepositoryFolderDescription folderDesc)
                    {
                    }
			});
		// The requested type is registered with the filtering wrapper before the walk, since the
		// walk is what drives the handler.
		nodeHandler.add(type);
		// A new walker is built on each call with the map returned now, so it sees tree edits made
		// through this class.
		new RepositoryTreeWalker(extensionPointRegistry, getRepositoryMap()).walk(nodeHandler, treeType);
		return itemKeys.toArray(new IRepositoryItemKey[itemKeys.size()]);
		}

	public ICadenzaRepositoryMap getRepositoryMap()
		{
		return repositoryMapManager.getRepositoryMap();
		}

	@Override
	public void saveToRepositoryTree(final RepositoryItemPath itemPath,
			final String type,
			final String itemName,
			final String printName,
			final IRepositoryItemData itemData)
		{
		// Adds an item only when nothing exists yet at itemPath plus itemName. Example: itemPath
		// at folder f in repository R and itemName x give childPath f/x; if the map already holds
		// f/x, the call returns silently and writes nothing, otherwise x is added under f and R's
		// tree file is rewritten.
		final RepositoryItemPath childPath = itemPath.append(itemName);
		if (getRepositoryMap().getItem(childPath) == null)
			{
			getRepositoryMap().addItem(itemPath, type, itemName, printName, itemData);
			// The map is changed before the file is written, so if writing throws, the added item
			// stays in memory.
			writeRepository(new DefaultRepositoryTreeContainer(), itemPath.getRepositoryName());
			}
		}

	@Override
	public void deleteFromRepositoryTree(final RepositoryItemPath itemPath)
		{
		// removeItem reports whether anything was removed, and the file is rewritten only then, so
		// deleting a path that is not there writes nothing.
		if (getRepositoryMap().removeItem(itemPath))
			{
			writeRepository(new DefaultRepositoryTreeContainer(), itemPath.getRepositoryName());
			}
		}

	@Override
	public void saveRepositoryTree(IRepositoryTreeDescription repositoryTree,
			IRepositoryTreeContainer repositoryTreeContainer,
			String repositoryName)
		{
		// The container is given the new tree for this repository; writeRepository then reads it
		// back from the container along with the container's file name.
		ICadenzaRepository repository = getRepositoryMap().getRepository(repositoryName);
		repositoryTreeContainer.setRepositoryTree(repository, repositoryTree);
		writeRepository(repositoryTreeContainer, repositoryName);
		}

	/**
	 * Writes the tree that the container holds for the named repository. The target comes from the
	 * repository descriptor's URL, resolved with the platform environment and repositoryLocation
	 * and converted to a File.
	 */
	private void writeRepository(IRepositoryTreeContainer repositoryTreeContainer, String repositoryName)
		{
		ICadenzaRepository repository = getRepositoryMap().getRepository(repositoryName);
		File repositoryPath = FileUtilities.toFile(repository.getDescriptor().getRepositoryUrl(
																																							repositoryMapManager.getRepositoryManager().getPlatform().getEnvironment(),
																																							repositoryLocation));
		try
			{
			new RepositoryTreeWriter(repositoryItemDataPersisterRegistry).writeRepositoryTree(

			repositoryTreeContainer.getRepositoryTree(repository),
				repositoryPath,
				repositoryTreeContainer.getRepositoryTreeFileName());
			}
		catch (IOException e)
			{
			// The error is logged and rethrown unchecked, so callers such as saveToRepositoryTree
			// surface it as a RuntimeException even though they declare no exceptions.
			CadenzaRepositoryManagementImpl.logger.error(e);
			throw new RuntimeException("Error writing repository tree", e);
			}
		}

	/**
	 * Both saveToRepository overloads and saveToRepositoryWithInternalName go to user management
	 * unchanged; only tree edits use the repository map.
	 */
	@Override
	public IRepositoryItemKey saveToRepository(final IUserData userData,
			final int access,
			final NavigatorObjectType type,
			final String repositoryName,
			final byte[] xmlBytes) throws RemoteException, IOException, LoginLostException
		{
		return getUserManagement().saveToRepository(userData, access, type, repositoryName, xmlBytes);
		}

	/**
	 * Routes the inherited final saveToRepository, saveToRepositoryAndGenerateId and setPassword
	 * calls directly to user management.
	 */
	@Override
	protected ICadenzaUserManagement getPersistenceDelegate()
		{
		return getUserManagement();
		}

	@Override
	public ISavedTemplateData[] listTemplates(int userId, ICadenzaObjectType objectType) throws RemoteException,
			LoginLostException
		{
		return getUserManagement().listTemplates(userId, objectType);
		}

	@Override
	public byte[] loadTemplate(int userId, ITemplateDescription templateDescription) throws ObjectNotFoundException,
			LoginLostException, RemoteException
		{
		return getUserManagement().loadTemplate(userId, templateDescription);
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
		return getUserManagement().saveTemplate(userId, groupId, access, type, objectType, data, fileInfo);
		}

	@Override
	public void deleteTemplate(int userId, ISavedTemplateData templateData) throws RemoteException, LoginLostException,
			DBException,
			DisyIOException
		{
		getUserManagement().deleteTemplate(userId, templateData);
		}

	@Override
	public void updateTemplateProperties(int userId, ITemplateDescription templateDescription)
			throws RemoteException, LoginLostException, IOException
		{
		getUserManagement().updateTemplateProperties(userId, templateDescription);
		}

	/**
	 * Flattens the template descriptions of all repositories into one array, ordered by
	 * repository, then by object type id as the map returns them, then by index. Example: a first
	 * repository with two type ids holding 3 and 1 templates and a second with one id holding 2
	 * give 6 entries, the first 4 from the first repository; duplicates are kept.
	 */
	@Override
	public ITemplateDescription[] getAllTemplateDescriptions()
		{
		final ICadenzaRepository[] repositories = getRepositoryMap().getRepositories();
		final List<ITemplateDescription> templateDescriptions = new ArrayList<ITemplateDescription>();
		for (final ICadenzaRepository element : repositories)
			{
			final TemplateListMap objectTypeMap = element.getTemplateListMap();
			final CadenzaObjectTypeId[] objectTypeIds = objectTypeMap.getObjectTypeIds();
			for (final CadenzaObjectTypeId objectTypeId : objectTypeIds)
				{
				final ITemplateList templateList = objectTypeMap.getTemplateList(objectTypeId);
				for (int k = 0; k < templateList.size(); k++)
					{
					templateDescriptions.add(templateList.getTemplateDescription(k));
					}
				}
			}
		return templateDescriptions.toArray(new ITemplateDescription[templateDescriptions.size()]);
		}

	/**
	 * Only user management is asked to reload; nothing held directly by this class is refreshed
	 * here.
	 */
	@Override
	public void reload() throws RemoteException, DisyIOException
		{
		getUserManagement().reload();
		}

	@Override
	public boolean exists(String repositoryName, NavigatorObjectType objectType, String internalName)
			throws RemoteException
		{
		return getUserManagement().exists(repositoryName, objectType, internalName);
		}

	@Override
	public void shutDown()
		{
		// Ends the whole JVM with status 0, so the method never returns normally, and everything
		// else in the same process stops too.
		System.exit(0);
		}

	@Override
	public boolean isAlive()
		{
		// Always true, because answering the call at all is the liveness signal; a failure reaches
		// a caller only as an exception from the call.
		return true;
		}

	@Override
	public ICadenzaConfigurationFeatureSet getAllowedFeatures(int userId) throws RemoteException, LoginLostException
		{
		return getUserManagement().getAllowedFeatures(userId);
		}

	@Override
	public String[] getRepositoryNames() throws RemoteException
		{
		return getUserManagement().getRepositoryNames();
		}

	@Override
	public INamedId[] getUsers() throws RemoteException
		{
		return getUserManagement().getUsers();
		}

	@Override
	public INamedId[] getGroups() throws RemoteException
		{
		return getUserManagement().getGroups();
		}

	@Override
	public byte[] loadFromRepository(IRepositoryObjectType type, String name) throws RemoteException, IOException,
			LoginLostException
		{
		return getUserManagement().loadFromRepository(type, name);
		}

	@Override
	public IRepositoryItemKey saveToRepository(IRepositoryObjectType type,
			String repositoryName,
			IRepositoryFileFactory fileFactory,
			byte[] xmlBytes) throws IOException, RemoteException
		{
		return getUserManagement().saveToRepository(type, repositoryName, fileFactory, xmlBytes);
		}

	@Override
	public IRepositoryItemKey saveToRepositoryWithInternalName(IUserData userData,
			int access,
			NavigatorObjectType type,
			String repositoryName,
			String internalName,
			byte[] xmlBytes) throws RemoteException, IOException, LoginLostException
		{
		return getUserManagement().saveToRepositoryWithInternalName(userData, access, type, repositoryName,
																																internalName, xmlBytes);
		}

	@Override
	public ICadenzaObjectTypeList getCadenzaObjectTypeMap()
		{
		// Answered by the map manager rather than by user management.
		return repositoryMapManager.getCadenzaObjectTypes();
		}

	@Override
	public ICadenzaLicense getLicense()
		{
		return license;
		}

	@Override
	public String[] getAllCategoryNames()
		{
		// Names are collected by index from 0 up to the category count, so the array keeps the
		// categories' index order; zero categories give an empty array.
		List<String> categoryNames = new ArrayList<String>();
		IDataSourceCategories categories = repositoryMapManager.getRepositoryManager().getDataSourceCategories();
		for (int i = 0; i < categories.getCategoryCount(); i++)
			{
			categoryNames.add(categories.getCategory(i).getName());
			}
		return categoryNames.toArray(new String[categoryNames.size()]);
		}

	}
