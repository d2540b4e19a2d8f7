/*
 * Declares the contract of the central platform object: module registration, configuration and
 * environment access, the central repository and its reload, named or anonymous login that yields
 * a model, registries for object types, persisters, icons and raw node generators, licensing, user
 * file management, the JMX registry and initialization listeners. It extends IRemoteServices and
 * IModuleProvider, so implementers supply their members as well. Several accessors are marked
 * deprecated and name no replacement.
 */
package de.gallanix.cadenza.core;

import de.gallanix.cadenza.core.businessobject.ResultCadenzaObjectTypeFactoryRegistry;
import de.gallanix.cadenza.core.businessobject.processing.icon.IIconDescriptionFactory;
import de.gallanix.cadenza.core.config.generated.IConfiguration;
import de.gallanix.cadenza.core.data.INamedId;
import de.gallanix.cadenza.core.environment.IEnvironment;
import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.core.extensions.IExtensionRegistry;
import de.gallanix.cadenza.core.extensions.IPlatformExtension;
import de.gallanix.cadenza.core.jmx.IJmxRegistry;
import de.gallanix.cadenza.core.license.ICadenzaLicense;
import de.gallanix.cadenza.core.license.LicenseManagement;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.model.ICadenzaModelCreationListener;
import de.gallanix.cadenza.core.module.ICoreModule;
import de.gallanix.cadenza.core.module.IModuleProvider;
import de.gallanix.cadenza.core.navigator.IRawNodeGenerator;
import de.gallanix.cadenza.core.objecttype.IObjectTypeRegistry;
import de.gallanix.cadenza.core.persister.PersisterRegistry;
import de.gallanix.cadenza.core.properties.ICadenzaProperties;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.datasource.IDecoratedDataSourceFactory;
import de.gallanix.cadenza.core.repository.itemdata.RepositoryItemDataPersisterRegistry;
import de.gallanix.cadenza.core.repository.management.CadenzaRepositoryManagementImpl;
import de.gallanix.cadenza.core.repository.management.ICadenzaRepositoryManagement;
import de.gallanix.cadenza.core.result.editable.persistence.IEditableResultSourceDataPersister;
import de.gallanix.cadenza.core.server.CadenzaRepositoryMapManager;
import de.gallanix.cadenza.core.server.CadenzaServerData;
import de.gallanix.cadenza.core.usermanagement.IUserData;
import de.gallanix.cadenza.core.usermanagement.UserManagementData;
import de.gallanix.lib.auth.security.LoginFailedException;
import de.gallanix.lib.io.DisyIOException;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Locale;

import net.gallanix.commons.core.message.IMessageIndicator;

public interface ICadenzaPlatform extends IRemoteServices, IModuleProvider {

  /**
   * The wildcard generic type lets modules of any parameterisation be added into one list.
   */
  public void addModule(ICoreModule<?, ?> module);

  public void setConfiguration(IConfiguration configuration);

  public IEnvironment getEnvironment();

  /**
   * @return the configuration of the cadenza platform
   */
  @Deprecated
  public IConfiguration getConfiguration();

  public Locale getLocale();

  public List<ICoreModule<?, ?>> getModules();

  public ICadenzaRepositoryManagement getCentralRepositoryManagement();

  /**
   * Declares DisyIOException, so callers must handle a failed reload.
   */
  public void reloadCentralRepository() throws DisyIOException;

  public ICadenzaProperties getProperties();

  /**
   * Declares both RemoteException and LoginFailedException, so callers must separate transport
   * failures from rejected credentials.
   */
  public ICadenzaModel login(String userName, String password) throws RemoteException, LoginFailedException;

  public ICadenzaModel loginAnonymous() throws RemoteException, LoginFailedException;

  /**
   * This overload also takes a data source factory and the user data to log in as, instead of
   * relying on defaults.
   */
  public ICadenzaModel loginAnonymous(IDecoratedDataSourceFactory decoratedDataSourceFactory,
      IUserData user) throws RemoteException, LoginFailedException;

  public CadenzaServerData getServerData();

  /**
   * Takes no arguments and returns nothing; an implementation can only act on state already set
   * through the other methods.
   */
  public void postInit();

  public void addPlatformRawNodeGenerator(IRawNodeGenerator rawNodeGenerator);

  /**
   * Returns an array, the counterpart of addPlatformRawNodeGenerator above.
   */
  public IRawNodeGenerator[] getPlatformRawNodeGenerators();

  @Deprecated
  public IMessageIndicator getMessageIndicator();

  /**
   * Returns the concrete CadenzaRepositoryManagementImpl, not the ICadenzaRepositoryManagement
   * interface returned by getCentralRepositoryManagement.
   */
  public CadenzaRepositoryManagementImpl createRepositoryServer(
      boolean noAuthorization,
      RepositoryLocation repositoryLocation,
      CadenzaRepositoryMapManager cadenzaRepositoryMapManager, ICadenzaLicense license);

  public IObjectTypeRegistry getObjectTypeRegistry();

  public RepositoryItemDataPersisterRegistry getRepositoryItemDataPersisterRegistry();

  @Deprecated
  public IExtensionRegistry<IPlatformExtension> getExtensionRegistry();

  @Deprecated
  public IExtensionProvider<IPlatformExtension> getExtensionProvider();

  public void addCadenzaModelCreationListener(ICadenzaModelCreationListener listener);

  public INamedId[] getUsers();

  public INamedId[] getGroups();

  /**
   * Paired with setResultUsed, which takes no argument, so through this interface the flag can be
   * set but never cleared.
   */
  public boolean isResultUsed();

  public void setResultUsed();

  public ResultCadenzaObjectTypeFactoryRegistry getResultCadenzaObjectTypeFactoryRegistry();

  public LicenseManagement getLicenseManagement();

  public ICadenzaLicense getLicense();

  public UserManagementData getUserManagementData();

  public IIconDescriptionFactory getIconDescriptionFactory();

  /**
   * CadenzaPlatformType has a private constructor and three public constants, so the result is
   * PRO, WEB, MAP_SERVER or null.
   */
  public CadenzaPlatformType getPlatformType();

  public boolean isLocalRepositoryAllowed();

  /**
   * Returns nothing and declares no exception, so any reaction to the URL stays inside the
   * implementation.
   */
  public void handleBadLocalRepositoryVersion(URL url);

  public PersisterRegistry<IEditableResultSourceDataPersister> getEditableResultSourceDataPersisterRegistry();

  public CadenzaUserFileManagement getUserFileManagement();

  public IJmxRegistry getJmxRegistry();

  /**
   * Registers an IInitializationListener; removeInitializationListener below undoes the
   * registration.
   */
  public void addInitializationListener(IInitializationListener l);

  public void removeInitializationListener(IInitializationListener l);
}
