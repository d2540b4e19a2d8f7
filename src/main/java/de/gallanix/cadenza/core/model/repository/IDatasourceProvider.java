/*
 * Declares the lookup contract for data sources by DataSourceId: fetching a required description,
 * checking whether one is available, and checking whether local data sources are available.
 */
package de.gallanix.cadenza.core.model.repository;

import de.gallanix.cadenza.core.repository.datasource.DataSourceId;
import de.gallanix.cadenza.core.repository.datasource.IDataSourceDescription;

public interface IDatasourceProvider {

  public abstract IDataSourceDescription getRequiredDataSource(DataSourceId dataSourceId);

  public abstract boolean isDataSourceAvailable(DataSourceId dataSourceId);

  public abstract boolean isLocalDataSourcesAvailable();
}
