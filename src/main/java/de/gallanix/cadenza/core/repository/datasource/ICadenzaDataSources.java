/*
 * Read-only view of a named set of data source descriptions, with a null-returning and a failing
 * lookup, sorted names and an availability test per name.
 */
package de.gallanix.cadenza.core.repository.datasource;

import java.io.Serializable;
import java.util.SortedSet;

public interface ICadenzaDataSources extends Serializable {

  public SortedSet<String> getDataSourceNames();

  public IDataSourceDescription getDataSource(String name);

  public IDataSourceDescription getRequiredDataSource(String name);

  public boolean isDataSourceAvailable(String dataSourceName);

  public boolean isEmpty();

}
