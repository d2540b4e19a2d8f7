/*
 * Manages Oracle sequences that give tables their numeric ids. It finds a table's sequence by
 * querying ALL_SEQUENCES, and it creates, drops, resets and adjusts a sequence named <TABLE>_SEQ.
 * It can also install a before-insert trigger that fills an id column from that sequence.
 * getNextIdValue ties these together: it takes the next sequence value when getName finds a
 * sequence and otherwise falls back to MAX(column)+1. Reset and adjust run PL/SQL text that
 * OracleSequenceUtilitiesStatementStrings loads from .sql resources, and each method closes only
 * the statements and result sets it opens itself.
 */
package de.gallanix.lib.db.oracle;

import de.gallanix.lib.db.sql.DbUtilities;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.table.QualifiedColumnName;
import de.gallanix.lib.table.QualifiedTableName;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import net.gallanix.commons.core.util.Ensure;

public class OracleSequenceUtilities {

	private static final Logger logger = Logging.getInternalLogger(OracleSequenceUtilities.class);

	/**
	 * Returns the owner's sequence named SEQ_<table> or <table>_SEQ, or null when neither exists.
	 * The schema is uppercased and resolved through DbUtilities.getSchemaName, but the table name
	 * is bound exactly as given, so its case must match the stored name.
	 */
	public static String getName(
			Connection connection,
			String schemaName,
			String tableName) throws SQLException {

		Ensure.ensureArgumentNotNull(connection);
		Ensure.ensureArgumentNotNull(schemaName);
		Ensure.ensureArgumentNotNull(tableName);

		String sqlStatement = null;
		ResultSet resultSet = null;
		PreparedStatement statement = null;
		try {
			sqlStatement = "select SEQUENCE_NAME from ALL_SEQUENCES where SEQUENCE_OWNER = ? AND (SEQUENCE_NAME = ? OR SEQUENCE_NAME = ?)";
			logger.debug("SQL Statement: " + sqlStatement);
			logger.debug("SQL Statement Values: Schema: " + schemaName);

			statement = connection.prepareStatement(sqlStatement);
			statement.setObject(1, DbUtilities.getSchemaName(connection, schemaName.toUpperCase()));
			statement.setObject(2, "SEQ_" + tableName);
			statement.setObject(3, tableName + "_SEQ");

			if (!statement.execute())
				return null;

			resultSet = statement.getResultSet();

			/*
			 * The sequence may be named SEQ_TABLENAME or TABLENAME_SEQ.
			 * If both sequences exist, use the one ending in _SEQ.
			 */
			String sequenceName = null;
			if (resultSet.next()) {
				sequenceName = resultSet.getString(1);
			}
			else {
				return null;
			}

			// Either row order ends with the _SEQ name when both exist: a first row already ending
			// in _SEQ is kept, otherwise the second row replaces it.
			if (resultSet.next() && !sequenceName.endsWith("_SEQ")) {
				// Don't choose the old sequence when not correct ending.
				sequenceName = resultSet.getString(1);
			}

			return sequenceName;
		}
		finally {
			DbUtilities.close(resultSet);
			DbUtilities.close(statement);
		}
	}

	public static boolean hasSequenceForTable(Connection connection, String ownerName, String tableName) throws SQLException {
		return getName(connection, ownerName, tableName) != null;
	}

	/**
	 * Creates <table>_SEQ under an unqualified name, so it lands in the session's current schema.
	 * It counts up by 1 from 1, caches 20 values and never cycles.
	 */
	public static void createSequence(Connection connection, String tableName) throws SQLException {

		Statement statement = null;
		try {
			statement = connection.createStatement();
			QualifiedTableName sequenceName = createSequenceName(connection, null, tableName);

			String createSequence = "CREATE SEQUENCE " + " " + sequenceName.getName() + " "
					+ "MINVALUE 1 MAXVALUE 999999999999999999999999999 INCREMENT BY 1 START WITH 1 CACHE 20 NOORDER " + " NOCYCLE";
			statement.execute(createSequence);
		}
		finally {
			DbUtilities.close(statement);
		}
	}

	/**
	 * Uses the same trimmed <table>_SEQ name as createSequence, but qualifies it with the schema
	 * resolved from schemaName.
	 */
	public static void dropSequence(
			Connection connection,
			String schemaName,
			String tableName) throws SQLException {

		Statement statement = null;
		try {
			statement = connection.createStatement();
			QualifiedTableName sequenceName = createSequenceName(connection, schemaName, tableName);

			// Drops the sequence qualified with the resolved schema; an older
			// SEQ_ sequence is never dropped here.
			String dropSequence = "DROP SEQUENCE " + " " + sequenceName.getSchemaName() + "." + sequenceName.getName();
			statement.execute(dropSequence);
		}
		finally {
			DbUtilities.close(statement);
		}
	}

	/**
	 * Builds the <table>_SEQ name shared by create, drop, reset, adjust and the trigger; for
	 * example " ORDERS " is trimmed to ORDERS_SEQ. The schema part is whatever
	 * DbUtilities.getSchemaName resolves for the given schema, which may be null.
	 */
	private static QualifiedTableName createSequenceName(
			Connection connection,
			String schemaName,
			String tableName) throws SQLException {

		return new QualifiedTableName(
				DbUtilities.getSchemaName(connection, schemaName),
				tableName.trim() + "_SEQ");
	}

	public static void resetSequence(
			Connection connection,
			String schemaName,
			String tableName) throws SQLException {

		CallableStatement statement = null;
		try {
			// Only the unqualified sequence name is bound, as the single parameter of the reset
			// statement.
			QualifiedTableName sequenceName = createSequenceName(connection, schemaName, tableName);
			statement = connection.prepareCall(OracleSequenceUtilitiesStatementStrings.CallableResetSequenceStatement);
			statement.setObject(1, sequenceName.getName());
			statement.execute();
		}
		finally {
			DbUtilities.close(statement);
		}
	}

