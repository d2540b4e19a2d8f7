/*
 * Keeps named data source descriptions for one location in a map and answers lookups by name.
 * getDataSource returns null for an unknown name, while getRequiredDataSource throws a
 * ConfigurationException instead. Whether a name counts as available depends on whether the
 * location is local.
 */
package de.gallanix.cadenza.core.repository.datasource;

import de.gallanix.cadenza.core.config.ConfigurationException;
import de.gallanix.cadenza.core.model.repository.DataSourceLocation;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

public class CadenzaDataSources implements ICadenzaDataSources {

  private final Map<String, IDataSourceDescription> dataSources;
  private final DataSourceLocation location;

  /**
   * The given map is stored without copying, so addDataSource writes into the caller's map, and
   * the caller's later changes show up here.
   */
  public CadenzaDataSources(
      Map<String, IDataSourceDescription> dataSources,
      DataSourceLocation location) {
    this.dataSources = dataSources;
    this.location = location;
  }

  public CadenzaDataSources(DataSourceLocation location) {
    this(new HashMap<String, IDataSourceDescription>(), location);
  }

  @Override
  public IDataSourceDescription getDataSource(String name) {
    return dataSources.get(name);
  }

  @Override
  public IDataSourceDescription getRequiredDataSource(String name) {
    IDataSourceDescription dataSource = getDataSource(name);
    if (dataSource == null) {
      throw new ConfigurationException("Keine Datenquelle mit Namen '" + name + "' vorhanden.");
    }
    return dataSource;
  }

  @Override
  public boolean isDataSourceAvailable(String dataSourceName) {
    // An unknown name is never available. A known name at a non-local location counts as available
    // without looking at it. At a local location the description's status decides, so a source
    // still UNCHECKED gives false.
    if (!dataSources.containsKey(dataSourceName)) {
      return false;
    }
    return !location.isLocal() || getDataSource(dataSourceName).getStatus().isAvailable();
  }

  @Override
  public SortedSet<String> getDataSourceNames() {
    // Returns a new naturally sorted copy of the keys, so changing the result does not touch the
    // map.
    return new TreeSet<String>(dataSources.keySet());
  }

  public void addDataSource(String dataSourceName, IDataSourceDescription dataSource) {
    dataSources.put(dataSourceName, dataSource);
  }

  @Override
  public boolean equals(Object object) {
    if (!(object instanceof CadenzaDataSources)) {
      return false;
    }
    CadenzaDataSources other = (CadenzaDataSources)object;
    // Only the maps are compared; the location is ignored.
    return dataSources.equals(other.dataSources);
  }

  @Override
  public int hashCode() {
    throw new UnsupportedOperationException();
  }

  @Override
  public String toString() {
    return getClass().getName() + " {" + dataSources + "}";
  }

  @Override
  public boolean isEmpty() {
    return dataSources.isEmpty();
  }

}
