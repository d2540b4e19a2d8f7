/*
 * Session view limited to the platform, repository model, result registry, raw navigator trees,
 * and the user authorization inherited from IUserAuthorizationProvider.
 */
package de.gallanix.cadenza.core.model;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.model.repository.ICadenzaRepositoryModel;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTreeList;
import de.gallanix.cadenza.core.result.ResultRegistryManagement;
import de.gallanix.cadenza.core.usermanagement.IUserAuthorizationProvider;

public interface IBasicSession extends IUserAuthorizationProvider {

  ICadenzaPlatform getPlatform();

  ICadenzaRepositoryModel getRepositoryModel();

  ResultRegistryManagement getResultRegistryManagement();

  IRawNavigatorTreeList getRawNavigatorTreeList();
}
