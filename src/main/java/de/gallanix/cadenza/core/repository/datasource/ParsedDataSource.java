/*
 * Data source that keeps a second set of connection data as the original. getConnectionData
 * returns the data used for connections, and getOriginalConnectionData returns the separately
 * stored original, which equality ignores.
 */
package de.gallanix.cadenza.core.repository.datasource;

public class ParsedDataSource extends DataSource {

  private final DataSourceConnectionData originalData;

  public ParsedDataSource(
      DataSourceId id,
      DataSourceConnectionData connectionData,
      DataSourceConnectionData originalData,
      boolean remote,
      boolean queryCancelable,
      DataSourceStatus status) {
    super(id, connectionData, remote, queryCancelable, status);
    this.originalData = originalData;
  }

  @Override
  public IDataSourceConnectionData getOriginalConnectionData() {
    return originalData;
  }

}
