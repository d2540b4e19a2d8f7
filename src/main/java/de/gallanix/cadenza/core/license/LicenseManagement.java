/*
 * Pairs the active license with the checker that grants client access, and returns both through
 * its getters as stored.
 */
package de.gallanix.cadenza.core.license;

public class LicenseManagement {

  private final ILicenseChecker licenseChecker;
  private final ICadenzaLicense license;

  public LicenseManagement(
      ICadenzaLicense license,
      ILicenseChecker licenseChecker) {
    this.license = license;
    this.licenseChecker = licenseChecker;
  }

  public ICadenzaLicense getLicense() {
    return license;
  }

  public ILicenseChecker getLicenseChecker() {
    return licenseChecker;
  }
}
