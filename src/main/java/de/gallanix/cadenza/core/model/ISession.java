/*
 * Full session contract: on top of IBasicSession and the raw node generator list, it adds
 * repository persistence, re-login, result management, the allowed feature set, where
 * modifications are saved, navigator tree providers, services and additional data.
 */
package de.gallanix.cadenza.core.model;

import de.gallanix.cadenza.core.config.features.ICadenzaConfigurationFeatureSet;
import de.gallanix.cadenza.core.license.LicenseException;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTreeProvider;
import de.gallanix.cadenza.core.navigator.IRawNodeGenerator;
import de.gallanix.cadenza.core.navigator.IRawNodeGeneratorList;
import de.gallanix.cadenza.core.navigator.RawNavigatorTreeProviderList;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.management.ICadenzaRepositoryPersistence;
import de.gallanix.cadenza.core.result.IResultManagement;
import de.gallanix.cadenza.core.service.ICadenzaService;
import de.gallanix.cadenza.core.util.data.IAdditionalDataContainer;

import java.rmi.RemoteException;

import de.gallanix.lib.auth.security.LoginFailedException;

public interface ISession extends IBasicSession, IRawNodeGeneratorList {
  ICadenzaRepositoryPersistence getRepositoryPersistence();

  /**
   * Repeats the login; callers must handle remote, login and license failures.
   */
  void relogin() throws RemoteException,
                LoginFailedException,
                LicenseException;

  IResultManagement getResultManagement();

  ICadenzaConfigurationFeatureSet getAllowedFeatures();

  /**
   * Chooses central or local storage for changes; see saveToCentralRepository.
   */
  RepositoryLocation getModifiableRepositoryLocation();

  boolean saveToCentralRepository();

  @Override
  @Deprecated
  void addRawNodeGenerator(IRawNodeGenerator generator);

  void addRawNavigatorTreeProvider(IRawNavigatorTreeProvider treeProvider);

  /**
   * Gives the list of registered tree providers.
   */
  RawNavigatorTreeProviderList getRawNavigatorTreeProviders();

  void addService(ICadenzaService service);

  /**
   * Returns an array of the registered services.
   */
  ICadenzaService[] getServices();

  /**
   * Container which holds any CADENZA model related additional data.
   * 
   * @see IAdditionalData
   */
  IAdditionalDataContainer<IAdditionalSessionData> getAdditionalDataContainer();
}
