/*
 * Factory that creates BasicJDBCAdapter instances, either empty with given column names and
 * classes, or filled from a result set using the default or a supplied query spec.
 */
package de.gallanix.lib.server.db;

import java.sql.ResultSet;
import java.sql.SQLException;

public final class BasicJDBCAdapterFactory implements IJDBCAdapterFactory {

  @Override
  public JDBCAdapter createJDBCAdapter(String[] columnNames, Class<?>[] columnClasses) {
    return new BasicJDBCAdapter(columnNames, columnClasses);
  }

  @Override
  public JDBCAdapter createJDBCAdapter(ResultSet resultSet) throws SQLException {
    return new BasicJDBCAdapter(resultSet);
  }

  @Override
  public JDBCAdapter createJDBCAdapter(ResultSet resultSet, QuerySpec querySpec) throws SQLException {
    return new BasicJDBCAdapter(resultSet, querySpec);
  }
}
