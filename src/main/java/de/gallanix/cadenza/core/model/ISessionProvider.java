/*
 * Supplies the session for callers that need one.
 */
package de.gallanix.cadenza.core.model;

public interface ISessionProvider {
  ISession getCadenzaModel();
}
