/*
 * Supplies the groups, the default group id and whether group-based authorization is enabled for a
 * save.
 */
package de.gallanix.cadenza.pro.view.savewizard;

import de.gallanix.lib.auth.security.INamedIdentifiable;

public interface ISaveAuthorization {

  INamedIdentifiable[] getGroups();

  boolean isAuthorizationEnabled();

  int getDefaultGroupId();

}
