/*
 * Returns the printname for a factory id in the context of a session.
 */
package de.gallanix.cadenza.core.authorization;

import de.gallanix.cadenza.core.model.ISession;

public interface IPrintnameProvider {
  public String getPrintname(ISession session, String factoryId);
}
