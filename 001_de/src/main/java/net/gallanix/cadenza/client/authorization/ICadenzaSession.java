package net.gallanix.cadenza.client.authorization;

import de.gallanix.cadenza.core.model.ISession;

public interface ICadenzaSession {

  ISession getCadenzaModel();

  /**
   * Tries to log in again with the same session.
   */
  void reconnect();

  int getUserID();

  void setConnectionSpecForDbUser(IConnectionSpecification specification);

}
