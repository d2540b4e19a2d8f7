/*
 * Extends the library's server connection parameters and also keeps the authorization as an
 * Authorization object, exposed through getLegacyAuthorization.
 */
package de.gallanix.cadenza.core.server;

import de.gallanix.cadenza.core.authorization.Authorization;
import de.gallanix.lib.service.IDatabaseConnectionParameters;
import de.gallanix.lib.service.ServerConnectionParameters;

public class LegacyServerConnectionParameters extends ServerConnectionParameters {

  private final Authorization authorization;

  public LegacyServerConnectionParameters(String serverUrlString, Authorization authorization) {
    // The same Authorization object goes to the superclass and to the field.
    super(serverUrlString, authorization);
    this.authorization = authorization;
  }

  public LegacyServerConnectionParameters(IDatabaseConnectionParameters parameters) {
    super(parameters);
    // When built from generic parameters, their authorization is wrapped in a newly created
    // Authorization.
    this.authorization = new Authorization(parameters.getAuthorization());
  }

  public Authorization getLegacyAuthorization() {
    return authorization;
  }

}
