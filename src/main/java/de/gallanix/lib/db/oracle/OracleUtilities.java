/*
 * Oracle schema helpers: checking whether a table exists through ALL_TABLES, either on a given
 * connection or on a fresh one opened and closed around the check, and dropping a list of columns
 * from a table in one ALTER TABLE statement.
 */
package de.gallanix.lib.db.oracle;

import de.gallanix.lib.db.sql.DbUtilities;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class OracleUtilities {

  private static final Logger logger = Logging.getLogger(OracleUtilities.class);

  /**
   * The user name doubles as the table owner, so only tables in that user's schema are found.
   */
  public static boolean existsTable(
      String driverName,
      String jdbcUrl,
      String userName,
      String password,
      String tableName)
      throws SQLException {
    Connection connection = null;

    try {
      connection = DbUtilities.createConnection(driverName, jdbcUrl, userName, password);
      return existsTable(connection, userName, tableName);
    }
    finally {
      DbUtilities.close(connection);
    }
  }

  public static boolean existsTable(Connection connection, String owner, String tableName)
      throws SQLException {
    String sql = "SELECT count(*) FROM ALL_TABLES WHERE OWNER=? AND TABLE_NAME=?";
    PreparedStatement statement = null;
    ResultSet result = null;
    try {
      logger.debug("SELECT count(*) FROM ALL_TABLES WHERE OWNER=? AND TABLE_NAME=?; "
          + "(" + owner + ", " + tableName + ")");
      statement = connection.prepareStatement(sql);
      // Owner and table name are both upper-cased to match the dictionary's stored form for
      // unquoted names, so mixed-case quoted names are not found.
      statement.setString(1, DbUtilities.getSchemaName(connection, owner).toUpperCase());
      statement.setString(2, tableName.toUpperCase());
      if (!statement.execute()) {
        return false;
      }
      result = statement.getResultSet();
      if (!result.next()) {
        return false;
      }
      // count(*) returns one row; a count above zero means the table exists.
      int tableCount = result.getInt(1);
      return tableCount > 0;
    }
    finally {
      DbUtilities.close(result);
      DbUtilities.close(statement);
    }
  }

  /**
   * Dropt Tabellen-Spalten
   * 
   * @throws SQLException
   */
  public static void dropTableColumns(
      Connection connection,
      String schemaName,
      String tableName,
      String[] columnNames) throws SQLException {
    String sql =
        "ALTER TABLE " + DbUtilities.getSchemaName(connection, schemaName) + "." + tableName + " DROP (";
    // Despite its name, first turns true after the first column is written and from then on adds
    // the comma prefix; example: columns A and B give "DROP (A, B)".
    boolean first = false;
    for (String columnName : columnNames) {
      if (first) {
        sql += ", " + columnName; //$NON-NLS-1$
      }
      else {
        sql += columnName;
        first = true;
      }
    }
    sql += ")"; //$NON-NLS-1$
    PreparedStatement statement = null;
    ResultSet result = null;
    try {
      logger.debug(sql);
      statement = connection.prepareStatement(sql);
      statement.execute();
    }
    finally {
      DbUtilities.close(result);
      DbUtilities.close(statement);
    }
  }

}
