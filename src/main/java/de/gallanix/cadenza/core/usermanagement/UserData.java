/*
 * Holds one user's identity, group memberships, database connection settings and administrator
 * flag, all fixed at construction, plus a license feature set that is attached later through a
 * setter. Each getter returns the stored reference as given, so the groups array is shared with
 * whoever passed it in.
 */
package de.gallanix.cadenza.core.usermanagement;

import de.gallanix.cadenza.core.license.feature.ILicenseFeatureSet;
import de.gallanix.lib.auth.security.INamedIdentifiable;

import java.io.Serializable;

public class UserData implements Serializable, IUserData {

  private final int userID;
  private final String userName;
  private final String password;
  private final INamedIdentifiable[] groups;
  private final String driverName;
  private final String jdbcURL;
  private final String standardMmlName;
  private final boolean administrator;

  /**
   * This is the only mutable field. It stays null until setLicenseFeatureSet is called, so
   * getLicenseFeatureSet returns null before that.
   */
  private ILicenseFeatureSet licenseFeatures;

  public UserData(int userID, String userName, String password, INamedIdentifiable[] groups,
      boolean administrator, String driverName,
      String jdbcURL, String standardMmlName) {
    this.userID = userID;
    this.userName = userName;
    this.password = password;
    this.groups = groups;
    this.administrator = administrator;
    this.driverName = driverName;
    this.jdbcURL = jdbcURL;
    this.standardMmlName = standardMmlName;
  }

  @Override
  public int getUserID() {
    return userID;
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
  public INamedIdentifiable[] getGroups() {
    return groups;
  }

  @Override
  public int getDefaultGroupId() {
    // The first group counts as the default. For groups with ids {7, 3} this returns 7, and for an
    // empty array it returns 0.
    if (groups.length > 0) {
      return groups[0].getId();
    }
    return 0;
  }

  @Override
  public String getDriverName() {
    return driverName;
  }

  @Override
  public String getDBURL() {
    return jdbcURL;
  }

  @Override
  public String getStandardMmlName() {
    return standardMmlName;
  }

  @Override
  public boolean isAdministrator() {
    return administrator;
  }

  @Override
  public void setLicenseFeatureSet(ILicenseFeatureSet licenseEntity) {
    licenseFeatures = licenseEntity;

  }

  @Override
  public ILicenseFeatureSet getLicenseFeatureSet() {
    return licenseFeatures;
  }
}
