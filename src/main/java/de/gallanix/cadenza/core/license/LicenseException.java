/*
 * Carries a license status whose text becomes the exception message, plus license, customer and
 * concurrent user limit details that stay null unless the four-argument constructor sets them. An
 * exception built from a plain message gets the unknown status instead.
 */
package de.gallanix.cadenza.core.license;

import com.jp.protection.pub.License;

import de.gallanix.cadenza.core.license.protection.LicenseStatus;

public class LicenseException extends Exception {

  private final LicenseStatus licenseStatus;
  private License license;
  private String customer;
  private Integer maxConcurrentUsers;

  public LicenseException(LicenseStatus licenseStatus) {
    super(licenseStatus.getStatus());
    this.licenseStatus = licenseStatus;
  }

  public LicenseException(LicenseStatus licenseStatus, License license, String customer, Integer maxConcurrentUsers) {
    this(licenseStatus);
    this.license = license;
    this.customer = customer;
    this.maxConcurrentUsers = maxConcurrentUsers;
  }

  public LicenseException(String msg) {
    super(msg);
    licenseStatus = LicenseStatus.LICENSE_STATUS_UNKNOWN;
  }

  public LicenseStatus getStatus() {
    return licenseStatus;
  }

  public License getLicense() {
    return license;
  }

  public String getCustomer() {
    return customer;
  }

  public Integer getMaxConcurrentUsers() {
    return maxConcurrentUsers;
  }
}
