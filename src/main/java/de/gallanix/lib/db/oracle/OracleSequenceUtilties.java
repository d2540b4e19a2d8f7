/*
 * Helpers for Oracle sequences tied to a table by naming convention: finding a table's sequence in
 * ALL_SEQUENCES, creating and dropping a <table>_SEQ sequence, creating a before-insert trigger
 * that fills a key column from it, and computing a next id. getNextIdValue uses getName to choose
 * between the sequence's NEXTVAL and MAX(column) + 1. Statements and result sets are closed in
 * finally blocks through DbUtilities.
 */
package de.gallanix.lib.db.oracle;

import de.gallanix.lib.db.sql.DbUtilities;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.table.QualifiedColumnName;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import net.gallanix.commons.core.util.Ensure;

public class OracleSequenceUtilties {
  private static final Logger logger = Logging.getLogger(OracleSequenceUtilties.class);

  /**
   * Looks for SEQ_<table> or <table>_SEQ owned by the resolved, upper-cased schema; returns null
   * when neither exists, the single match when only one does, and the _SEQ form when both do.
   */
  public static String getName(Connection connection, String schemaOwner, String tableName)
      throws SQLException {

    Ensure.ensureArgumentNotNull(connection);
    Ensure.ensureArgumentNotNull(schemaOwner);
    Ensure.ensureArgumentNotNull(tableName);

    ResultSet resultSet = null;
    PreparedStatement select = null;

    try {
      String selectSql =
          "select SEQUENCE_NAME from ALL_SEQUENCES where SEQUENCE_OWNER = ? "
              + "AND (SEQUENCE_NAME = ? OR SEQUENCE_NAME = ?)";
      logger.debug("SQL Statement: " + selectSql);
      logger.debug("SQL Statement Values: " + "Schema: " + schemaOwner);
      select = connection.prepareStatement(selectSql);
      // The owner is upper-cased before resolution, since Oracle's dictionary stores unquoted
      // names in upper case; the table name is used as given.
      select.setObject(1, DbUtilities.getSchemaName(connection, schemaOwner.toUpperCase()));
      select.setString(2, "SEQ_" + tableName);
      select.setString(3, tableName + "_SEQ");
      if (!select.execute()) {
        return null;
      }
      resultSet = select.getResultSet();
      String sequenceName = null;
      if (!resultSet.next()) {
        return null;
      }
      sequenceName = resultSet.getString(1);
      // A single row means only one naming form exists, so it is returned as is.
      if (!resultSet.next()) {
        return sequenceName;
      }

      // prioritize the _SEQ ending over the SEQ_ beginning, in case there
      // exists a SEQ_<tableName> and a <tableName>_SEQ
      if (sequenceName.endsWith("_SEQ")) {
        return sequenceName;
      }
      // The first row is the SEQ_ form here, so the second row is the <table>_SEQ name; example:
      // rows SEQ_ORDERS then ORDERS_SEQ give ORDERS_SEQ.
      return resultSet.getString(1);
    }
    finally {
      DbUtilities.close(resultSet);
      DbUtilities.close(select);
    }
  }

  public static boolean hasSequenceForTable(Connection connection, String schemaOwner,
      String tableName) throws SQLException {
    return getName(connection, schemaOwner, tableName) != null;
  }

  /**
   * Creates <table>_SEQ without a schema prefix, counting from 1 in steps of 1 with 20 values
   * cached and no cycling; only the table name is trimmed.
   */
  public static void createSequence(Connection connection, String tableName) throws SQLException {
    Statement statement = null;

    try {
      statement = connection.createStatement();
      // @formatter:off
      String sequenceSql =
          "CREATE SEQUENCE  " + tableName.trim() + "_SEQ  "
              + "MINVALUE 1 MAXVALUE 999999999999999999999999999 "
              + "INCREMENT BY 1 START WITH 1 CACHE 20 NOORDER  NOCYCLE";
      // @formatter:on
      statement.execute(sequenceSql);
    }
    finally {
      DbUtilities.close(statement);
    }

  }

  /**
   * Drops <schema>.<table>_SEQ with the schema resolved through DbUtilities; Oracle raises an
   * SQLException if that sequence does not exist.
   */
  public static void dropSequence(Connection connection, String schemaName, String tableName)
      throws SQLException {
    Statement statement = null;

    try {
      statement = connection.createStatement();
      String sequenceSql =
          "DROP SEQUENCE  "
              + DbUtilities.getSchemaName(connection, schemaName)
              + "."
              + tableName.trim() + "_SEQ";
      statement.execute(sequenceSql);
    }
    finally {
      DbUtilities.close(statement);
    }

  }

