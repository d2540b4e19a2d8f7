// Stand-in for the map engine (GISterm): how the map server reaches a data source.
package gis.gistermserver.management;

import de.gallanix.cadenza.core.repository.datasource.DataSourceId;

public interface IConnectionParameters {

  public DataSourceId getDataSourceId();
}
