/*
 * Gives access to a session's Cadenza model and to a selector management engine returned untyped
 * as Object.
 */
package de.gallanix.cadenza.engine.session;

import de.gallanix.cadenza.core.model.ICadenzaModel;

public interface ICadenzaSession {

  Object getSelectorManagementEngine();

  ICadenzaModel getCadenzaModel();
}
