/*
 * Access manager model that supplies the shared AuthManipulation used by the edit models.
 */
package de.gallanix.tools.auth.model;

import de.gallanix.cadenza.core.usermanagement.IUserManagementData;
import de.gallanix.cadenza.core.usermanagement.authorization.AuthManipulation;

public interface IAccessManagerModel extends IUserManagementData {

  AuthManipulation getAuthManipulation();
}
