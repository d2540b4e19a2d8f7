/*
 * Builds the access manager model for a session by reading the platform configuration, turning it
 * into auth properties, wrapping a database server initializer built from those properties in an
 * auth facade, and handing properties, session and facade to the model. The two protected factory
 * methods let a subclass replace the facade or the initializer without touching create.
 */
package de.gallanix.tools.auth.model;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.config.generated.IConfiguration;
import de.gallanix.cadenza.core.model.ISession;
import de.gallanix.cadenza.core.properties.configured.AuthPropertyUtilities;
import de.gallanix.cadenza.core.usermanagement.server.DbServerInitializer;

import java.util.Properties;

import de.gallanix.lib.auth.AuthFacade;
import de.gallanix.lib.auth.IAuthFacade;
import net.gallanix.cadenza.accessmanager.IDbServerInitializer;
import de.gallanix.lib.auth.db.DBException;

public class AccessManagerModelFactory {

  /**
   * The same Properties object goes both to the facade and to the model, so both work from
   * identical settings. A DBException raised while building the facade propagates to the caller,
   * and no model is created.
   */
  public IAccessManagerModel create(ISession cadenzaModel) throws DBException {
    ICadenzaPlatform platform = cadenzaModel.getPlatform();
    IConfiguration cadenzaConfiguration = platform.getConfiguration();
    Properties properties = AuthPropertyUtilities.createAuthProperties(cadenzaConfiguration);
    IAuthFacade facade = createAuthFacade(properties);
    return new AccessManagerModel(properties, cadenzaModel, facade);
  }

  protected IAuthFacade createAuthFacade(Properties properties) throws DBException {
    return new AuthFacade(createServerInitializer(properties));
  }

  protected IDbServerInitializer createServerInitializer(Properties properties) {
    return new DbServerInitializer(properties);
  }
}
