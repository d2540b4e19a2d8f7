/*
 * Read-only core of a model: platform, user, repository model, result registry, navigator tree
 * list and extension lookup. ICadenzaModel extends it with mutating operations.
 */
package de.gallanix.cadenza.core.model;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.extensions.IExtension;
import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.core.model.repository.ICadenzaRepositoryModel;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTreeList;
import de.gallanix.cadenza.core.result.ResultRegistryManagement;
import de.gallanix.cadenza.core.usermanagement.IUserData;

public interface IBasicCadenzaModel {

  public ICadenzaPlatform getPlatform();

  public ICadenzaRepositoryModel getRepositoryModel();

  public ResultRegistryManagement getResultRegistryManagement();

  public IUserData getUserData();

  public IRawNavigatorTreeList getRawNavigatorTreeList();

  public IExtensionProvider<IExtension> getExtensionProvider();

}