  /**
   * Creates or replaces trigger <table>_TIB, which before each inserted row fills the key column
   * from <table>_seq.nextval only when the row supplies NULL for it, so explicit keys are kept; it
   * relies on the sequence that createSequence makes.
   */
  public static void createSequenceTrigger(Connection connection, String tableName, String columnKey)
      throws SQLException {
    Statement statement = null;

    try {
      statement = connection.createStatement();

      // @formatter:off
      String triggerSql =
          "CREATE OR REPLACE TRIGGER "
              + tableName.trim()
              + "_TIB before INSERT ON "
              + tableName.trim()
              + " FOR EACH ROW\n"
              + "     DECLARE integrity_error EXCEPTION;\n"
              + "     errno INTEGER;\n"
              + "     errmsg CHAR(200);\n"
              + "     dummy INTEGER;\n"
              + "     FOUND boolean;\n"
              + "     BEGIN\n"
              + "       IF(:NEW."
              + columnKey.trim()
              + " IS NULL) THEN\n"
              + "         --  Column "
              + columnKey
              + " uses sequence "
              + tableName
              + "_SEQ\n"
              + "         SELECT "
              + tableName.trim()
              + "_seq.nextval\n"
              + "         INTO :NEW."
              + columnKey.trim()
              + "\n"
              + "         FROM dual;\n"
              + "       END IF;\n"
              + "       --  Errors handling\n"
              + "       EXCEPTION\n"
              + "       WHEN integrity_error THEN\n"
              + "         raise_application_error(errno,   errmsg);\n" + "     END;";
      // @formatter:on

      statement.execute(triggerSql);
    }
    finally {
      DbUtilities.close(statement);
    }

  }

  /**
   * Returns the next value of a column in a table. This method will either use ORACLE SEQUENCES if
   * available or <br>
   * <br>
   * <code>SELECT MAX(keyColumnName) FROM tableName</code> otherwise.
   * 
   * @param connection A valid connection.
   * @param uniqueColumnName
   * @return The next "unique" value of a column.
   * @throws SQLException
   */
  public static long getNextIdValue(Connection connection, QualifiedColumnName uniqueColumnName)
      throws SQLException {
    // Splits the qualified name and delegates; the column only matters when no sequence exists.
    String tableSchema = uniqueColumnName.getSchemaName();
    String tableName = uniqueColumnName.getTableName();
    String columnName = uniqueColumnName.getColumnName();
    return getNextIdValue(connection, tableSchema, tableName, columnName);
  }

  /**
   * With a sequence found, NEXTVAL is fetched and the sequence advances; otherwise MAX(column) + 1
   * is read from the table, e.g. a maximum of 41 gives 42. The schema is resolved here and again,
   * upper-cased, inside getName.
   */
  public static long getNextIdValue(Connection connection, String tableSchema, String tableName,
      String columnName) throws SQLException {
    String fullyQualifiedTableName = tableSchema + "." + tableName;
    PreparedStatement statement = null;
    ResultSet result = null;

    try {

      String sequenceName =
          OracleSequenceUtilties.getName(connection, DbUtilities.getSchemaName(connection,
              tableSchema), tableName);

      if (sequenceName == null) {
        String statementString = "SELECT MAX(" + columnName + ") FROM " + fullyQualifiedTableName;
        logger.debug(statementString);
        statement = connection.prepareStatement(statementString);
        result = statement.executeQuery();
        if (result.next()) {
          long max = result.getLong(1);
          // wasNull tells an empty table, where MAX yields NULL and getLong 0, giving 0, apart
          // from a real maximum of 0, giving 1.
          if (!result.wasNull()) {
            return max + 1;
          }
          else {
            return 0;
          }
        }
        else {
          throw new RuntimeException("Can't builde next id value for table "
              + fullyQualifiedTableName);
        }
      }
      else {

        // The name from ALL_SEQUENCES is used without a schema prefix.
        statement = connection.prepareStatement("select " + sequenceName + ".NEXTVAL FROM DUAL");

        if (!statement.execute()) {
          throw new RuntimeException("Can't builde next id value for table "
              + fullyQualifiedTableName);
        }

        result = statement.getResultSet();
        // DUAL has one row, so the first next() positions on the new value.
        result.next();
        return result.getLong(1);
      }
    }

    finally {
      DbUtilities.close(result);
      DbUtilities.close(statement);
    }
  }

}
