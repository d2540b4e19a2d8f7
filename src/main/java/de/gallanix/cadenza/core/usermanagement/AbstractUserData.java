package de.gallanix.cadenza.core.usermanagement;

import de.gallanix.cadenza.core.license.feature.ILicenseFeatureSet;

/**
 * Base of the user data handed out at login: id, name and password, plus the licence features
 * stored for the user.
 */
public abstract class AbstractUserData implements IUserAuthorization {

  private final int userId;
  private final String userName;
  private final String password;
  /**
   * Not final: it is set after construction through setLicenseFeatureSet, and stays null until
   * then.
   */
  private ILicenseFeatureSet licenseFeatureSet;

  protected AbstractUserData(int userId, String userName, String password) {
    this.userId = userId;
    this.userName = userName;
    this.password = password;
  }

  @Override
  public int getUserId() {
    return userId;
  }

  @Override
  public String getUserName() {
    return userName;
  }

  @Override
  public String getPassword() {
    return password;
  }

  @Override
  public void setLicenseFeatureSet(ILicenseFeatureSet licenseFeatureSet) {
    this.licenseFeatureSet = licenseFeatureSet;
  }

  @Override
  public ILicenseFeatureSet getLicenseFeatureSet() {
    // Returns null if setLicenseFeatureSet has not been called yet.
    return licenseFeatureSet;
  }
}
