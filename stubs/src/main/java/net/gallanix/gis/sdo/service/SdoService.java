// Stand-in for the map engine (GISterm): the spatial (SDO) database services the launcher can start.
package net.gallanix.gis.sdo.service;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

public enum SdoService {
  /** Calls a stored procedure or function of the data source, without arguments. */
  FUNCTION {
    @Override
    public void execute(Connection connection, String name) throws SQLException {
      if (!name.matches("[A-Za-z_][A-Za-z0-9_.$]*")) {
        throw new SQLException("Ungültiger Funktionsname: " + name);
      }
      try (CallableStatement statement = connection.prepareCall("{call " + name + "}")) {
        statement.execute();
      }
    }
  };

  public abstract void execute(Connection connection, String name) throws SQLException;
}
