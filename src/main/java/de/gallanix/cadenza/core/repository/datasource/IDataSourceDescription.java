/*
 * Read side of a data source: its id and name, connection values, flags and availability status,
 * plus ways to build a connection spec or, through IDatabaseAccess, to open a connection.
 */
package de.gallanix.cadenza.core.repository.datasource;

import de.gallanix.lib.server.db.ConnectionSpec;

/**
 * Interface für alle Datenquellen.
 *
 */
public interface IDataSourceDescription extends IDatabaseAccess  {

  DataSourceId getId();

  String getName();

  public IDataSourceConnectionData getConnectionData();

  public IDataSourceConnectionData getOriginalConnectionData();

  public String getDriverName();

  public String getStatementGenerator();

  public String getJdbcUrl();

  public String getUserName();

  public String getPassword();

  public boolean isRemote();

  public ConnectionSpec createConnectionSpec();

  public boolean isQueryCancelable();

  public DataSourceStatus getStatus();

  /**
   * May change what getStatus returns afterwards.
   */
  public void checkIfUnchecked();

}
