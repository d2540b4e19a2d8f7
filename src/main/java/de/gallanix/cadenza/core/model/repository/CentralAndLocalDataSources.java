/*
 * Routes data source lookups by category: the category definition comes from the central
 * repositories, and its location decides whether the central repositories' data sources or the
 * separately parsed local ones answer. Every collection returned is wrapped in
 * DecoratedDataSources, so single data sources come back through the decorated data source
 * factory. The visitor-based helper is the one place that maps a location to a source; a category
 * located as NONE makes it throw UnsupportedOperationException.
 */
package de.gallanix.cadenza.core.model.repository;

import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.datasource.ICadenzaDataSources;
import de.gallanix.cadenza.core.repository.datasource.ICategorizedDataSources;
import de.gallanix.cadenza.core.repository.datasource.IDecoratedDataSourceFactory;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories;

import net.gallanix.commons.core.util.Ensure;

/** Connects centrally stored data sources with locally stored data sources. */
public class CentralAndLocalDataSources implements ICategorizedDataSources {

  private final ICadenzaRepositories repositories;
  private final ICategorizedDataSources localDataSources;
  private final IDecoratedDataSourceFactory dataSourceFactory;

  public CentralAndLocalDataSources(
      ICadenzaRepositories repositories,
      ICategorizedDataSources localDataSources,
      IDecoratedDataSourceFactory dataSourceFactory) {
    Ensure.ensureArgumentNotNull(repositories);
    Ensure.ensureArgumentNotNull(localDataSources);
    Ensure.ensureArgumentNotNull(dataSourceFactory);
    this.repositories = repositories;

    this.localDataSources = localDataSources;
    this.dataSourceFactory = dataSourceFactory;
  }

  /**
   * Availability is answered by whichever side the category's location selects.
   */
  @Override
  public boolean isCategoryAvailable(String categoryName) {
    DataSourceCategory category =
        repositories.getDataSourceCategories().getCategory(categoryName);
    return getLocationCategorizedDataSources(category).isCategoryAvailable(categoryName);
  }

  @Override
  public ICadenzaDataSources getDataSources(String categoryName) {
    DataSourceCategory category =
        repositories.getDataSourceCategories().getCategory(categoryName);
    return getDataSources(category);
  }

  /**
   * Returns null rather than an empty collection when the selected side lacks the category, so
   * callers must check for null.
   */
  @Override
  public ICadenzaDataSources getDataSources(DataSourceCategory category) {
    ICategorizedDataSources categorizedDataSources =
        getLocationCategorizedDataSources(category);
    if (!categorizedDataSources.isCategoryAvailable(category.getName())) {
      return null;
    }
    ICadenzaDataSources dataSources =
        categorizedDataSources.getDataSources(category.getName());
    return new DecoratedDataSources(dataSources, dataSourceFactory);
  }

  /**
   * A local visitor class holds the result because accept returns nothing; each of the three
   * DataSourceLocation constants calls exactly one visit method, so the field is set once per
   * lookup unless NONE throws first.
   */
  private ICategorizedDataSources getLocationCategorizedDataSources(
      DataSourceCategory category) {
    class DataSourcesProvider implements IDataSourceLocationVisitor {
      private ICategorizedDataSources dataSources;

      @Override
      public void visitCentralDataSourceLocation(DataSourceLocation dataSourceLocation) {
        this.dataSources = repositories.getDataSources();
      }

      @Override
      public void visitLocalDataSourceLocation(DataSourceLocation dataSourceLocation) {
        this.dataSources = localDataSources;
      }

      @Override
      public void visitNoneDataSourceLocation(DataSourceLocation location) {
        throw new UnsupportedOperationException();
      }

      public ICategorizedDataSources getDataSources() {
        return dataSources;
      }
    }
    DataSourcesProvider provider = new DataSourcesProvider();
    category.getLocation().accept(provider);
    return provider.getDataSources();
  }
}
