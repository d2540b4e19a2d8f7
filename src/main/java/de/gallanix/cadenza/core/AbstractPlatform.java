/*
 * Base platform that applies the configuration, starts or joins the RMI infrastructure depending
 * on the application mode, builds the central repository management and creates models when a user
 * logs in. The constructor fills the registries with default object types, permissions and node
 * generators. setConfiguration must run before postInit, because postInit reads the properties it
 * builds to choose a null repository, a remote client proxy or a local repository server. postInit
 * then binds the server, fetches the license on clients and notifies initialization listeners.
 * Login methods call the repository management created in postInit, so they need postInit to have
 * run first.
 */
package de.gallanix.cadenza.core;

import de.gallanix.cadenza.core.businessobject.ResultCadenzaObjectTypeFactoryRegistry;
import de.gallanix.cadenza.core.config.ConfigurationException;
import de.gallanix.cadenza.core.config.features.CadenzaConfigurationFeatureType;
import de.gallanix.cadenza.core.config.generated.IConfiguration;
import de.gallanix.cadenza.core.data.INamedId;
import de.gallanix.cadenza.core.environment.IEnvironment;
import de.gallanix.cadenza.core.extensions.ExtensionRegistry;
import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.core.extensions.IExtensionRegistry;
import de.gallanix.cadenza.core.extensions.IPlatformExtension;
import de.gallanix.cadenza.core.jmx.IJmxRegistry;
import de.gallanix.cadenza.core.jmx.JmxRegistry;
import de.gallanix.cadenza.core.license.ICadenzaLicense;
import de.gallanix.cadenza.core.license.LicenseException;
import de.gallanix.cadenza.core.model.CadenzaModel;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.model.ICadenzaModelCreationListener;
import de.gallanix.cadenza.core.model.repository.RemoteCadenzaObjectTypeMapRetriever;
import de.gallanix.cadenza.core.module.ICoreModule;
import de.gallanix.cadenza.core.module.IModuleObject;
import de.gallanix.cadenza.core.navigator.IRawNodeGenerator;
import de.gallanix.cadenza.core.objecttype.IObjectTypeRegistry;
import de.gallanix.cadenza.core.objecttype.NavigatorObjectType;
import de.gallanix.cadenza.core.objecttype.ObjectTypeRegistry;
import de.gallanix.cadenza.core.persister.PersisterRegistry;
import de.gallanix.cadenza.core.properties.ICadenzaProperties;
import de.gallanix.cadenza.core.properties.IRepositoryProperties;
import de.gallanix.cadenza.core.properties.configured.CadenzaProperties;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.datasource.IDecoratedDataSourceFactory;
import de.gallanix.cadenza.core.repository.datasource.NullDecoratedDataSourceFactory;
import de.gallanix.cadenza.core.repository.image.RawImageNodeGenerator;
import de.gallanix.cadenza.core.repository.itemdata.RepositoryItemDataPersisterRegistry;
import de.gallanix.cadenza.core.repository.management.CadenzaRepositoryClient;
import de.gallanix.cadenza.core.repository.management.CadenzaRepositoryManagementImpl;
import de.gallanix.cadenza.core.repository.management.CadenzaRepositoryServer;
import de.gallanix.cadenza.core.repository.management.ICadenzaRepositoryManagement;
import de.gallanix.cadenza.core.result.editable.persistence.IEditableResultSourceDataPersister;
import de.gallanix.cadenza.core.server.CadenzaRepositoryManager;
import de.gallanix.cadenza.core.server.CadenzaRepositoryMapManager;
import de.gallanix.cadenza.core.server.CadenzaServerData;
import de.gallanix.cadenza.core.server.LocalCadenzaObjectTypeMapRetriever;
import de.gallanix.cadenza.core.usermanagement.AbstractCadenzaUserManagement;
import de.gallanix.cadenza.core.usermanagement.CadenzaUserManager;
import de.gallanix.cadenza.core.usermanagement.ICadenzaUserManager;
import de.gallanix.cadenza.core.usermanagement.IUserData;
import de.gallanix.cadenza.core.usermanagement.MultiCadenzaUserManagement;
import de.gallanix.cadenza.core.usermanagement.SingleCadenzaUserManagement;
import de.gallanix.cadenza.core.usermanagement.UserManagementData;
import de.gallanix.cadenza.core.usermanagement.authorization.UserManagementPermission;
import de.gallanix.cadenza.core.usermanagement.groupdata.CadenzaGroupEditor;
import de.gallanix.cadenza.core.usermanagement.userdata.CadenzaUserEditor;
import de.gallanix.lib.auth.security.LoginFailedException;
import de.gallanix.lib.gui.resources.LibGuiResources;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.resources.LibResources;
import de.gallanix.lib.server.rmi.CountingRmiSocketFactory;
import de.gallanix.lib.server.rmi.RMIFixedPortServerSocketFactory;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RMISecurityManager;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.RMISocketFactory;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import net.gallanix.commons.core.message.IMessageIndicator;
import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.model.listener.IListenerClosure;
import net.gallanix.commons.core.model.listener.ListenerList;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.IReturningClosure;

