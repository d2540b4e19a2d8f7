/*
 * Everything a node generator gets while filling a tree: a repository walk, the tree to add nodes
 * to, data source availability, URL creation, persister and object type registries, and additional
 * model data looked up by class. The direct model accessor is deprecated.
 */
package de.gallanix.cadenza.core.navigator;

import de.gallanix.cadenza.core.model.IAdditionalCadenzaModelData;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.model.IUrlCreator;
import de.gallanix.cadenza.core.objecttype.IObjectTypeRegistry;
import de.gallanix.cadenza.core.persister.PersisterRegistry;
import de.gallanix.cadenza.core.repository.walk.IRepositoryNodeHandler;
import de.gallanix.cadenza.core.result.editable.persistence.IEditableResultSourceDataPersister;

public interface IRawNodeGeneratorContext {
  public void walkRepository(IRepositoryNodeHandler handler);

  /**
   * The class parameter also types the result, so callers need no cast.
   */
  public <T extends IAdditionalCadenzaModelData> T getAdditionalCadenzaModelData(Class<T> id);

  public IBasicRawNavigatorTree getRawNavigatorTree();

  public IUrlCreator getUrlCreator();

  public boolean isDataSourceAvailable(final String dataSourceName);

  public PersisterRegistry<IEditableResultSourceDataPersister> getEditableResultSourceDataPersisterRegistry();

  public IObjectTypeRegistry getObjectTypeRegistry();

  @Deprecated
  public ICadenzaModel getCadenzaModel();
}
