/*
 * Full session model contract. It adds persistence, re-login, feature checks, choice of save
 * location, and registration of tree providers, services and additional data to the basic
 * read-only view. CadenzaModel is the implementation shown here.
 */
package de.gallanix.cadenza.core.model;

import de.gallanix.cadenza.core.config.features.ICadenzaConfigurationFeatureSet;
import de.gallanix.cadenza.core.extensions.ICadenzaModelExtension;
import de.gallanix.cadenza.core.extensions.IExtensionRegistry;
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
import de.gallanix.lib.auth.security.LoginFailedException;

import java.rmi.RemoteException;

public interface ICadenzaModel extends IBasicCadenzaModel, IRawNodeGeneratorList {

  public ICadenzaRepositoryPersistence getRepositoryPersistence();

  public void relogin() throws RemoteException, LoginFailedException, LicenseException;

  public IResultManagement getResultManagement();

  /**
   * In CadenzaModel the result combines platform-enabled features with the features the user is
   * allowed.
   */
  public ICadenzaConfigurationFeatureSet getAllowedFeatures();

  /**
   * Tells where modified content is written. In CadenzaModel this is LOCAL or CENTRAL, depending
   * on saveToCentralRepository and whether the platform allows a local repository.
   */
  public RepositoryLocation getModifiableRepositoryLocation();

  public boolean saveToCentralRepository();

  @Deprecated
  public IExtensionRegistry<ICadenzaModelExtension> getExtensionRegistry();

  @Deprecated
  @Override
  public void addRawNodeGenerator(IRawNodeGenerator generator);

  /**
   * In CadenzaModel the provider must be non-null and is reloaded right after it is added.
   */
  public void addRawNavigatorTreeProvider(IRawNavigatorTreeProvider treeProvider);

  public RawNavigatorTreeProviderList getRawNavigatorTreeProviders();

  public void addService(ICadenzaService service);

  public ICadenzaService[] getServices();

  public IAdditionalDataContainer<IAdditionalCadenzaModelData> getAdditionalDataContainer();

}
