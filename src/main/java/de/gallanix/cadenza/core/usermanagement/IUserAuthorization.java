/*
 * Describes an authorized user as serializable user data plus a numeric user id and a license
 * feature set that can be replaced after creation.
 */
package de.gallanix.cadenza.core.usermanagement;

import de.gallanix.cadenza.core.license.feature.ILicenseFeatureSet;

import java.io.Serializable;

public interface IUserAuthorization extends IUserData, Serializable {

  /**
   * @return id of the user.
   */
  int getUserId();

  void setLicenseFeatureSet(ILicenseFeatureSet licenseFeatureSet);

  ILicenseFeatureSet getLicenseFeatureSet();
}
