/*
 * Gives one node generator access to the model while a RawNavigatorTree reloads: it walks the
 * repository map for the tree's type and data source category, checks data source availability in
 * that category, and hands out registries, the URL creator and additional model data taken from
 * the platform and repository model. The tree creates one context per generator, so the object
 * types registered for the walk come from that generator.
 */
package de.gallanix.cadenza.core.navigator;

import de.gallanix.cadenza.core.model.IAdditionalCadenzaModelData;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.model.IUrlCreator;
import de.gallanix.cadenza.core.model.repository.ICadenzaRepositoryModel;
import de.gallanix.cadenza.core.objecttype.IObjectTypeRegistry;
import de.gallanix.cadenza.core.persister.PersisterRegistry;
import de.gallanix.cadenza.core.repository.UserManagerNodeHandler;
import de.gallanix.cadenza.core.repository.datasource.ICategorizedDataSources;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.repository.walk.FilteringNodeHandler;
import de.gallanix.cadenza.core.repository.walk.IRepositoryNodeHandler;
import de.gallanix.cadenza.core.repository.walk.RepositoryTreeWalker;
import de.gallanix.cadenza.core.result.editable.persistence.IEditableResultSourceDataPersister;

public class DefaultRawNodeGeneratorContext implements IRawNodeGeneratorContext {

  private final RawNavigatorTree rawNavigatorTree;
  private final ICadenzaModel cadenzaModel;
  private final IRawNodeGenerator rawNodeGenerator;

  public DefaultRawNodeGeneratorContext(final RawNavigatorTree rawNavigatorTree,
                                        final ICadenzaModel cadenzaModel,
                                        final IRawNodeGenerator rawNodeGenerator) {
    this.rawNavigatorTree = rawNavigatorTree;
    this.cadenzaModel = cadenzaModel;
    this.rawNodeGenerator = rawNodeGenerator;
  }

  @Override
  public void walkRepository(final IRepositoryNodeHandler handler) {
    // The walker is built anew on each call from the platform's extension provider, the repository
    // map and the tree's category name.
    final ICadenzaRepositoryMap map =
        cadenzaModel.getRepositoryModel().getRepository().getRepositoryMap();
    final RepositoryTreeWalker repositoryTreeWalker =
        new RepositoryTreeWalker(cadenzaModel.getPlatform().getExtensionProvider(),
            map,
            rawNavigatorTree.getDataSourceCategory().getName());

    // The caller's handler sits innermost: it is wrapped in a UserManagerNodeHandler, which in
    // turn is wrapped in the FilteringNodeHandler that the walker receives.
    final FilteringNodeHandler filteringNodeHandler =
        new FilteringNodeHandler(new UserManagerNodeHandler(cadenzaModel, handler));
    // Each object type the generator reports is added to the filtering handler; for an
    // AbstractTypeNodeGenerator that is its single type.
    for (final String objectType : rawNodeGenerator.getObjectTypes()) {
      filteringNodeHandler.add(objectType);
    }
    repositoryTreeWalker.walk(filteringNodeHandler, rawNavigatorTree.getTreeType());

  }

  @Override
  public <T extends IAdditionalCadenzaModelData> T getAdditionalCadenzaModelData(final Class<T> id) {
    return cadenzaModel.getAdditionalDataContainer().getAdditionalData(id);
  }

  @Override
  public IBasicRawNavigatorTree getRawNavigatorTree() {
    return rawNavigatorTree;
  }

  @Override
  public IUrlCreator getUrlCreator() {
    return cadenzaModel.getRepositoryModel();
  }

  @Override
  public boolean isDataSourceAvailable(final String dataSourceName) {
    // A null name is treated as available without consulting the repository.
    if (dataSourceName == null) {
      return true;
    }
    final ICadenzaRepositoryModel repositoryModel = cadenzaModel.getRepositoryModel();
    final String categoryName = rawNavigatorTree.getDataSourceCategory().getName();
    final ICategorizedDataSources dataSources = repositoryModel.getRepository().getDataSources();
    // This check comes first so that getDataSources is only asked for a category that is
    // available; an unavailable category makes each of its data sources count as unavailable.
    if (!dataSources.isCategoryAvailable(categoryName)) {
      return false;
    }
    return dataSources.getDataSources(categoryName).isDataSourceAvailable(dataSourceName);
  }

  @Override
  public PersisterRegistry<IEditableResultSourceDataPersister> getEditableResultSourceDataPersisterRegistry() {
    return cadenzaModel.getPlatform().getEditableResultSourceDataPersisterRegistry();
  }

  @Override
  @Deprecated
  public ICadenzaModel getCadenzaModel() {
    return cadenzaModel;
  }

  @Override
  public IObjectTypeRegistry getObjectTypeRegistry() {
    return cadenzaModel.getPlatform().getObjectTypeRegistry();
  }

}
