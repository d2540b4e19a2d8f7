package de.gallanix.tools.auth.model;

import de.gallanix.cadenza.core.usermanagement.authorization.AuthManipulation;
import de.gallanix.tools.auth.data.UserEditData;

/**
 * User edit model that also exposes the authorization store and the record being edited.
 */
public interface IAdminUserModel extends IAdminEditModel<UserEditData> {

  AuthManipulation getAuthManipulation();

  /**
   * Liefert die gerade editierte UserEditData.
   *
   * @return die editierbare UserEditData
   */
  public UserEditData getEditData();
}
