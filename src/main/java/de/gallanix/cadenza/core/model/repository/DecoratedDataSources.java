/*
 * Wraps an ICadenzaDataSources so that every single data source read from it passes through the
 * decorated data source factory. Names, emptiness and availability are answered by the wrapped
 * collection unchanged. A new decoration is requested from the factory on each lookup rather than
 * cached here.
 */
package de.gallanix.cadenza.core.model.repository;

import de.gallanix.cadenza.core.repository.datasource.ICadenzaDataSources;
import de.gallanix.cadenza.core.repository.datasource.IDataSourceDescription;
import de.gallanix.cadenza.core.repository.datasource.IDecoratedDataSourceFactory;

import java.util.SortedSet;

import net.gallanix.commons.core.util.Ensure;

public class DecoratedDataSources implements ICadenzaDataSources {

  private final ICadenzaDataSources dataSources;
  private final IDecoratedDataSourceFactory dataSourceFactory;

  public DecoratedDataSources(
      ICadenzaDataSources dataSources, IDecoratedDataSourceFactory dataSourceFactory) {
    Ensure.ensureArgumentNotNull(dataSources);
    Ensure.ensureArgumentNotNull(dataSourceFactory);
    this.dataSources = dataSources;
    this.dataSourceFactory = dataSourceFactory;
  }

  @Override
  public boolean isEmpty() {
    return dataSources.isEmpty();
  }

  @Override
  public boolean isDataSourceAvailable(String dataSourceName) {
    return dataSources.isDataSourceAvailable(dataSourceName);
  }

  /**
   * Missing names are handled entirely by the wrapped collection's getRequiredDataSource before
   * the factory is called.
   */
  @Override
  public IDataSourceDescription getRequiredDataSource(String name) {
    return dataSourceFactory.createDecoratedDataSource(dataSources.getRequiredDataSource(name));
  }

  @Override
  public SortedSet<String> getDataSourceNames() {
    return dataSources.getDataSourceNames();
  }

  /**
   * A missing name yields null without calling the factory, so the factory only ever receives
   * existing data sources.
   */
  @Override
  public IDataSourceDescription getDataSource(String name) {
    IDataSourceDescription dataSource = dataSources.getDataSource(name);
    if (dataSource == null) {
      return null;
    }
    return dataSourceFactory.createDecoratedDataSource(dataSource);
  }
}
