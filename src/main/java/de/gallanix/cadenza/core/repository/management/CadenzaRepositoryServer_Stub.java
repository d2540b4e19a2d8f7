/*
 * Acts as a client-side proxy over Java RMI for a remote repository, user-management and login
 * server, forwarding each call to the object behind the RemoteRef inherited from RemoteStub. A
 * static initializer sets useNewInvoke once, after probing RemoteRef for invoke(Remote, Method,
 * Object[], long) and resolving one Method per remote method. When the flag is set, a call is a
 * single reflective ref.invoke with boxed arguments and a per-method hash. Otherwise the arguments
 * are written in order into a RemoteCall opened by operations-table index and interface hash, and
 * the reply is read before ref.done. Runtime, remote and declared checked exceptions pass through,
 * and any other exception becomes UnexpectedException.
 */
package de.gallanix.cadenza.core.repository.management;

import de.gallanix.cadenza.core.objecttype.NavigatorObjectType;
import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;
import de.gallanix.cadenza.core.repository.repositories.RepositoryItemPath;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import de.gallanix.cadenza.core.usermanagement.LoginLostException;
import de.gallanix.cadenza.core.usermanagement.ObjectNotFoundException;
import de.gallanix.lib.auth.db.DBException;
import de.gallanix.lib.io.DisyIOException;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Suppresses compiler warnings across the whole class, such as those for the raw Class fields and
 * for the deprecated RemoteStub, Operation and RemoteCall APIs used by the operations-table call
 * path.
 */