public abstract class AbstractPlatform implements ICadenzaPlatform {
    private final static Logger logger = Logging.getLogger(AbstractPlatform.class);

    private final RepositoryItemDataPersisterRegistry repositoryItemDataPersisterRegistry = new RepositoryItemDataPersisterRegistry();

    private final IEnvironment environment;
    /**
     * Set only by setConfiguration; every other configuration-derived field below is null until
     * that call.
     */
    private IConfiguration configuration;
    /**
     * Assigned in postInit; it is a null implementation, a client proxy or a local server object,
     * depending on repository properties and application mode.
     */
    private ICadenzaRepositoryManagement centralRepositoryManagement;
    private Locale locale;

    private final List<ICoreModule<?, ?>> modules = new ArrayList<ICoreModule<?, ?>>();
    private CadenzaProperties cadenzaProps;
    /**
     * Filled in createRepositoryManagement only when a repository is configured; getServerData
     * rejects access while it is null.
     */
    private CadenzaServerData serverData;

    private final RawNodeGeneratorList rawNodeGenerators = new RawNodeGeneratorList();
    private final ExtensionRegistry<IPlatformExtension> extensionRegistry = new ExtensionRegistry<IPlatformExtension>();

    private final IObjectTypeRegistry objectTypeRegistry = new ObjectTypeRegistry();

    private final IMessageIndicator messageIndicator;
    private final ResultCadenzaObjectTypeFactoryRegistry objectTypeFactoryRegistry = new ResultCadenzaObjectTypeFactoryRegistry();
    /**
     * Assigned only in postInit for client mode, so it stays null in other modes or if the remote
     * fetch fails.
     */
    private ICadenzaLicense license;
    private final UserManagementData userManagementData = new UserManagementData();
    private final PersisterRegistry<IEditableResultSourceDataPersister> editableResultSourceDataPersisterRegistry = new PersisterRegistry<IEditableResultSourceDataPersister>();
    /**
     * New listeners are inserted at the head, so notification runs from the most recently added
     * listener to the oldest.
     */
    private final LinkedList<ICadenzaModelCreationListener> cadenzaModelCreationListenerList = new LinkedList<ICadenzaModelCreationListener>();
    /**
     * One-way flag: it can be set but never cleared.
     */
    private boolean resultUsed;
    private CadenzaUserFileManagement userFileManagement;
    private IJmxRegistry jmxRegistry;
    private final ListenerList<IInitializationListener> initListenerList = new ListenerList<IInitializationListener>();

    /**
     * Registers the built-in defaults here so they exist before any configuration is applied or
     * any module is added.
     */
    public AbstractPlatform(IEnvironment environment, IMessageIndicator messageIndicator) {
        this.environment = environment;
        this.messageIndicator = messageIndicator;
        registerObjectTypes();
        addUserManagementData();
        addRawNodeGenerators();
    }

    private void registerObjectTypes() {
        objectTypeRegistry.registerType(new NavigatorObjectType("Script", "Scripts"));
    }

    private void addRawNodeGenerators() {
        // Goes through the public add method so the image generator's object types also reach the
        // user management data.
        addPlatformRawNodeGenerator(new RawImageNodeGenerator());
    }

    private void addUserManagementData() {
        userManagementData.addPermission(UserManagementPermission.EXECUTE);

        userManagementData.addObjectType("Service");
        userManagementData.addObjectType("Category");

        userManagementData.addFeature(CadenzaConfigurationFeatureType.MODIFY_CENTRAL_REPOSITORY);
        userManagementData.addFeature(CadenzaConfigurationFeatureType.RELOAD_REPOSITORY);

        userManagementData.getEditorRegistry().setUserEditor(new CadenzaUserEditor());
        userManagementData.getEditorRegistry().setGroupEditor(new CadenzaGroupEditor());
    }

