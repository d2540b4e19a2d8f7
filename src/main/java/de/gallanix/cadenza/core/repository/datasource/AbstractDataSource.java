/*
 * Base class for data source descriptions. It turns the subclass's driver name, JDBC URL, user
 * name and password into a connection spec, into connection parameters or into a live JDBC
 * connection. Subclasses supply those getters, the connection data, and the remote and
 * query-cancelable flags. Equality and hashing are fixed here and built from those three values.
 */
package de.gallanix.cadenza.core.repository.datasource;

import de.gallanix.cadenza.core.authorization.Authorization;
import de.gallanix.lib.basics.sql.DisyJdbcException;
import de.gallanix.lib.server.db.ConnectionSpec;
import de.gallanix.lib.server.db.ConnectionSpecImpl;
import de.gallanix.lib.service.IAuthorization;
import de.gallanix.lib.service.IDatabaseConnectionParameters;
import de.gallanix.lib.service.ServerConnectionParameters;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import net.gallanix.commons.core.util.ObjectUtilities;

public abstract class AbstractDataSource implements IDataSourceDescription {

  @Override
  public final ConnectionSpec createConnectionSpec() {
    return new ConnectionSpecImpl(getDriverName(), getJdbcUrl(), getUserName(), getPassword());
  }

  @Override
  public IDatabaseConnectionParameters getConnectionParameters() {
    final IAuthorization authorization = new Authorization(getUserName(), getPassword());
    return new ServerConnectionParameters(getJdbcUrl(), authorization);
  }

  /**
   * Loads the driver class by name first so it can register with DriverManager; a missing class
   * becomes a plain SQLException. A SQLException from getConnection passes through unchanged. A
   * RuntimeException is wrapped in a DisyJdbcException that names this source through toString.
   */
  @Override
  public final Connection openConnection() throws SQLException, DisyJdbcException {
    try {
      Class.forName(getDriverName());
    }
    catch (ClassNotFoundException e) {
      throw new SQLException("Driver not available");
    }
    try {
      return DriverManager.getConnection(getJdbcUrl(), getUserName(), getPassword());
    }
    catch (RuntimeException exception) {
      throw new DisyJdbcException("Could not open connection for " + this, exception);
    }
  }

  /**
   * Id and name take no part, so two sources with different names but equal connection data and
   * equal flags compare equal.
   */
  @Override
  public final boolean equals(Object object) {
    if (!(object instanceof IDataSourceDescription)) {
      return false;
    }
    IDataSourceDescription other = (IDataSourceDescription)object;
    return ObjectUtilities.equals(getConnectionData(), other.getConnectionData())
        && isRemote() == other.isRemote()
        && isQueryCancelable() == other.isQueryCancelable();
  }

  /**
   * Sums the hashes of exactly the three values equals compares, so equal objects get equal hash
   * codes.
   */
  @Override
  public final int hashCode() {
    return ObjectUtilities.getHashCode(getConnectionData())
        + ObjectUtilities.getHashCode(isRemote())
        + ObjectUtilities.getHashCode(isQueryCancelable());
  }
}
