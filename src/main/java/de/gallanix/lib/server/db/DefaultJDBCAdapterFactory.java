/*
 * Builds DefaultJDBCAdapter instances for IJDBCAdapterFactory, passing each argument set straight
 * to the matching constructor; the ResultSet variants read the rows during construction.
 */
package de.gallanix.lib.server.db;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * This factory creates {@link DefaultJDBCAdapter}s ({@link JDBCAdapter}s)
 */

public final class DefaultJDBCAdapterFactory implements IJDBCAdapterFactory
{
	public DefaultJDBCAdapterFactory()
	{
	}
	
	public JDBCAdapter createJDBCAdapter(String[] columnNames,
			Class[] columnClasses)
	{
		return new DefaultJDBCAdapter(columnNames, columnClasses);
	}

	public JDBCAdapter createJDBCAdapter(ResultSet rs) throws SQLException
	{
		// Uses the adapter's default QuerySpec, with types from meta data and no limits.
		return new DefaultJDBCAdapter(rs);
	}

	public JDBCAdapter createJDBCAdapter(ResultSet rs, QuerySpec querySpec)
			throws SQLException
	{
		return new DefaultJDBCAdapter(rs, querySpec);
	}
}