    @Override
    public void addModule(ICoreModule module) {
        modules.add(module);
    }

    @Override
    public void setConfiguration(IConfiguration configuration) {
        this.configuration = configuration;
        String logicalInstallationName = configuration.getLogicalInstallationName();
        // A missing logical installation name falls back to the fixed name "unnamed" for the JMX
        // registry.
        jmxRegistry = new JmxRegistry(logicalInstallationName != null ? logicalInstallationName : "unnamed");
        cadenzaProps = new CadenzaProperties(configuration, getEnvironment());
        userFileManagement = new CadenzaUserFileManagement(getUserFolderName(), getProperties()
            .getInstallationName());
        String country = configuration.getCountry();
        // A null country becomes the empty string, so language "de" with no country yields
        // Locale("de", "") rather than failing.
        locale = new Locale(configuration.getLanguage(), country == null ? "" : country);
        Locale.setDefault(locale);
        LibResources.getInstance().setLocale(locale);
        LibGuiResources.getInstance().setLocale(locale);
        // A mode that is neither client nor server runs both this branch and the next one. A
        // failed server start ends the JVM with status 1 instead of continuing half initialized.
        if (!getEnvironment().getApplicationMode().isClient()) {
            try {
                initRmiServer();
            }
            catch (Exception e) {
                logger.error("Couldn't start server.", e);
                logger.info("exiting");
                System.exit(1);
            }
        }
        if (!getEnvironment().getApplicationMode().isServer()) {
            try {
                // RMISocketFactory accepts a global factory only once and throws a SocketException
                // if one is already set. That exception is caught below as an IOException and only
                // logged, so startup continues with the factory set earlier.
                RMISocketFactory.setSocketFactory(
                    new CountingRmiSocketFactory(RMISocketFactory.getDefaultSocketFactory()));
            }
            catch (IOException e) {
                logger.error(e);
            }
        }
    }

    @Override
    public void postInit() {
        centralRepositoryManagement = createRepositoryManagement();
        if (!getEnvironment().getApplicationMode().isClient()) {
            try {
                initRepositoryServer();
            }
            catch (Exception e) {
                logger.error("Couldn't start server.", e);
                logger.info("exiting");
                System.exit(1);
            }
        }
        try {
            // Only clients ask the repository for a license; a RemoteException here is logged and
            // leaves the license null.
            if (getEnvironment().getApplicationMode().isClient()) {
                license = getCentralRepositoryManagement().getLicense();
            }
        }
        catch (RemoteException e) {
            logger.error(e);
        }
        fireInitializatinFinished();
    }

    private ICadenzaRepositoryManagement createRepositoryManagement() {
        // Three outcomes: no repository gives a null management using the local license, a
        // non-server mode gives a remote client proxy, and server mode gives a local repository
        // server.
        IRepositoryProperties repositoryProps = getProperties().getRepositoryProperties();
        if (!repositoryProps.hasRepository()) {
            return new NullCadenzaRepositoryManagement(getLicenseManagement().getLicense());
        }
        if (!getEnvironment().getApplicationMode().isServer()) {
            // On the client side the server data carries no user manager, and object type maps are
            // fetched remotely through this platform.
            serverData = new CadenzaServerData(null, new CadenzaRepositoryManager(this,
                    new RemoteCadenzaObjectTypeMapRetriever(this)));
            return createRepositoryClient();
        }
        else {
            ICadenzaUserManager userManager = null;
            // A user manager exists only when the user registry is enabled; otherwise the server
            // data holds null for it.
            if (cadenzaProps.isUserRegistryEnabled()) {
                userManager = new CadenzaUserManager(this);
            }
            serverData = new CadenzaServerData(userManager, new CadenzaRepositoryManager(this,
                    new LocalCadenzaObjectTypeMapRetriever()));
            return createRepositoryServer(cadenzaProps.isUserRegistryEnabled(), RepositoryLocation.CENTRAL,
                serverData.getRepositoryManager().getCentralRepositoryMapManager(), getLicenseManagement().getLicense());
        }

    }

