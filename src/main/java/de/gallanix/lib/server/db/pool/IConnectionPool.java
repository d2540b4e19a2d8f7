package de.gallanix.lib.server.db.pool;

import de.gallanix.lib.server.db.ConnectionSpec;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Pool fuer Datenbankverbindungen.
 */
public interface IConnectionPool {
	/**
	 * Besorgt eine neue Verbindung aus dem Pool.
	 * 
	 * @param conSpec Spezifikation der gewuenschten Verbindung.
	 * 
	 * @return verbindung
	 * 
	 * @throws SQLException 
	 */
	public Connection getConnection(ConnectionSpec conSpec) throws SQLException;
}
