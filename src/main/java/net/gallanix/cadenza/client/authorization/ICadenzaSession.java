/*
 * What a client can ask of its session: model, user ID, reconnect, database connection data.
 */
package net.gallanix.cadenza.client.authorization;

import de.gallanix.cadenza.core.model.ICadenzaModel;

public interface ICadenzaSession {

  ICadenzaModel getCadenzaModel();

  void reconnect();

  int getUserID();

  void setConnectionSpecForDbUser(IConnectionSpecification specification);

}
