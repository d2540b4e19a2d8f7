/*
 * Declares three ways to build a JDBCAdapter: empty with given column names and classes, or filled
 * from a ResultSet with or without a QuerySpec.
 */
package de.gallanix.lib.server.db;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Some methods to create {@link JDBCAdapter}s ({@link JDBCAdapter}s)
 */

public interface IJDBCAdapterFactory
{
	JDBCAdapter createJDBCAdapter(String[] columnNames,
			Class<?>[] columnClasses);

	JDBCAdapter createJDBCAdapter(ResultSet rs) throws SQLException;

	JDBCAdapter createJDBCAdapter(ResultSet rs, QuerySpec querySpec) throws SQLException;
}
