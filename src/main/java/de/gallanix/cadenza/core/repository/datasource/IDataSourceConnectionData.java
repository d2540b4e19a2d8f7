/*
 * Declares read access to a JDBC data source's driver, statement generator, URL and login
 * credentials, as serializable, cloneable data.
 */
package de.gallanix.cadenza.core.repository.datasource;

import java.io.Serializable;

/**
 * General datasource interface.
 */
public interface IDataSourceConnectionData extends Serializable, Cloneable {

  public String getDriverName();

  public String getStatementGenerator();

  public String getJdbcUrl();

  public String getUserName();

  public String getPassword();
}
