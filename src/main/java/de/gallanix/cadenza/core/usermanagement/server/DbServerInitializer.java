/*
 * Carries a Properties set supplied at construction and, when initServer is called, passes it
 * unchanged to the given DBAccess's initDBServer.
 */
package de.gallanix.cadenza.core.usermanagement.server;

import java.util.Properties;

import net.gallanix.cadenza.accessmanager.IDbServerInitializer;
import de.gallanix.lib.auth.db.DBAccess;

public class DbServerInitializer implements IDbServerInitializer {

	private final Properties properties;

	public DbServerInitializer(Properties properties) {
		this.properties = properties;
	}

	@Override
	public void initServer(DBAccess access) {
		access.initDBServer(properties);
	}

}
