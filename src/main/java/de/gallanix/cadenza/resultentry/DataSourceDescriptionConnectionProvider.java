/*
 * Lazily opens a JDBC connection from a data source description and caches it, reopening it
 * whenever it is missing or closed. An SQLException from the check or from opening is wrapped in a
 * Hibernate JDBCException that names the description.
 */
package de.gallanix.cadenza.resultentry;

import de.gallanix.cadenza.core.repository.datasource.IDataSourceDescription;
import de.gallanix.cadenza.hibernate.IConnectionProvider;
import de.gallanix.lib.basics.sql.DisyJdbcException;

import java.sql.Connection;
import java.sql.SQLException;

import net.sf.hibernate.JDBCException;

public class DataSourceDescriptionConnectionProvider implements IConnectionProvider {

  private IDataSourceDescription dataSourceDescription;
  /**
   * Transient, so a serialized copy of this provider leaves out the connection, and the next
   * getConnection call opens a new one.
   */
  private transient Connection connection;

  public DataSourceDescriptionConnectionProvider(IDataSourceDescription dataSourceDescription) {
    this.dataSourceDescription = dataSourceDescription;
  }

  public Connection getConnection() throws JDBCException, DisyJdbcException {
    try {
      // isClosed is checked too, so a connection closed elsewhere is replaced rather than handed
      // out.
      if (connection == null || connection.isClosed()) {
        connection = dataSourceDescription.openConnection();
      }
      return connection;

    }
    catch (SQLException e) {
      throw new JDBCException("Could not connect to database: " + dataSourceDescription, e);
    }
  }
}