	public static void adjustSequence(
			Connection connection,
			String schemaName,
			String tableName,
			String columnName) throws SQLException {

		CallableStatement statement = null;
		try {
			QualifiedTableName sequenceName = createSequenceName(connection, schemaName, tableName);
			statement = connection.prepareCall(OracleSequenceUtilitiesStatementStrings.CallableAdjustSequenceStatement);
			// Binds in order the resolved table owner, table and id column, then the sequence's
			// schema and table-name parts; these positions must match the placeholders in
			// CallableAdjustSequenceStatement.
			statement.setObject(1, DbUtilities.getSchemaName(connection, schemaName));
			statement.setObject(2, tableName);
			statement.setObject(3, columnName);
			statement.setObject(4, sequenceName.getSchemaName());
			statement.setObject(5, sequenceName.getTableName());
			statement.execute();
		}
		finally {
			DbUtilities.close(statement);
		}
	}

	/**
	 * Installs or replaces a trigger named <table>_TIB that, before each inserted row, fills the
	 * column from <table>_SEQ.nextval only when the insert left it NULL. For example, table ORDERS
	 * with column ID yields trigger ORDERS_TIB reading ORDERS_SEQ. The sequence is referenced by
	 * name, so it needs to exist for the trigger to work.
	 */
	public static void createSequenceTrigger(
			Connection connection,
			String tableName,
			String columnName) throws SQLException {

		Statement statement = null;
		try {
			statement = connection.createStatement();
			QualifiedTableName sequenceName = createSequenceName(connection, null, tableName);
			String createTrigger = "CREATE OR REPLACE TRIGGER " + tableName.trim() + "_TIB" + " before INSERT ON " + tableName.trim()
					+ " FOR EACH ROW\n"
					+ "     DECLARE integrity_error EXCEPTION;\n"
					+ "     errno INTEGER;\n"
					+ "     errmsg CHAR(200);\n"
					+ "     dummy INTEGER;\n"
					+ "     FOUND boolean;\n"
					+ "     BEGIN\n"
					+ "       IF(:NEW." + columnName.trim() + " IS NULL) THEN\n"
					+ "         --  Column " + columnName + " uses sequence " + sequenceName.getName() + "\n"
					+ "         SELECT " + sequenceName.getName() + ".nextval\n"
					+ "         INTO :NEW." + columnName.trim() + "\n"
					+ "         FROM dual;\n"
					+ "       END IF;\n"
					+ "       --  Errors handling\n"
					+ "       EXCEPTION\n"
					+ "       WHEN integrity_error THEN\n"
					+ "         raise_application_error(errno,   errmsg);\n"
					+ "     END;";
			statement.execute(createTrigger);
		}
		finally {
			DbUtilities.close(statement);
		}
	}

	/**
	 * Unpacks the qualified column into schema, table and column and delegates to the
	 * four-argument overload.
	 */
	public static long getNextIdValue(Connection connection, QualifiedColumnName uniqueColumnName) throws SQLException {
		String schemaName = uniqueColumnName.getSchemaName();
		String tableName = uniqueColumnName.getTableName();
		String columnName = uniqueColumnName.getColumnName();
		return getNextIdValue(connection, schemaName, tableName, columnName);
	}

	/**
	 * Prefers the table's sequence as found by getName. When there is none, it returns
	 * MAX(column)+1 instead: a highest id of 41 gives 42, and an empty table, where MAX is NULL,
	 * gives 0.
	 */
	public static long getNextIdValue(
			Connection connection,
			String schemaName,
			String tableName,
			String columnName) throws SQLException {

		String qualifiedTableName = schemaName + "." + tableName;

		/* TODO: Perhaps there could be a test for a column with its values to be unique,
		 * if there is no appropriate sequence. */
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			// The schema is resolved here and again inside getName, which also uppercases it
			// before the lookup.
			String sequenceName = OracleSequenceUtilities.getName(
					connection,
					DbUtilities.getSchemaName(connection, schemaName),
					tableName);
			if (sequenceName == null) {
				String statementString = "SELECT MAX(" + columnName + ") FROM " + qualifiedTableName;
				logger.debug(statementString);
				statement = connection.prepareStatement(statementString);

				resultSet = statement.executeQuery();
				if (!resultSet.next())
					throw new RuntimeException("Can't builde next id value for table " + qualifiedTableName);

				// check for empty table
				long maxIdValue = resultSet.getLong(1);
				if (resultSet.wasNull())
					return 0;
				return maxIdValue + 1;
			}

			try {
				return getNextIdValue(connection, sequenceName);
			}
			catch (SQLException exception) {
				// Rewraps a sequence failure so the message names the table, keeping the original
				// SQLException as the cause.
				throw new SQLException("Can't builde next id value for table " + qualifiedTableName, exception);
			}
		}
		finally {
			DbUtilities.close(resultSet);
			DbUtilities.close(statement);
		}
	}

	/**
	 * Selects NEXTVAL from DUAL, which advances the sequence, so each call consumes one value; the
	 * name is concatenated directly into the SQL text.
	 */
	public static long getNextIdValue(
			Connection connection,
			String sequenceName) throws SQLException {
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			String statementString = "select " + sequenceName + ".NEXTVAL FROM DUAL";
			statement = connection.prepareStatement(statementString);
			if (!statement.execute())
				throw new SQLException("Statement: '" + statementString + "' faild");

			resultSet = statement.getResultSet();
			resultSet.next();
			return resultSet.getLong(1);
		}
		finally {
			DbUtilities.close(resultSet);
			DbUtilities.close(statement);
		}
	}
}