    private ICadenzaRepositoryManagement createRepositoryClient() {
        final CadenzaRepositoryClient cadenzaRepositoryClient = new CadenzaRepositoryClient(this);
        // Forwards each interface call reflectively to the real client and unwraps the
        // InvocationTargetException. That way callers see the original exception, not an
        // UndeclaredThrowableException from the proxy.
        InvocationHandler invocationHandler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                try {
                    return method.invoke(cadenzaRepositoryClient, args);
                }
                catch (InvocationTargetException e) {
                    Throwable nested = e.getCause();
                    // A remote failure is treated as fatal: the subclass is told the server is
                    // unavailable, then the system exit is requested. The cause is rethrown only
                    // if that exit returns.
                    if (nested instanceof RemoteException) {
                        serverNotAvailable((RemoteException) nested);
                        CadenzaSystem.getInstance().exit(-1);
                    }
                    throw e.getCause();
                }
            }
        };
        return (ICadenzaRepositoryManagement) Proxy.newProxyInstance(
            cadenzaRepositoryClient.getClass().getClassLoader(),
            new Class[] { ICadenzaRepositoryManagement.class },
            invocationHandler);
    }

    /**
     * Hook for subclasses to report an unreachable repository server before the client exits.
     */
    protected abstract void serverNotAvailable(RemoteException exception);

    @Override
    public CadenzaRepositoryManagementImpl createRepositoryServer(
            boolean userRegistry,
            RepositoryLocation repositoryLocation,
            CadenzaRepositoryMapManager repositoryMapManager,
            ICadenzaLicense cadenzaLicense) {

        AbstractCadenzaUserManagement userManagement;
        // With a user registry, management handles several users. Otherwise a single-user
        // management is bound to the given location and map manager. The map manager handed to the
        // implementation is always taken from the chosen user management, not directly from the
        // parameter.
        if (userRegistry) {
            userManagement = new MultiCadenzaUserManagement(this);
        }
        else {
            userManagement = new SingleCadenzaUserManagement(this, repositoryLocation, repositoryMapManager);
        }
        return new CadenzaRepositoryManagementImpl(getRepositoryItemDataPersisterRegistry(), getExtensionProvider(),
                userManagement, userManagement.getRepositoryMapManager(), repositoryLocation, cadenzaLicense);
    }

    private void initRepositoryServer() throws RemoteException, MalformedURLException {
        logger.info("creating repository server");
        // Wraps the already created central management together with the license checker and
        // publishes it under the fixed name that shutDownOtherServer looks up.
        CadenzaRepositoryServer server = new CadenzaRepositoryServer(centralRepositoryManagement,
            getLicenseManagement().getLicenseChecker());
        bindRmi("cadenza.repository", server);
    }

    private void initRmiServer() throws RemoteException {
        // A server still bound on the same registry port is asked to shut down before this process
        // installs its security manager and creates its own registry.
        shutDownOtherServer();
        System.setSecurityManager(new RMISecurityManager());
        int servicePort = cadenzaProps.getRmiServicePort();
        // -1 means no fixed service port; in that case the default socket factory stays in use.
        if (servicePort != -1) {
            try {
                RMISocketFactory.setSocketFactory(new RMIFixedPortServerSocketFactory(
                        RMISocketFactory.getDefaultSocketFactory(),
                        servicePort));
            }
            catch (IOException e) {
                logger.error(e);
            }
        }
        try {
            // Second attempt to stop a running server, this time through a client connection. A
            // RemoteException here just means nothing is listening.
            new CadenzaRepositoryClient(this).shutDown();
            logger.info("Other server shut down");
        }
        catch (RemoteException e) {
            logger.info("No other server found");
        }
        logger.info("Creating registry");
        // Fails with a RemoteException if the port is still occupied; setConfiguration turns that
        // into process exit.
        LocateRegistry.createRegistry(cadenzaProps.getRmiRegistryPort());
    }

    private void bindRmi(String name, Remote service) throws RemoteException, MalformedURLException {
        logger.info("binding " + name);
        Naming.rebind("rmi://:" + cadenzaProps.getRmiRegistryPort() + "/" + name, service);
    }

    @Override
    public void bindIfNotClient(String name, Remote service) {
        // Clients never publish services; on other modes bind failures are logged, not thrown, so
        // callers cannot tell whether the binding succeeded.
        if (environment.getApplicationMode().isClient()) {
            return;
        }
        try {
            bindRmi(name, service);
        }
        catch (Exception e) {
            logger.error("could not bind " + name, e);
        }
    }

    private void shutDownOtherServer() {
        logger.info("Looking for other rmi-server");
        ICadenzaRepositoryManagement repositoryManagement = null;
        try {
            // The lookup uses the local registry and the same service name that
            // initRepositoryServer binds.
            repositoryManagement = (ICadenzaRepositoryManagement) Naming.lookup("rmi://:"
                    + cadenzaProps.getRmiRegistryPort()
                    + "/"
                    + "cadenza.repository");
            logger.info("Shutting down other rmi-server.");
            repositoryManagement.shutDown();
            logger.info("Other server shut down");
        }
        catch (RemoteException e) {
            // A RemoteException, such as a refused connection, is read as no running server. A
            // NotBoundException or any other failure is only logged as a warning.
            logger.info("No other server found");
        }
        catch (Exception e) {
            logger.warn(e);
        }
    }

    @Override
    public IEnvironment getEnvironment() {
        return environment;
    }

    @Override
    @Deprecated
    public IConfiguration getConfiguration() {
        return configuration;
    }

    @Override
    public Locale getLocale() {
        return locale;
    }

    @Override
    public List<ICoreModule<?, ?>> getModules() {
        // The returned view rejects changes; modules are added only through addModule.
        return Collections.unmodifiableList(modules);
    }

    @Override
    public ICadenzaProperties getProperties() {
        return cadenzaProps;
    }

    @Override
    public ICadenzaRepositoryManagement getCentralRepositoryManagement() {
        return centralRepositoryManagement;
    }

    @Override
    public void reloadCentralRepository() throws DisyIOException {
        try {
            // Calls through the client proxy go through the proxy handler, so a RemoteException
            // may already have triggered the exit path before it reaches this wrapper.
            getCentralRepositoryManagement().reload();
        }
        catch (RemoteException e) {
            throw new DisyIOException(e);
        }
    }

    @Override
    public INamedId[] getUsers() {
        // Remote failures yield an empty array, so callers cannot tell "no users" from an
        // unreachable repository.
        return getIdsBy(new IReturningClosure<INamedId[], RemoteException>() {
            @Override
            public INamedId[] execute() throws RemoteException {
                return getCentralRepositoryManagement().getUsers();
            }
        });
    }

    @Override
    public INamedId[] getGroups() {
        return getIdsBy(new IReturningClosure<INamedId[], RemoteException>() {
            @Override
            public INamedId[] execute() throws RemoteException {
                return getCentralRepositoryManagement().getGroups();
            }
        });
    }

    /**
     * Shared by getUsers and getGroups: turns a RemoteException into an empty array and lets other
     * exceptions pass.
     */
    private INamedId[] getIdsBy(IReturningClosure<INamedId[], RemoteException> closure) {
        try {
            return closure.execute();
        }
        catch (RemoteException e) {
            return new INamedId[0];
        }
    }

    @Override
    public ICadenzaModel login(String userName, String password) throws RemoteException, LoginFailedException {
        try {
            logger.debug("logging in");
            // A license problem is first reported to the user through the message indicator and
            // then rethrown unchecked, because the method declares only remote and login failures.
            IUserData login = centralRepositoryManagement.login(userName, password);
            logger.debug("logging in done");
            return createCadenzaModel(login, new NullDecoratedDataSourceFactory());
        }
        catch (LicenseException e) {
            showNoLicenseMessage();
            throw new RuntimeException(e);
        }
    }

    @Override
    public ICadenzaModel loginAnonymous() throws RemoteException, LoginFailedException {
        // Keeps the repository's anonymous user data unchanged and uses no data source decoration.
        return loginAnonymous(new NullDecoratedDataSourceFactory(), new IUserDataProvider() {
            @Override
            public IUserData getUserData(IUserData defaultUserData) {
                return defaultUserData;
            }
        });
    }

    @Override
    public ICadenzaModel loginAnonymous(IDecoratedDataSourceFactory dataSourceFactory, final IUserData userData)
            throws RemoteException, LoginFailedException {
        // The caller's user data replaces the anonymous defaults but inherits their license
        // feature set. This modifies the supplied object itself.
        Ensure.ensureArgumentNotNull(userData);
        return loginAnonymous(dataSourceFactory, new IUserDataProvider() {
            @Override
            public IUserData getUserData(IUserData defaultUserData) {
                userData.setLicenseFeatureSet(defaultUserData.getLicenseFeatureSet());
                return userData;
            }
        });
    }

    private ICadenzaModel loginAnonymous(IDecoratedDataSourceFactory dataSourceFactory,
                                         IUserDataProvider userDataProvider) throws RemoteException,
            LoginFailedException {
        try {
            // The repository's anonymous login always runs first, because its result supplies
            // defaults or the license features even when the caller brings its own user data.
            IUserData defaultUserData = centralRepositoryManagement.loginAnonymous();
            IUserData userDataToUse = userDataProvider.getUserData(defaultUserData);
            return createCadenzaModel(userDataToUse, dataSourceFactory);
        }
        catch (LicenseException e) {
            showNoLicenseMessage();
            throw new RuntimeException(e);
        }
    }

    private void showNoLicenseMessage() {
        getMessageIndicator().showMessage(new Message("Es ist keine Lizenz vorhanden", MessageType.ERROR));
    }

    private ICadenzaModel createCadenzaModel(IUserData userData, IDecoratedDataSourceFactory dataSourceFactory)
            throws RemoteException {
        CadenzaModel newModel = new CadenzaModel(this, userData, dataSourceFactory);
        // Creation listeners attach their extra data before the repository trees are built. The
        // second notification runs only after the trees exist, so listeners can rely on a fully
        // initialized model.
        fireCadenzaModelCreating(newModel);
        newModel.initializeRepositoryTrees();
        fireCadenzaModelCreated(newModel);
        return newModel;
    }

    @Override
    public CadenzaServerData getServerData() {
        // serverData is null before postInit or when no repository is configured.
        if (serverData == null) {
            throw new IllegalStateException(
                "only available on server side or on client with local repository!");
        }
        return serverData;
    }

    @Override
    public void addPlatformRawNodeGenerator(IRawNodeGenerator generator) {
        // Each object type the generator handles is registered as a repository tree type before
        // the generator itself is stored.
        for (String objectType : generator.getObjectTypes()) {
            getUserManagementData().addRepositoryTreeObjectType(objectType);
        }
        rawNodeGenerators.addRawNodeGenerator(generator);
    }

    @Override
    public IRawNodeGenerator[] getPlatformRawNodeGenerators() {
        return rawNodeGenerators.getRawNodeGenerators();
    }

    @Override
    @Deprecated
    public final ICoreModule<?, ?> getModule(String id) {
        // Matching uses the exact class name, so a subclass module is not found under its
        // superclass's name.
        for (final Iterator<ICoreModule<?, ?>> i = getModules().iterator(); i.hasNext();) {
            final ICoreModule<?, ?> module = i.next();
            if (module.getClass().getName().equals(id)) {
                return module;
            }
        }
        // An unknown id is a configuration error and throws, unlike isInstalled, which returns
        // false.
        throw new ConfigurationException("No module with id " + id + " registered with platform.");
    }

    @Override
    public final <T extends ICoreModule<?, ?>> T getModule(Class<T> clazz) {
        // Unchecked cast; it is correct because lookup matches on the exact class name of clazz.
        return (T) getModule(clazz.getName());
    }

    @Override
    public <M extends IModuleObject> M getModuleObject(Class<? extends ICoreModule<?, M>> moduleClass) {
        // Throws ConfigurationException when the module is not installed, since the lookup by name
        // throws before the module object is read.
        return (M) getModule(moduleClass.getName()).getModuleObject();
    }

    @Override
    public final <T extends ICoreModule<?, ?>> boolean isInstalled(Class<T> moduleClass) {
        Ensure.ensureArgumentNotNull(moduleClass);
        return isInstalled(moduleClass.getName());
    }

    @Override
    @Deprecated
    public boolean isInstalled(String moduleId) {
        // Same exact class-name match as getModule(String), but reports absence instead of
        // throwing.
        for (final Iterator<ICoreModule<?, ?>> i = getModules().iterator(); i.hasNext();) {
            final ICoreModule<?, ?> module = i.next();
            if (module.getClass().getName().equals(moduleId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    @Deprecated
    public IMessageIndicator getMessageIndicator() {
        return messageIndicator;
    }

    @Override
    public IExtensionRegistry<IPlatformExtension> getExtensionRegistry() {
        return extensionRegistry;
    }

    @Override
    public IExtensionProvider<IPlatformExtension> getExtensionProvider() {
        // The same registry object serves as both the writable registry and the read-only
        // provider.
        return extensionRegistry;
    }

    @Override
    public IObjectTypeRegistry getObjectTypeRegistry() {
        return objectTypeRegistry;
    }

    @Override
    final public void addCadenzaModelCreationListener(ICadenzaModelCreationListener cadenzaModelCreationListener) {
        // Adding the same listener twice is not prevented, so it would then be notified twice.
        cadenzaModelCreationListenerList.addFirst(cadenzaModelCreationListener);

    }

    protected void fireCadenzaModelCreated(ICadenzaModel cadenzaModel) {
        for (Iterator<ICadenzaModelCreationListener> i = cadenzaModelCreationListenerList.iterator(); i.hasNext();) {
            ICadenzaModelCreationListener cadenzaModelCreationListener = i.next();
            cadenzaModelCreationListener.cadenzaModelCreated(cadenzaModel);
        }
    }

    private void fireCadenzaModelCreating(ICadenzaModel cadenzaModel) {
        for (Iterator<ICadenzaModelCreationListener> i = cadenzaModelCreationListenerList.iterator(); i.hasNext();) {
            ICadenzaModelCreationListener cadenzaModelCreationListener = i.next();
            cadenzaModelCreationListener.addAdditionalCadenzaModelData(cadenzaModel);
        }
    }

    @Override
    public Remote lookup(String service) throws RemoteException {
        final String url = "rmi://" + cadenzaProps.getRmiServer() + ":" + cadenzaProps.getRmiRegistryPort() + "/"
                + service;
        try {
            return Naming.lookup(url);
        }
        catch (NotBoundException e) {
            MessageFormat messageFormat = new MessageFormat("binding for url ` {0} \u00b4 failed.");
            throw new RemoteException(messageFormat.format(new Object[] { url }), e);
        }
        catch (MalformedURLException e) {
            MessageFormat messageFormat = new MessageFormat("lookup for url ` {0} \u00b4 failed.");
            throw new RemoteException(messageFormat.format(new Object[] { url }), e);
        }
        catch (RemoteException e) {
            MessageFormat messageFormat = new MessageFormat("connection for url ` {0} \u00b4 failed.");
            throw new RemoteException(messageFormat.format(new Object[] { url }), e);
        }
    }

    @Override
    public void setResultUsed() {
        resultUsed = true;
    }

    @Override
    public boolean isResultUsed() {
        return resultUsed;
    }

    @Override
    public RepositoryItemDataPersisterRegistry getRepositoryItemDataPersisterRegistry() {
        return repositoryItemDataPersisterRegistry;
    }

    @Override
    public ResultCadenzaObjectTypeFactoryRegistry getResultCadenzaObjectTypeFactoryRegistry() {
        return objectTypeFactoryRegistry;
    }

    @Override
    public ICadenzaLicense getLicense() {
        return license;
    }

    @Override
    public UserManagementData getUserManagementData() {
        return userManagementData;
    }

    @Override
    public PersisterRegistry<IEditableResultSourceDataPersister> getEditableResultSourceDataPersisterRegistry() {
        return editableResultSourceDataPersisterRegistry;
    }

    @Override
    public CadenzaUserFileManagement getUserFileManagement() {
        return userFileManagement;
    }

    protected abstract String getUserFolderName();

    @Override
    public IJmxRegistry getJmxRegistry() {
        return jmxRegistry;
    }

    @Override
    public void addInitializationListener(IInitializationListener listener) {
        initListenerList.add(listener);
    }

    @Override
    public void removeInitializationListener(IInitializationListener listener) {
        initListenerList.remove(listener);
    }

    private void fireInitializatinFinished() {
        // Listeners are notified once per postInit call; nothing guards against postInit running
        // more than once.
        initListenerList.forAllDo(new IListenerClosure<IInitializationListener>() {
            @Override
            public void execute(IInitializationListener listener) {
                listener.initializationFinished();
            }
        });
    }

    /**
     * Chooses the user data for an anonymous login from the repository's default anonymous data.
     */
    private static interface IUserDataProvider {
        IUserData getUserData(IUserData defaultUserData);
    }
}
