/*
 * Wraps an ICadenzaRepositories and passes every call through to it, except getDataSources, which
 * returns the collection given to the constructor. CadenzaRepositoryModel uses this so that data
 * source lookups include the local data sources, while the repository map, function transformer,
 * object types and categories stay those of the central repositories.
 */
package de.gallanix.cadenza.core.model.repository;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.repository.categories.IDataSourceCategories;
import de.gallanix.cadenza.core.repository.datasource.ICategorizedDataSources;
import de.gallanix.cadenza.core.repository.repositories.AbstractCadenzaRepository;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.lib.sqlgenerator.functionparser.IFunctionTransformer;

/** Replaces the data sources in an instance of {@link ICadenzaRepositories}. */
public class ChangedDataSourcesRepositories extends AbstractCadenzaRepository {

  private final ICadenzaRepositories repositories;
  private final ICategorizedDataSources dataSources;

  public ChangedDataSourcesRepositories(
      ICadenzaRepositories repositories, ICategorizedDataSources dataSources) {
    this.repositories = repositories;
    this.dataSources = dataSources;
  }

  @Override
  public ICadenzaRepositoryMap getRepositoryMap() {
    return repositories.getRepositoryMap();
  }

  @Override
  public IFunctionTransformer getFunctionTransformer() {
    return repositories.getFunctionTransformer();
  }

  @Override
  public ICadenzaObjectTypeList getCadenzaObjectTypes() {
    return repositories.getCadenzaObjectTypes();
  }

  /**
   * The only member that does not delegate to the wrapped repositories.
   */
  @Override
  public ICategorizedDataSources getDataSources() {
    return dataSources;
  }

  @Override
  public IDataSourceCategories getDataSourceCategories() {
    return repositories.getDataSourceCategories();
  }
}
