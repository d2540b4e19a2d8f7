// Stand-in for the map engine (GISterm): a data source of the Cadenza repository as map server connection.
package gis.gistermserver.management;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.datasource.DataSourceId;

public class CadenzaConnectionParameters implements IConnectionParameters {

  private final ICadenzaModel cadenzaModel;
  private final DataSourceId dataSourceId;

  public CadenzaConnectionParameters(ICadenzaModel cadenzaModel, DataSourceId dataSourceId) {
    this.cadenzaModel = cadenzaModel;
    this.dataSourceId = dataSourceId;
  }

  public ICadenzaModel getCadenzaModel() {
    return cadenzaModel;
  }

  public DataSourceId getDataSourceId() {
    return dataSourceId;
  }
}
