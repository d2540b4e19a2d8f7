/*
 * Minimal contract for reaching a database: hand out connection parameters, or open a JDBC
 * connection directly, which may fail with SQLException or DisyJdbcException.
 */
package de.gallanix.cadenza.core.repository.datasource;

import de.gallanix.lib.basics.sql.DisyJdbcException;
import de.gallanix.lib.service.IDatabaseConnectionParameters;

import java.sql.Connection;
import java.sql.SQLException;

public interface IDatabaseAccess {

  public IDatabaseConnectionParameters getConnectionParameters();

  public Connection openConnection() throws SQLException, DisyJdbcException;

}