@SuppressWarnings("all")
public final class CadenzaRepositoryServer_Stub extends RemoteStub implements ICadenzaRepositoryManagement,
		Remote {

	/**
	 * RemoteStub is Serializable, so instances of this class are serialized when handed between
	 * JVMs. The receiving side can deserialize one only if its copy of this class declares the
	 * same serialVersionUID, so client and server must carry the same value.
	 */
	private static final long serialVersionUID = 2;

	/**
	 * Signature table for the operations-table path. A method's position here is the opnum passed
	 * to ref.newCall, so entry 0 must describe deleteFromRepositoryTree and entry 32
	 * updateTemplateProperties. Inserting, removing or reordering an entry shifts every later
	 * index, and calls then reach the wrong server method unless each newCall index and the
	 * receiving side change with it. The three saveToRepository overloads sit at 24, 25 and 26 and
	 * differ only in their parameter lists.
	 */
	private static final Operation[] operations = { new Operation(
			"void deleteFromRepositoryTree(de.gallanix.cadenza.core.repository.repositories.RepositoryItemPath)"), new Operation(
			"void deleteTemplate(int, de.gallanix.cadenza.core.usermanagement.ISavedTemplateData)"), new Operation(
			"boolean exists(java.lang.String, de.gallanix.cadenza.core.objecttype.NavigatorObjectType, java.lang.String)"), new Operation(
			"java.lang.String getAllCategoryNames()[]"), new Operation(
			"de.gallanix.cadenza.core.businessobject.ITemplateDescription getAllTemplateDescriptions()[]"), new Operation(
			"de.gallanix.cadenza.core.config.features.ICadenzaConfigurationFeatureSet getAllowedFeatures(int)"), new Operation(
			"de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList getCadenzaObjectTypeMap()"), new Operation(
			"de.gallanix.cadenza.core.data.INamedId getGroups()[]"), new Operation(
			"de.gallanix.cadenza.core.license.ICadenzaLicense getLicense()"), new Operation(
			"de.gallanix.cadenza.core.usermanagement.IObjectPermissions getObjectPermissions(int, java.lang.String)"), new Operation(
			"de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories getRepository(int)"), new Operation(
			"java.lang.String getRepositoryNames()[]"), new Operation(
			"de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey getRepositoryTreeItemKeys(java.lang.String, de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType)[]"), new Operation(
			"de.gallanix.cadenza.core.data.INamedId getUsers()[]"), new Operation("boolean isAlive()"),
			new Operation(
					"de.gallanix.cadenza.core.usermanagement.ISavedTemplateData listTemplates(int, de.gallanix.cadenza.core.businessobject.ICadenzaObjectType)[]"),
			new Operation(
					"byte loadFromRepository(de.gallanix.cadenza.api.template.IRepositoryObjectType, java.lang.String)[]"),
			new Operation(
					"byte loadTemplate(int, de.gallanix.cadenza.core.businessobject.ITemplateDescription)[]"),
			new Operation(
					"de.gallanix.cadenza.core.usermanagement.IUserData login(java.lang.String, java.lang.String)"),
			new Operation("de.gallanix.cadenza.core.usermanagement.IUserData loginAnonymous()"),
			new Operation("void logout(int)"), new Operation("void reload()"),
			new Operation(
					"void saveRepositoryTree(de.gallanix.cadenza.core.repository.IRepositoryTreeDescription, de.gallanix.cadenza.core.repository.management.IRepositoryTreeContainer, java.lang.String)"),
			new Operation(
					"de.gallanix.cadenza.core.usermanagement.ISavedTemplateData saveTemplate(int, int, int, de.gallanix.cadenza.api.template.TemplateType, de.gallanix.cadenza.core.businessobject.ICadenzaObjectType, byte[], de.gallanix.cadenza.core.template.file.RepositoryFileInfo)"),
			new Operation(
					"de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey saveToRepository(de.gallanix.cadenza.api.template.IRepositoryObjectType, java.lang.String, de.gallanix.cadenza.core.repository.persistence.file.IRepositoryFileFactory, byte[])"),
			new Operation(
					"de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey saveToRepository(de.gallanix.cadenza.core.usermanagement.IUserData, int, de.gallanix.cadenza.core.objecttype.NavigatorObjectType, java.lang.String, byte[])"),
			new Operation("void saveToRepository(byte[], java.lang.String, java.lang.String[])"),
			new Operation(
					"java.lang.String saveToRepositoryAndGenerateId(byte[], java.lang.String, java.lang.String[], java.lang.String, java.lang.String)"),
			new Operation(
					"void saveToRepositoryTree(de.gallanix.cadenza.core.repository.repositories.RepositoryItemPath, java.lang.String, java.lang.String, java.lang.String, de.gallanix.cadenza.core.repository.itemdata.IRepositoryItemData)"),
			new Operation(
					"de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey saveToRepositoryWithInternalName(de.gallanix.cadenza.core.usermanagement.IUserData, int, de.gallanix.cadenza.core.objecttype.NavigatorObjectType, java.lang.String, java.lang.String, byte[])"),
			new Operation("void setPassword(int, java.lang.String)"),
			new Operation("void shutDown()"),
			new Operation(
					"void updateTemplateProperties(int, de.gallanix.cadenza.core.businessobject.ITemplateDescription)") };

	/**
	 * Sent with every operations-table call to identify the remote interface as a whole. The
	 * reflective path never uses it, because there each call carries its own per-method hash
	 * instead.
	 */
	private static final long interfaceHash = 4333973169740672436L;

	// true if RemoteRef offers invoke(Remote, Method, Object[], long); otherwise the operations table is used
	private static boolean useNewInvoke;

	/**
	 * Method handles for the reflective path, one per remote method, assigned only in the static
	 * initializer and read by the matching stub method. If the lookup sequence stops early, the
	 * handles after the failing one stay null, and the catch in the initializer then keeps every
	 * call on the operations-table path.
	 */
	private static Method deleteFromRepositoryTreeMethod;

	private static Method deleteTemplateMethod;

	private static Method existsMethod;

	private static Method getAllCategoryNamesMethod;

	private static Method getAllTemplateDescriptionsMethod;

	private static Method getAllowedFeaturesMethod;

	private static Method getCadenzaObjectTypeMapMethod;

	private static Method getGroupsMethod;

	private static Method getLicenseMethod;

	private static Method getObjectPermissionsMethod;

	private static Method getRepositoryMethod;

	private static Method getRepositoryNamesMethod;

	private static Method getRepositoryTreeItemKeysMethod;

	private static Method getUsersMethod;

	private static Method isAliveMethod;

	private static Method listTemplatesMethod;

	private static Method loadFromRepositoryMethod;

	private static Method loadTemplateMethod;

	private static Method loginMethod;

	private static Method loginAnonymousMethod;

	private static Method logoutMethod;

	private static Method reloadMethod;

	private static Method saveRepositoryTreeMethod;

	private static Method saveTemplateMethod;

	/**
	 * The three saveToRepository overloads need separate fields because getMethod selects by
	 * parameter list. This one takes IRepositoryObjectType, String, IRepositoryFileFactory and
	 * byte[], and serves the overload that returns an IRepositoryItemKey from those four
	 * arguments.
	 */
	private static Method saveToRepositoryMethod;

	/**
	 * Handle for the overload taking IUserData, int, NavigatorObjectType, String and byte[], used
	 * by the five-argument saveToRepository.
	 */
	private static Method saveToRepositoryBytesMethod;

	/**
	 * Handle for the overload taking byte[], String and String[], used by the void
	 * saveToRepository.
	 */
	private static Method saveToRepositoryContentMethod;

	private static Method saveToRepositoryAndGenerateIdMethod;

	private static Method saveToRepositoryTreeMethod;

	private static Method saveToRepositoryWithInternalNameMethod;

	private static Method setPasswordMethod;

	private static Method shutDownMethod;

	private static Method updateTemplatePropertiesMethod;

	// classes resolved lazily for the reflective method lookups
	static Class remoteRefClass;

	/**
	 * Each Class field below starts out null and is assigned inside the first ternary in the
	 * static initializer that needs it. Later ternaries see the non-null value and skip
	 * classForName, so each name is resolved at most once.
	 */
	static Class remoteClass;

	static Class methodClass;

	static Class objectArrayClass;

	/**
	 * Holds ICadenzaRepositoryManagement, the declaring type used for lookups such as
	 * deleteFromRepositoryTree, getAllCategoryNames, isAlive and shutDown.
	 */
	static Class repositoryManagementClass;

	static Class repositoryItemPathClass;

	/**
	 * Holds ICadenzaUserManagement, the declaring type for most lookups, including all three
	 * saveToRepository overloads and the template methods.
	 */
	static Class userManagementClass;

	static Class savedTemplateDataClass;

	static Class stringClass;

	static Class navigatorObjectTypeClass;

	static Class navigatorTreeTypeClass;

	static Class cadenzaObjectTypeClass;

	static Class repositoryObjectTypeClass;

	static Class templateDescriptionClass;

	/**
	 * Holds ICadenzaLogin, which the initializer uses as the declaring type only for login,
	 * loginAnonymous and logout.
	 */
	static Class loginClass;

	static Class repositoryTreeDescriptionClass;

	static Class repositoryTreeContainerClass;

	static Class templateTypeClass;

	/**
	 * Holds byte[], loaded through classForName by its JVM binary name "[B". Likewise
	 * stringArrayClass uses "[Ljava.lang.String;" and objectArrayClass uses "[Ljava.lang.Object;".
	 */
	static Class byteArrayClass;

	static Class repositoryFileInfoClass;

	static Class repositoryFileFactoryClass;

	static Class userDataClass;

	static Class stringArrayClass;

	static Class repositoryItemDataClass;

	static {
		// The first getMethod is a capability probe. It succeeds only if this runtime's RemoteRef
		// declares the four-argument invoke. If it throws NoSuchMethodException, control jumps
		// straight to the catch and no Method field is assigned.
		try {
			(remoteRefClass != null ? remoteRefClass : (remoteRefClass = classForName("java.rmi.server.RemoteRef")))
					.getMethod(
							"invoke",
							new Class[] {
									remoteClass != null ? remoteClass
											: (remoteClass = classForName("java.rmi.Remote")),
									methodClass != null ? methodClass : (methodClass = classForName("java.lang.reflect.Method")),
									objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")),
									long.class });
			// Set before the per-method lookups, so a NoSuchMethodException from any later
			// getMethod still reaches the catch and turns the flag back off. The reflective path
			// is therefore used only when the probe and all 33 lookups succeed.
			useNewInvoke = true;
			// Each lookup names a declaring interface and the exact parameter types in order. If
			// the named type exposes no public method with that list, NoSuchMethodException
			// disables the reflective path for the whole class, not just for this method.
			deleteFromRepositoryTreeMethod = (repositoryManagementClass != null ? repositoryManagementClass : (repositoryManagementClass = classForName("de.gallanix.cadenza.core.repository.management.ICadenzaRepositoryManagement")))
					.getMethod(
							"deleteFromRepositoryTree",
							new Class[] { repositoryItemPathClass != null ? repositoryItemPathClass : (repositoryItemPathClass = classForName("de.gallanix.cadenza.core.repository.repositories.RepositoryItemPath")) });
			// Lookups are spread over ICadenzaRepositoryManagement, ICadenzaUserManagement and
			// ICadenzaLogin. For each one, the named type must expose a public method with exactly
			// these parameters, here an int followed by ISavedTemplateData.
			deleteTemplateMethod = (userManagementClass != null ? userManagementClass : (userManagementClass = classForName("de.gallanix.cadenza.core.usermanagement.ICadenzaUserManagement")))
					.getMethod(
							"deleteTemplate",
							new Class[] {
									int.class,
									savedTemplateDataClass != null ? savedTemplateDataClass
											: (savedTemplateDataClass = classForName("de.gallanix.cadenza.core.usermanagement.ISavedTemplateData")) });
			// The first use of stringClass assigns it here. The second String position in the same
			// array reads the already cached value without calling classForName again.
			existsMethod = (userManagementClass != null ? userManagementClass : (userManagementClass = classForName("de.gallanix.cadenza.core.usermanagement.ICadenzaUserManagement")))
					.getMethod(
							"exists",
							new Class[] {
									stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
									navigatorObjectTypeClass != null ? navigatorObjectTypeClass
											: (navigatorObjectTypeClass = classForName("de.gallanix.cadenza.core.objecttype.NavigatorObjectType")),
									stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) });
			// No-argument methods pass an empty Class array, which matches only a method of that
			// name that takes no parameters.
			getAllCategoryNamesMethod = (repositoryManagementClass != null ? repositoryManagementClass : (repositoryManagementClass = classForName("de.gallanix.cadenza.core.repository.management.ICadenzaRepositoryManagement")))
					.getMethod("getAllCategoryNames", new Class[] {});
			getAllTemplateDescriptionsMethod = (repositoryManagementClass != null ? repositoryManagementClass
					: (repositoryManagementClass = classForName("de.gallanix.cadenza.core.repository.management.ICadenzaRepositoryManagement")))
					.getMethod(
							"getAllTemplateDescriptions",
							new Class[] {});
			// Primitive parameters use int.class, which needs no class loading. When the call is
			// made, the int is either boxed into an Integer or written with writeInt, depending on
			// the path.
			getAllowedFeaturesMethod = (userManagementClass != null ? userManagementClass : (userManagementClass = classForName("de.gallanix.cadenza.core.usermanagement.ICadenzaUserManagement")))
					.getMethod("getAllowedFeatures", new Class[] { int.class });
			getCadenzaObjectTypeMapMethod = (repositoryManagementClass != null ? repositoryManagementClass
					: (repositoryManagementClass = classForName("de.gallanix.cadenza.core.repository.management.ICadenzaRepositoryManagement")))
					.getMethod(
							"getCadenzaObjectTypeMap",
							new Class[] {});
			getGroupsMethod = (userManagementClass != null ? userManagementClass : (userManagementClass = classForName("de.gallanix.cadenza.core.usermanagement.ICadenzaUserManagement")))
					.getMethod("getGroups", new Class[] {});
			getLicenseMethod = (repositoryManagementClass != null ? repositoryManagementClass : (repositoryManagementClass = classForName("de.gallanix.cadenza.core.repository.management.ICadenzaRepositoryManagement")))
					.getMethod("getLicense", new Class[] {});
			getObjectPermissionsMethod = (userManagementClass != null ? userManagementClass : (userManagementClass = classForName("de.gallanix.cadenza.core.usermanagement.ICadenzaUserManagement")))
					.getMethod("getObjectPermissions", new Class[] { int.class,
									stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) });
			getRepositoryMethod = (userManagementClass != null ? userManagementClass : (userManagementClass = classForName("de.gallanix.cadenza.core.usermanagement.ICadenzaUserManagement")))
					.getMethod("getRepository", new Class[] { int.class });
			getRepositoryNamesMethod = (userManagementClass != null ? userManagementClass : (userManagementClass = classForName("de.gallanix.cadenza.core.usermanagement.ICadenzaUserManagement")))
					.getMethod("getRepositoryNames", new Class[] {});
			// The parameter order here, String then NavigatorTreeType, must match the order in
			// which getRepositoryTreeItemKeys writes its arguments on the other path.
			getRepositoryTreeItemKeysMethod = (repositoryManagementClass != null ? repositoryManagementClass
					: (repositoryManagementClass = classForName("de.gallanix.cadenza.core.repository.management.ICadenzaRepositoryManagement")))
					.getMethod(
							"getRepositoryTreeItemKeys",
							new Class[] {
									stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
									navigatorTreeTypeClass != null ? navigatorTreeTypeClass
											: (navigatorTreeTypeClass = classForName("de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType")) });
			getUsersMethod = (userManagementClass != null ? userManagementClass : (userManagementClass = classForName("de.gallanix.cadenza.core.usermanagement.ICadenzaUserManagement")))
					.getMethod("getUsers", new Class[] {});
			isAliveMethod = (repositoryManagementClass != null ? repositoryManagementClass : (repositoryManagementClass = classForName("de.gallanix.cadenza.core.repository.management.ICadenzaRepositoryManagement")))
					.getMethod("isAlive", new Class[] {});
			listTemplatesMethod = (userManagementClass != null ? userManagementClass : (userManagementClass = classForName("de.gallanix.cadenza.core.usermanagement.ICadenzaUserManagement")))
					.getMethod(
							"listTemplates",
							new Class[] {
									int.class,
									cadenzaObjectTypeClass != null ? cadenzaObjectTypeClass
											: (cadenzaObjectTypeClass = classForName("de.gallanix.cadenza.core.businessobject.ICadenzaObjectType")) });
			loadFromRepositoryMethod = (userManagementClass != null ? userManagementClass : (userManagementClass = classForName("de.gallanix.cadenza.core.usermanagement.ICadenzaUserManagement")))
					.getMethod(
							"loadFromRepository",
							new Class[] {
									repositoryObjectTypeClass != null ? repositoryObjectTypeClass
											: (repositoryObjectTypeClass = classForName("de.gallanix.cadenza.api.template.IRepositoryObjectType")),
									stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) });
			loadTemplateMethod = (userManagementClass != null ? userManagementClass : (userManagementClass = classForName("de.gallanix.cadenza.core.usermanagement.ICadenzaUserManagement")))
					.getMethod(
							"loadTemplate",
							new Class[] {
									int.class,
									templateDescriptionClass != null ? templateDescriptionClass
											: (templateDescriptionClass = classForName("de.gallanix.cadenza.core.businessobject.ITemplateDescription")) });
			// Both parameters of login are Strings, so the one cached stringClass fills both
			// slots.
			loginMethod = (loginClass != null ? loginClass : (loginClass = classForName("de.gallanix.cadenza.core.usermanagement.login.ICadenzaLogin")))
					.getMethod(
							"login",
							new Class[] {
									stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
									stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) });
			loginAnonymousMethod = (loginClass != null ? loginClass : (loginClass = classForName("de.gallanix.cadenza.core.usermanagement.login.ICadenzaLogin")))
					.getMethod("loginAnonymous", new Class[] {});
			logoutMethod = (loginClass != null ? loginClass : (loginClass = classForName("de.gallanix.cadenza.core.usermanagement.login.ICadenzaLogin")))
					.getMethod("logout", new Class[] { int.class });
			reloadMethod = (userManagementClass != null ? userManagementClass : (userManagementClass = classForName("de.gallanix.cadenza.core.usermanagement.ICadenzaUserManagement")))
					.getMethod("reload", new Class[] {});
			saveRepositoryTreeMethod = (repositoryManagementClass != null ? repositoryManagementClass
					: (repositoryManagementClass = classForName("de.gallanix.cadenza.core.repository.management.ICadenzaRepositoryManagement")))
					.getMethod(
							"saveRepositoryTree",
							new Class[] {
									repositoryTreeDescriptionClass != null ? repositoryTreeDescriptionClass
											: (repositoryTreeDescriptionClass = classForName("de.gallanix.cadenza.core.repository.IRepositoryTreeDescription")),
									repositoryTreeContainerClass != null ? repositoryTreeContainerClass
											: (repositoryTreeContainerClass = classForName("de.gallanix.cadenza.core.repository.management.IRepositoryTreeContainer")),
									stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) });
			// The seven parameters are three ints, then TemplateType, ICadenzaObjectType, byte[]
			// and RepositoryFileInfo. saveTemplate marshals its arguments in this same order, so
			// this list and those writes must change together.
			saveTemplateMethod = (userManagementClass != null ? userManagementClass : (userManagementClass = classForName("de.gallanix.cadenza.core.usermanagement.ICadenzaUserManagement")))
					.getMethod(
							"saveTemplate",
							new Class[] {
									int.class,
									int.class,
									int.class,
									templateTypeClass != null ? templateTypeClass : (templateTypeClass = classForName("de.gallanix.cadenza.api.template.TemplateType")),
									cadenzaObjectTypeClass != null ? cadenzaObjectTypeClass
											: (cadenzaObjectTypeClass = classForName("de.gallanix.cadenza.core.businessobject.ICadenzaObjectType")),
									byteArrayClass != null ? byteArrayClass
											: (byteArrayClass = classForName("[B")),
									repositoryFileInfoClass != null ? repositoryFileInfoClass
											: (repositoryFileInfoClass = classForName("de.gallanix.cadenza.core.template.file.RepositoryFileInfo")) });
			saveToRepositoryMethod = (userManagementClass != null ? userManagementClass : (userManagementClass = classForName("de.gallanix.cadenza.core.usermanagement.ICadenzaUserManagement")))
					.getMethod(
							"saveToRepository",
							new Class[] {
									repositoryObjectTypeClass != null ? repositoryObjectTypeClass : (repositoryObjectTypeClass = classForName("de.gallanix.cadenza.api.template.IRepositoryObjectType")),
									stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
									repositoryFileFactoryClass != null ? repositoryFileFactoryClass
											: (repositoryFileFactoryClass = classForName("de.gallanix.cadenza.core.repository.persistence.file.IRepositoryFileFactory")),
									byteArrayClass != null ? byteArrayClass : (byteArrayClass = classForName("[B")) });
			// Same method name as the lookup above but a different parameter list, so getMethod
			// returns the IUserData-first overload, kept in saveToRepositoryBytesMethod.
			saveToRepositoryBytesMethod = (userManagementClass != null ? userManagementClass : (userManagementClass = classForName("de.gallanix.cadenza.core.usermanagement.ICadenzaUserManagement")))
					.getMethod(
							"saveToRepository",
							new Class[] {
									userDataClass != null ? userDataClass : (userDataClass = classForName("de.gallanix.cadenza.core.usermanagement.IUserData")), int.class,
									navigatorObjectTypeClass != null ? navigatorObjectTypeClass : (navigatorObjectTypeClass = classForName("de.gallanix.cadenza.core.objecttype.NavigatorObjectType")),
									stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
									byteArrayClass != null ? byteArrayClass : (byteArrayClass = classForName("[B")) });
			// Third saveToRepository overload, selected by its byte[], String, String[] parameters
			// and kept in saveToRepositoryContentMethod.
			saveToRepositoryContentMethod = (userManagementClass != null ? userManagementClass : (userManagementClass = classForName("de.gallanix.cadenza.core.usermanagement.ICadenzaUserManagement")))
					.getMethod(
							"saveToRepository",
							new Class[] {
									byteArrayClass != null ? byteArrayClass : (byteArrayClass = classForName("[B")),
									stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
									stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;")) });
			saveToRepositoryAndGenerateIdMethod = (userManagementClass != null ? userManagementClass
					: (userManagementClass = classForName("de.gallanix.cadenza.core.usermanagement.ICadenzaUserManagement")))
					.getMethod(
							"saveToRepositoryAndGenerateId",
							new Class[] {
									byteArrayClass != null ? byteArrayClass : (byteArrayClass = classForName("[B")),
									stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
									stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;")),
									stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
									stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) });
			saveToRepositoryTreeMethod = (repositoryManagementClass != null ? repositoryManagementClass
					: (repositoryManagementClass = classForName("de.gallanix.cadenza.core.repository.management.ICadenzaRepositoryManagement")))
					.getMethod(
							"saveToRepositoryTree",
							new Class[] {
									repositoryItemPathClass != null ? repositoryItemPathClass
											: (repositoryItemPathClass = classForName("de.gallanix.cadenza.core.repository.repositories.RepositoryItemPath")),
									stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
									stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
									stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
									repositoryItemDataClass != null ? repositoryItemDataClass
											: (repositoryItemDataClass = classForName("de.gallanix.cadenza.core.repository.itemdata.IRepositoryItemData")) });
			saveToRepositoryWithInternalNameMethod = (userManagementClass != null ? userManagementClass
					: (userManagementClass = classForName("de.gallanix.cadenza.core.usermanagement.ICadenzaUserManagement")))
					.getMethod(
							"saveToRepositoryWithInternalName",
							new Class[] {
									userDataClass != null ? userDataClass : (userDataClass = classForName("de.gallanix.cadenza.core.usermanagement.IUserData")), int.class,
									navigatorObjectTypeClass != null ? navigatorObjectTypeClass : (navigatorObjectTypeClass = classForName("de.gallanix.cadenza.core.objecttype.NavigatorObjectType")),
									stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
									stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
									byteArrayClass != null ? byteArrayClass : (byteArrayClass = classForName("[B")) });
			setPasswordMethod = (userManagementClass != null ? userManagementClass : (userManagementClass = classForName("de.gallanix.cadenza.core.usermanagement.ICadenzaUserManagement")))
					.getMethod(
							"setPassword",
							new Class[] { int.class,
									stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) });
			shutDownMethod = (repositoryManagementClass != null ? repositoryManagementClass : (repositoryManagementClass = classForName("de.gallanix.cadenza.core.repository.management.ICadenzaRepositoryManagement")))
					.getMethod("shutDown", new Class[] {});
			updateTemplatePropertiesMethod = (userManagementClass != null ? userManagementClass : (userManagementClass = classForName("de.gallanix.cadenza.core.usermanagement.ICadenzaUserManagement")))
					.getMethod(
							"updateTemplateProperties",
							new Class[] {
									int.class,
									templateDescriptionClass != null ? templateDescriptionClass
											: (templateDescriptionClass = classForName("de.gallanix.cadenza.core.businessobject.ITemplateDescription")) });
		} catch (NoSuchMethodException e) {
			// Reached when the probe or any lookup fails, after which every stub method uses the
			// operations table and interfaceHash. A missing class is not handled here:
			// classForName raises NoClassDefFoundError, an Error that escapes this catch and makes
			// initialization of this class fail.
			useNewInvoke = false;
		}
	}

	/**
	 * Leaves the inherited ref unset. Every remote method dereferences ref, so an instance built
	 * this way needs its reference supplied before any call.
	 */
	public CadenzaRepositoryServer_Stub() {
		super();
	}

	/**
	 * Binds this stub to the given reference. Both call paths of every method route through this
	 * one ref.
	 */
	public CadenzaRepositoryServer_Stub(final RemoteRef ref) {
		super(ref);
	}

	/**
	 * Resolves a class by name for the static initializer's lookups. Class.forName uses the
	 * caller's class loader, so each name must be loadable from the loader that loaded this class.
	 */
	static Class classForName(final String c) {
		try {
			return Class.forName(c);
		} catch (final ClassNotFoundException e) {
			// Converting the checked ClassNotFoundException to an Error lets this be called inside
			// ternaries in a static initializer, and keeps it clear of the NoSuchMethodException
			// catch there.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Implementation of the <code>ICadenzaRepositoryManagement#deleteFromRepositoryTree</code> method.
	 */
	public void deleteFromRepositoryTree(final RepositoryItemPath itemPath) throws RemoteException {
		// Both call paths sit inside one try, so the catch chain below classifies their failures
		// the same way.
		try {
			// useNewInvoke is static and fixed once class initialization ends, so every call on
			// every instance takes the same branch.
			if (useNewInvoke) {
				// Arguments go in an Object array in declaration order. The trailing long is the
				// method hash, which is derived from the method's name and descriptor and must
				// match the one the receiving side computes for deleteFromRepositoryTree.
				ref.invoke(this, deleteFromRepositoryTreeMethod, new Object[] { itemPath },
						-8452600608295044011L);
			} else {
				// Opnum 0 selects the first operations entry, the deleteFromRepositoryTree
				// signature. interfaceHash goes with it so the receiving side can check that the
				// stub matches its interface.
				final RemoteCall call = ref.newCall(this, operations, 0,
						interfaceHash);
				try {
					// Arguments are written in parameter order and read back on the receiving side
					// in that same order. Reordering the writes would assign values to the wrong
					// parameters.
					final ObjectOutput out = call.getOutputStream();
					out.writeObject(itemPath);
				} catch (final IOException e) {
					// A write failure is reported as MarshalException, a RemoteException subclass,
					// so it leaves through the RemoteException catch below unchanged.
					throw new MarshalException("error marshalling arguments", e);
				}
				// Sends the call and waits for the reply. An exception raised on the server is
				// rethrown from here and sorted by the catch chain.
				ref.invoke(call);
				// Releases the call after it completes. A void method has no return value to read
				// first.
				ref.done(call);
			}
		} catch (final RuntimeException e) {
			// RuntimeException is caught ahead of the generic Exception clause so unchecked
			// failures are not wrapped.
			throw e;
		} catch (final RemoteException e) {
			// Remote failures, including the MarshalException created above, pass through as
			// themselves.
			throw e;
		} catch (final Exception e) {
			// Anything else is a checked exception this method does not declare, so it is wrapped
			// in UnexpectedException. That class is itself a RemoteException, which keeps the
			// throws clause satisfied.
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaUserManagement#deleteTemplate</code> method.
	 */
	public void deleteTemplate(final int userId, final ISavedTemplateData savedTemplateData) throws LoginLostException, DBException, DisyIOException, RemoteException {
		try {
			if (useNewInvoke) {
				// userId is boxed into an Integer because an Object array cannot hold an int. The
				// reflective invoke unboxes it again for the int parameter.
				ref.invoke(this, deleteTemplateMethod, new Object[] { new Integer(userId),
						savedTemplateData }, -3149002720891018885L);
			} else {
				final RemoteCall call = ref.newCall(this, operations, 1,
						interfaceHash);
				try {
					final ObjectOutput out = call.getOutputStream();
					// The int is written as a primitive with writeInt, not writeObject, matching
					// the int parameter at the front of operations entry 1.
					out.writeInt(userId);
					out.writeObject(savedTemplateData);
				} catch (final IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				ref.done(call);
			}
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final LoginLostException e) {
			throw e;
		} catch (final DBException e) {
			throw e;
		} catch (final DisyIOException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaUserManagement#exists</code> method.
	 */
	public boolean exists(final java.lang.String repositoryName, final NavigatorObjectType objectType, final java.lang.String objectName)
			throws RemoteException {
		try {
			if (useNewInvoke) {
				// The reflective invoke returns Object, so the primitive boolean result arrives
				// boxed in a Boolean.
				final Object $result = ref.invoke(this, existsMethod,
						new Object[] { repositoryName, objectType, objectName }, -1884846067133827318L);
				return ((Boolean) $result).booleanValue();
			} else {
				// Opnum 2 is the exists entry with signature (String, NavigatorObjectType,
				// String). For example, exists("r", t, "x") opens call 2, writes "r", t and "x",
				// and then reads one boolean.
				final RemoteCall call = ref.newCall(this, operations, 2,
						interfaceHash);
				try {
					final ObjectOutput out = call.getOutputStream();
					// All three arguments go through writeObject, so a null String or null type is
					// transmitted as a null reference rather than rejected here.
					out.writeObject(repositoryName);
					out.writeObject(objectType);
					out.writeObject(objectName);
				} catch (final IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				try {
					final ObjectInput in = call.getInputStream();
					// The primitive return is read with readBoolean, so only IOException can occur
					// here and no ClassNotFoundException clause is needed.
					return in.readBoolean();
				} catch (final IOException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} finally {
					// done runs in finally, so the call is released whether the result is read
					// successfully or the read fails.
					ref.done(call);
				}
			}
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaRepositoryManagement#getAllCategoryNames</code> method.
	 */
	public java.lang.String[] getAllCategoryNames() throws RemoteException {
		try {
			if (useNewInvoke) {
				// A method without parameters passes null instead of an empty array as its
				// argument list.
				final Object $result = ref.invoke(this, getAllCategoryNamesMethod, null,
						-2476174427631193492L);
				return ((java.lang.String[]) $result);
			} else {
				final RemoteCall call = ref.newCall(this, operations, 3,
						interfaceHash);
				// No output stream is opened because there are no arguments, so the call goes
				// straight to invoke.
				ref.invoke(call);
				try {
					final ObjectInput in = call.getInputStream();
					// readObject deserializes the reply as a single object. A wrong type would
					// surface as ClassCastException, which the RuntimeException clause passes on.
					return ((java.lang.String[]) in.readObject());
				} catch (final IOException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} catch (final ClassNotFoundException e) {
					// ClassNotFoundException arises when the reply names a class this JVM cannot
					// load. Like an IOException, it is reported as UnmarshalException.
					throw new UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaRepositoryManagement#getAllTemplateDescriptions</code> method.
	 */
	public de.gallanix.cadenza.core.businessobject.ITemplateDescription[] getAllTemplateDescriptions()
			throws RemoteException {
		try {
			if (useNewInvoke) {
				final Object $result = ref.invoke(this, getAllTemplateDescriptionsMethod, null,
						7413626645348850350L);
				return ((de.gallanix.cadenza.core.businessobject.ITemplateDescription[]) $result);
			} else {
				// Opnum 4. The ITemplateDescription array arrives as one serialized object and is
				// cast back to the array type.
				final RemoteCall call = ref.newCall(this, operations, 4,
						interfaceHash);
				ref.invoke(call);
				try {
					final ObjectInput in = call.getInputStream();
					return ((de.gallanix.cadenza.core.businessobject.ITemplateDescription[]) in.readObject());
				} catch (final IOException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} catch (final ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaUserManagement#getAllowedFeatures</code> method.
	 */
	public de.gallanix.cadenza.core.config.features.ICadenzaConfigurationFeatureSet getAllowedFeatures(
			final int userId) throws LoginLostException, RemoteException {
		try {
			if (useNewInvoke) {
				// The only argument, userId, goes in a one-element array as a boxed Integer.
				final Object $result = ref.invoke(this, getAllowedFeaturesMethod,
						new Object[] { new Integer(userId) }, 8173605334818991435L);
				return ((de.gallanix.cadenza.core.config.features.ICadenzaConfigurationFeatureSet) $result);
			} else {
				final RemoteCall call = ref.newCall(this, operations, 5,
						interfaceHash);
				try {
					final ObjectOutput out = call.getOutputStream();
					out.writeInt(userId);
				} catch (final IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				try {
					final ObjectInput in = call.getInputStream();
					return ((de.gallanix.cadenza.core.config.features.ICadenzaConfigurationFeatureSet) in.readObject());
				} catch (final IOException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} catch (final ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final LoginLostException e) {
			// LoginLostException is the only checked exception besides RemoteException that
			// getAllowedFeatures declares, so it alone gets its own rethrow.
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaRepositoryManagement#getCadenzaObjectTypeMap</code> method.
	 */
	public de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList getCadenzaObjectTypeMap()
			throws RemoteException {
		try {
			if (useNewInvoke) {
				final Object $result = ref.invoke(this, getCadenzaObjectTypeMapMethod, null,
						1553751516250256508L);
				return ((de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList) $result);
			} else {
				// Opnum 6. The operations entry records the return type ICadenzaObjectTypeList,
				// and the cast below must name that same type.
				final RemoteCall call = ref.newCall(this, operations, 6,
						interfaceHash);
				ref.invoke(call);
				try {
					final ObjectInput in = call.getInputStream();
					return ((de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList) in.readObject());
				} catch (final IOException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} catch (final ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaUserManagement#getGroups</code> method.
	 */
	public de.gallanix.cadenza.core.data.INamedId[] getGroups() throws RemoteException {
		try {
			if (useNewInvoke) {
				final Object $result = ref.invoke(this, getGroupsMethod, null, -752662890462745846L);
				return ((de.gallanix.cadenza.core.data.INamedId[]) $result);
			} else {
				// Opnum 7. getUsers at opnum 13 has the same shape, and both return INamedId
				// arrays.
				final RemoteCall call = ref.newCall(this, operations, 7,
						interfaceHash);
				ref.invoke(call);
				try {
					final ObjectInput in = call.getInputStream();
					return ((de.gallanix.cadenza.core.data.INamedId[]) in.readObject());
				} catch (final IOException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} catch (final ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaRepositoryManagement#getLicense</code> method.
	 */
	public de.gallanix.cadenza.core.license.ICadenzaLicense getLicense() throws RemoteException {
		try {
			if (useNewInvoke) {
				final Object $result = ref.invoke(this, getLicenseMethod, null, -7674232571196759245L);
				return ((de.gallanix.cadenza.core.license.ICadenzaLicense) $result);
			} else {
				// Opnum 8, no arguments. The ICadenzaLicense result is deserialized as a whole
				// object.
				final RemoteCall call = ref.newCall(this, operations, 8,
						interfaceHash);
				ref.invoke(call);
				try {
					final ObjectInput in = call.getInputStream();
					return ((de.gallanix.cadenza.core.license.ICadenzaLicense) in.readObject());
				} catch (final IOException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} catch (final ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaUserManagement#getObjectPermissions</code> method.
	 */
	public de.gallanix.cadenza.core.usermanagement.IObjectPermissions getObjectPermissions(
			final int userId, final java.lang.String objectName) throws RemoteException {
		try {
			if (useNewInvoke) {
				final Object $result = ref.invoke(this, getObjectPermissionsMethod, new Object[] {
						new Integer(userId), objectName }, 1084485703171838606L);
				return ((de.gallanix.cadenza.core.usermanagement.IObjectPermissions) $result);
			} else {
				final RemoteCall call = ref.newCall(this, operations, 9,
						interfaceHash);
				try {
					final ObjectOutput out = call.getOutputStream();
					// userId is written first with writeInt, then objectName with writeObject,
					// matching the (int, String) signature of entry 9.
					out.writeInt(userId);
					out.writeObject(objectName);
				} catch (final IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				try {
					final ObjectInput in = call.getInputStream();
					return ((de.gallanix.cadenza.core.usermanagement.IObjectPermissions) in.readObject());
				} catch (final IOException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} catch (final ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (final RuntimeException e) {
			// Only RemoteException is declared, so apart from runtime and remote failures every
			// exception leaves as UnexpectedException.
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaUserManagement#getRepository</code> method.
	 */
	public de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories getRepository(
			final int userId) throws LoginLostException, RemoteException {
		try {
			if (useNewInvoke) {
				final Object $result = ref.invoke(this, getRepositoryMethod,
						new Object[] { new Integer(userId) }, -5696267383535046477L);
				return ((de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories) $result);
			} else {
				// Opnum 10 takes only the user id and returns the ICadenzaRepositories object
				// deserialized from the reply.
				final RemoteCall call = ref.newCall(this, operations, 10,
						interfaceHash);
				try {
					final ObjectOutput out = call.getOutputStream();
					out.writeInt(userId);
				} catch (final IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				try {
					final ObjectInput in = call.getInputStream();
					return ((de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories) in.readObject());
				} catch (final IOException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} catch (final ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final LoginLostException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaUserManagement#getRepositoryNames</code> method.
	 */
	public java.lang.String[] getRepositoryNames() throws RemoteException {
		try {
			if (useNewInvoke) {
				final Object $result = ref.invoke(this, getRepositoryNamesMethod, null,
						1571848685155519316L);
				return ((java.lang.String[]) $result);
			} else {
				// Opnum 11. The reply is one serialized String array.
				final RemoteCall call = ref.newCall(this, operations, 11,
						interfaceHash);
				ref.invoke(call);
				try {
					final ObjectInput in = call.getInputStream();
					return ((java.lang.String[]) in.readObject());
				} catch (final IOException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} catch (final ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaRepositoryManagement#getRepositoryTreeItemKeys</code> method.
	 */
	public de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey[] getRepositoryTreeItemKeys(
			final java.lang.String repositoryName, final NavigatorTreeType treeType) throws RemoteException {
		try {
			if (useNewInvoke) {
				final Object $result = ref.invoke(this, getRepositoryTreeItemKeysMethod,
						new Object[] { repositoryName, treeType }, -5357644542279792310L);
				return ((de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey[]) $result);
			} else {
				// Opnum 12. The repository name is written before the tree type, in the same order
				// as the signature.
				final RemoteCall call = ref.newCall(this, operations, 12,
						interfaceHash);
				try {
					final ObjectOutput out = call.getOutputStream();
					out.writeObject(repositoryName);
					out.writeObject(treeType);
				} catch (final IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				try {
					final ObjectInput in = call.getInputStream();
					return ((de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey[]) in.readObject());
				} catch (final IOException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} catch (final ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaUserManagement#getUsers</code> method.
	 */
	public de.gallanix.cadenza.core.data.INamedId[] getUsers() throws RemoteException {
		try {
			if (useNewInvoke) {
				final Object $result = ref.invoke(this, getUsersMethod, null, 1551851934873538642L);
				return ((de.gallanix.cadenza.core.data.INamedId[]) $result);
			} else {
				// Opnum 13, entry "INamedId getUsers()[]". The trailing [] in the entry text marks
				// the array return type.
				final RemoteCall call = ref.newCall(this, operations, 13,
						interfaceHash);
				ref.invoke(call);
				try {
					final ObjectInput in = call.getInputStream();
					return ((de.gallanix.cadenza.core.data.INamedId[]) in.readObject());
				} catch (final IOException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} catch (final ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaRepositoryManagement#isAlive</code> method.
	 */
	public boolean isAlive() throws RemoteException {
		try {
			if (useNewInvoke) {
				// No arguments and a boxed Boolean result. A failed connection throws a
				// RemoteException from invoke rather than producing false.
				final Object $result = ref.invoke(this, isAliveMethod, null, -7806089699036536482L);
				return ((Boolean) $result).booleanValue();
			} else {
				// Opnum 14. Like exists, this reads a primitive boolean, so its read has no
				// ClassNotFoundException clause.
				final RemoteCall call = ref.newCall(this, operations, 14,
						interfaceHash);
				ref.invoke(call);
				try {
					final ObjectInput in = call.getInputStream();
					return in.readBoolean();
				} catch (final IOException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaUserManagement#listTemplates</code> method.
	 */
	public de.gallanix.cadenza.core.usermanagement.ISavedTemplateData[] listTemplates(final int userId,
			final de.gallanix.cadenza.core.businessobject.ICadenzaObjectType objectType)
			throws LoginLostException, RemoteException {
		try {
			if (useNewInvoke) {
				final Object $result = ref.invoke(this, listTemplatesMethod, new Object[] {
						new Integer(userId), objectType }, 748305936174822527L);
				return ((de.gallanix.cadenza.core.usermanagement.ISavedTemplateData[]) $result);
			} else {
				// Opnum 15 writes the user id as an int and the ICadenzaObjectType as an object.
				final RemoteCall call = ref.newCall(this, operations, 15,
						interfaceHash);
				try {
					final ObjectOutput out = call.getOutputStream();
					out.writeInt(userId);
					out.writeObject(objectType);
				} catch (final IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				try {
					final ObjectInput in = call.getInputStream();
					return ((de.gallanix.cadenza.core.usermanagement.ISavedTemplateData[]) in.readObject());
				} catch (final IOException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} catch (final ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final LoginLostException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaUserManagement#loadFromRepository</code> method.
	 */
	public byte[] loadFromRepository(
			final de.gallanix.cadenza.api.template.IRepositoryObjectType objectType,
			final java.lang.String name) throws LoginLostException, java.io.IOException,
			RemoteException {
		try {
			if (useNewInvoke) {
				final Object $result = ref.invoke(this, loadFromRepositoryMethod, new Object[] {
						objectType, name }, 2281143042073142548L);
				return ((byte[]) $result);
			} else {
				// Opnum 16. The IRepositoryObjectType and the name are written as two objects.
				final RemoteCall call = ref.newCall(this, operations, 16,
						interfaceHash);
				try {
					final ObjectOutput out = call.getOutputStream();
					out.writeObject(objectType);
					out.writeObject(name);
				} catch (final IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				try {
					final ObjectInput in = call.getInputStream();
					return ((byte[]) in.readObject());
				} catch (final IOException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} catch (final ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (final RuntimeException e) {
			// No separate RemoteException clause follows, because RemoteException extends
			// IOException. Remote failures, including MarshalException and UnmarshalException,
			// therefore leave through the java.io.IOException clause unchanged.
			throw e;
		} catch (final LoginLostException e) {
			throw e;
		} catch (final java.io.IOException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaUserManagement#loadTemplate</code> method.
	 */
	public byte[] loadTemplate(final int userId,
			final de.gallanix.cadenza.core.businessobject.ITemplateDescription templateDescription)
			throws LoginLostException, ObjectNotFoundException, RemoteException {
		try {
			if (useNewInvoke) {
				final Object $result = ref.invoke(this, loadTemplateMethod, new Object[] {
						new Integer(userId), templateDescription }, 2539808631899932090L);
				return ((byte[]) $result);
			} else {
				// Opnum 17. The reply is the template content as one serialized byte array.
				final RemoteCall call = ref.newCall(this, operations, 17,
						interfaceHash);
				try {
					final ObjectOutput out = call.getOutputStream();
					out.writeInt(userId);
					out.writeObject(templateDescription);
				} catch (final IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				try {
					final ObjectInput in = call.getInputStream();
					return ((byte[]) in.readObject());
				} catch (final IOException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} catch (final ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final LoginLostException e) {
			throw e;
		} catch (final ObjectNotFoundException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaLogin#login</code> method.
	 */
	public de.gallanix.cadenza.core.usermanagement.IUserData login(final java.lang.String userName,
			final java.lang.String password) throws de.gallanix.cadenza.core.license.LicenseException,
			de.gallanix.lib.auth.security.LoginFailedException, RemoteException {
		try {
			if (useNewInvoke) {
				// userName and password travel as two String elements in the argument array, in
				// that order.
				final Object $result = ref.invoke(this, loginMethod, new Object[] { userName, password },
						776514060655579979L);
				return ((de.gallanix.cadenza.core.usermanagement.IUserData) $result);
			} else {
				// Opnum 18. Swapping the two writes below would send the password in the userName
				// position.
				final RemoteCall call = ref.newCall(this, operations, 18,
						interfaceHash);
				try {
					final ObjectOutput out = call.getOutputStream();
					out.writeObject(userName);
					out.writeObject(password);
				} catch (final IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				try {
					final ObjectInput in = call.getInputStream();
					return ((de.gallanix.cadenza.core.usermanagement.IUserData) in.readObject());
				} catch (final IOException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} catch (final ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final de.gallanix.cadenza.core.license.LicenseException e) {
			throw e;
		} catch (final de.gallanix.lib.auth.security.LoginFailedException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaLogin#loginAnonymous</code> method.
	 */
	public de.gallanix.cadenza.core.usermanagement.IUserData loginAnonymous()
			throws de.gallanix.cadenza.core.license.LicenseException,
			de.gallanix.lib.auth.security.LoginFailedException, RemoteException {
		try {
			if (useNewInvoke) {
				final Object $result = ref.invoke(this, loginAnonymousMethod, null,
						-7512787893360846052L);
				return ((de.gallanix.cadenza.core.usermanagement.IUserData) $result);
			} else {
				// Opnum 19, no arguments. The result is an IUserData, just as with login.
				final RemoteCall call = ref.newCall(this, operations, 19,
						interfaceHash);
				ref.invoke(call);
				try {
					final ObjectInput in = call.getInputStream();
					return ((de.gallanix.cadenza.core.usermanagement.IUserData) in.readObject());
				} catch (final IOException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} catch (final ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final de.gallanix.cadenza.core.license.LicenseException e) {
			throw e;
		} catch (final de.gallanix.lib.auth.security.LoginFailedException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaLogin#logout</code> method.
	 */
	public void logout(final int userId) throws RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, logoutMethod, new Object[] { new Integer(userId) },
						-4644508989989460437L);
			} else {
				// Opnum 20. The user id is the only argument, and nothing is read back.
				final RemoteCall call = ref.newCall(this, operations, 20,
						interfaceHash);
				try {
					final ObjectOutput out = call.getOutputStream();
					out.writeInt(userId);
				} catch (final IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				ref.done(call);
			}
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaUserManagement#reload</code> method.
	 */
	public void reload() throws DisyIOException, RemoteException {
		try {
			if (useNewInvoke) {
				// Void and without arguments, so null is passed as the argument list and the
				// returned value is ignored.
				ref.invoke(this, reloadMethod, null, -4637225393465527331L);
			} else {
				final RemoteCall call = ref.newCall(this, operations, 21,
						interfaceHash);
				ref.invoke(call);
				ref.done(call);
			}
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final DisyIOException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaRepositoryManagement#saveRepositoryTree</code> method.
	 */
	public void saveRepositoryTree(
			final de.gallanix.cadenza.core.repository.IRepositoryTreeDescription repositoryTreeDescription,
			final de.gallanix.cadenza.core.repository.management.IRepositoryTreeContainer containerToSave,
			final java.lang.String repositoryName) throws RemoteException {
		try {
			if (useNewInvoke) {
				// The three arguments keep the signature order: tree description, container,
				// repository name.
				ref.invoke(this, saveRepositoryTreeMethod, new Object[] { repositoryTreeDescription,
						containerToSave, repositoryName }, 6315016282783996112L);
			} else {
				// Opnum 22, followed by three writeObject calls in the same order as the
				// reflective argument array.
				final RemoteCall call = ref.newCall(this, operations, 22,
						interfaceHash);
				try {
					final ObjectOutput out = call.getOutputStream();
					out.writeObject(repositoryTreeDescription);
					out.writeObject(containerToSave);
					out.writeObject(repositoryName);
				} catch (final IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				ref.done(call);
			}
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaUserManagement#saveTemplate</code> method.
	 */
	public de.gallanix.cadenza.core.usermanagement.ISavedTemplateData saveTemplate(final int userId,
			final int ownerId, final int accessRights,
			final de.gallanix.cadenza.api.template.TemplateType templateType,
			final de.gallanix.cadenza.core.businessobject.ICadenzaObjectType objectType,
			final byte[] content,
			final de.gallanix.cadenza.core.template.file.RepositoryFileInfo repositoryFileInfo)
			throws LoginLostException, de.gallanix.lib.io.DisyIOException, RemoteException {
		try {
			if (useNewInvoke) {
				// Each of the three int parameters is boxed into its own Integer, keeping the
				// positions userId, ownerId, accessRights.
				final Object $result = ref.invoke(this, saveTemplateMethod, new Object[] {
						new Integer(userId), new Integer(ownerId), new Integer(accessRights), templateType,
						objectType, content, repositoryFileInfo }, -876061551319043480L);
				return ((de.gallanix.cadenza.core.usermanagement.ISavedTemplateData) $result);
			} else {
				final RemoteCall call = ref.newCall(this, operations, 23,
						interfaceHash);
				try {
					final ObjectOutput out = call.getOutputStream();
					// The three ints go first with writeInt, then the four objects. The byte[]
					// content is serialized as one array object.
					out.writeInt(userId);
					out.writeInt(ownerId);
					out.writeInt(accessRights);
					out.writeObject(templateType);
					out.writeObject(objectType);
					out.writeObject(content);
					out.writeObject(repositoryFileInfo);
				} catch (final IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				try {
					final ObjectInput in = call.getInputStream();
					return ((de.gallanix.cadenza.core.usermanagement.ISavedTemplateData) in.readObject());
				} catch (final IOException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} catch (final ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final LoginLostException e) {
			throw e;
		} catch (final de.gallanix.lib.io.DisyIOException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaUserManagement#saveToRepository</code> method.
	 */
	public de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey saveToRepository(
			final de.gallanix.cadenza.api.template.IRepositoryObjectType objectType,
			final java.lang.String name,
			final de.gallanix.cadenza.core.repository.persistence.file.IRepositoryFileFactory repositoryFileFactory,
			final byte[] objectContent) throws java.io.IOException, RemoteException {
		try {
			if (useNewInvoke) {
				// Uses saveToRepositoryMethod, the overload with IRepositoryObjectType first.
				// Pairing it with another overload's Method or hash would invoke a different
				// server method.
				final Object $result = ref.invoke(this, saveToRepositoryMethod, new Object[] {
						objectType, name, repositoryFileFactory, objectContent }, 7714668735832522275L);
				return ((de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey) $result);
			} else {
				// Opnum 24, the first of the three saveToRepository entries in the operations
				// table.
				final RemoteCall call = ref.newCall(this, operations, 24,
						interfaceHash);
				try {
					final ObjectOutput out = call.getOutputStream();
					out.writeObject(objectType);
					out.writeObject(name);
					out.writeObject(repositoryFileFactory);
					out.writeObject(objectContent);
				} catch (final IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				try {
					final ObjectInput in = call.getInputStream();
					return ((de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey) in.readObject());
				} catch (final IOException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} catch (final ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (final RuntimeException e) {
			// Like loadFromRepository, this relies on RemoteException being an IOException, so no
			// separate clause is needed for it.
			throw e;
		} catch (final java.io.IOException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaUserManagement#saveToRepository</code> method.
	 */
	public de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey saveToRepository(
			final de.gallanix.cadenza.core.usermanagement.IUserData userData, final int repositoryId,
			final de.gallanix.cadenza.core.objecttype.NavigatorObjectType objectType,
			final java.lang.String name, final byte[] objectContent) throws LoginLostException,
			java.io.IOException, RemoteException {
		try {
			if (useNewInvoke) {
				// Uses saveToRepositoryBytesMethod. repositoryId is boxed into an Integer at the
				// second position.
				final Object $result = ref.invoke(this, saveToRepositoryBytesMethod, new Object[] {
						userData, new Integer(repositoryId), objectType, name, objectContent },
						-6551798597227502562L);
				return ((de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey) $result);
			} else {
				// Opnum 25, the IUserData-first overload.
				final RemoteCall call = ref.newCall(this, operations, 25,
						interfaceHash);
				try {
					final ObjectOutput out = call.getOutputStream();
					out.writeObject(userData);
					// writeInt sits between two writeObject calls so the stream follows the
					// parameter order (IUserData, int, NavigatorObjectType, String, byte[]).
					out.writeInt(repositoryId);
					out.writeObject(objectType);
					out.writeObject(name);
					out.writeObject(objectContent);
				} catch (final IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				try {
					final ObjectInput in = call.getInputStream();
					return ((de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey) in.readObject());
				} catch (final IOException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} catch (final ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (final RuntimeException e) {
			throw e;
		} catch (final LoginLostException e) {
			throw e;
		} catch (final java.io.IOException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaUserManagement#saveToRepository</code> method.
	 */
	public void saveToRepository(final byte[] content, final java.lang.String name,
			final java.lang.String[] path) throws java.io.IOException, RemoteException {
		try {
			if (useNewInvoke) {
				// Uses saveToRepositoryContentMethod. The method is void, so the result of invoke
				// is discarded.
				ref.invoke(this, saveToRepositoryContentMethod,
						new Object[] { content, name, path }, -8935122026742100913L);
			} else {
				// Opnum 26, the byte[]-first overload. Nothing is read back.
				final RemoteCall call = ref.newCall(this, operations, 26,
						interfaceHash);
				try {
					final ObjectOutput out = call.getOutputStream();
					out.writeObject(content);
					out.writeObject(name);
					out.writeObject(path);
				} catch (final IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				ref.done(call);
			}
		} catch (final RuntimeException e) {
			throw e;
		} catch (final java.io.IOException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaUserManagement#saveToRepositoryAndGenerateId</code> method.
	 */
	public java.lang.String saveToRepositoryAndGenerateId(final byte[] content,
			final java.lang.String name, final java.lang.String[] path, final java.lang.String displayName,
			final java.lang.String description) throws java.io.IOException, RemoteException {
		try {
			if (useNewInvoke) {
				// Returns the String produced by the server for the stored content.
				final Object $result = ref.invoke(this, saveToRepositoryAndGenerateIdMethod,
						new Object[] { content, name, path, displayName, description }, -459315872792745345L);
				return ((java.lang.String) $result);
			} else {
				// Opnum 27. The five arguments are written as objects in order: content, name,
				// path, displayName, description.
				final RemoteCall call = ref.newCall(this, operations, 27,
						interfaceHash);
				try {
					final ObjectOutput out = call.getOutputStream();
					out.writeObject(content);
					out.writeObject(name);
					out.writeObject(path);
					out.writeObject(displayName);
					out.writeObject(description);
				} catch (final IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				try {
					final ObjectInput in = call.getInputStream();
					return ((java.lang.String) in.readObject());
				} catch (final IOException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} catch (final ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (final RuntimeException e) {
			throw e;
		} catch (final java.io.IOException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaRepositoryManagement#saveToRepositoryTree</code> method.
	 */
	public void saveToRepositoryTree(
			final de.gallanix.cadenza.core.repository.repositories.RepositoryItemPath itemPath,
			final java.lang.String name, final java.lang.String displayName, final java.lang.String description,
			final de.gallanix.cadenza.core.repository.itemdata.IRepositoryItemData repositoryItemData)
			throws RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, saveToRepositoryTreeMethod, new Object[] { itemPath, name, displayName, description,
						repositoryItemData }, 6502664932967984384L);
			} else {
				// Opnum 28. The three Strings come between the item path and the item data, in
				// signature order.
				final RemoteCall call = ref.newCall(this, operations, 28,
						interfaceHash);
				try {
					final ObjectOutput out = call.getOutputStream();
					out.writeObject(itemPath);
					out.writeObject(name);
					out.writeObject(displayName);
					out.writeObject(description);
					out.writeObject(repositoryItemData);
				} catch (final IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				ref.done(call);
			}
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaUserManagement#saveToRepositoryWithInternalName</code> method.
	 */
	public de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey saveToRepositoryWithInternalName(
			final de.gallanix.cadenza.core.usermanagement.IUserData userData, final int repositoryId,
			final de.gallanix.cadenza.core.objecttype.NavigatorObjectType objectType,
			final java.lang.String name, final java.lang.String internalName, final byte[] objectContent)
			throws LoginLostException, java.io.IOException, RemoteException {
		try {
			if (useNewInvoke) {
				final Object $result = ref.invoke(this, saveToRepositoryWithInternalNameMethod,
						new Object[] { userData, new Integer(repositoryId), objectType, name, internalName, objectContent },
						2976163917704854592L);
				return ((de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey) $result);
			} else {
				// Opnum 29. internalName is written right after name, and because both are
				// Strings, swapping these writes would silently swap their roles.
				final RemoteCall call = ref.newCall(this, operations, 29,
						interfaceHash);
				try {
					final ObjectOutput out = call.getOutputStream();
					out.writeObject(userData);
					out.writeInt(repositoryId);
					out.writeObject(objectType);
					out.writeObject(name);
					out.writeObject(internalName);
					out.writeObject(objectContent);
				} catch (final IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				try {
					final ObjectInput in = call.getInputStream();
					return ((de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey) in.readObject());
				} catch (final IOException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} catch (final ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (final RuntimeException e) {
			throw e;
		} catch (final LoginLostException e) {
			throw e;
		} catch (final java.io.IOException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaUserManagement#setPassword</code> method.
	 */
	public void setPassword(final int userId, final java.lang.String password) throws DBException, RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, setPasswordMethod, new Object[] { new Integer(userId), password },
						-406491991727286038L);
			} else {
				// Opnum 30 writes the user id as an int and the password as a String object.
				final RemoteCall call = ref.newCall(this, operations, 30,
						interfaceHash);
				try {
					final ObjectOutput out = call.getOutputStream();
					out.writeInt(userId);
					out.writeObject(password);
				} catch (final IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				ref.done(call);
			}
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final DBException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaRepositoryManagement#shutDown</code> method.
	 */
	public void shutDown() throws RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, shutDownMethod, null, 8641904352811051448L);
			} else {
				// Opnum 31, with no arguments and no result.
				final RemoteCall call = ref.newCall(this, operations, 31,
						interfaceHash);
				ref.invoke(call);
				ref.done(call);
			}
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Implementation of the <code>ICadenzaUserManagement#updateTemplateProperties</code> method.
	 */
	public void updateTemplateProperties(final int userId,
			final de.gallanix.cadenza.core.businessobject.ITemplateDescription templateDescription)
			throws LoginLostException, IOException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, updateTemplatePropertiesMethod, new Object[] { new Integer(userId),
						templateDescription }, 8666546616035278782L);
			} else {
				// Opnum 32, the last entry in the operations table.
				final RemoteCall call = ref.newCall(this, operations, 32,
						interfaceHash);
				try {
					final ObjectOutput out = call.getOutputStream();
					out.writeInt(userId);
					out.writeObject(templateDescription);
				} catch (final IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				ref.done(call);
			}
		} catch (final RuntimeException e) {
			// The throws clause lists IOException in place of RemoteException. Remote failures are
			// IOExceptions, so they leave through the IOException clause, while LoginLostException
			// is rethrown by type first.
			throw e;
		} catch (final LoginLostException e) {
			throw e;
		} catch (final IOException e) {
			throw e;
		} catch (final Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
}
