// Stand-in for the licence protection library (com.jp.protection.pub.LicenseAdapter): listener whose callbacks do nothing until overridden.
package com.jp.protection.pub;

public class LicenseAdapter implements LicenseReaderListener, LicenseHostListener {

  public void featureChecked(LicenseHost licenseHost, License license, String feature, boolean isValid) {
    // override to handle
  }

  public void licenseOk(LicenseHost licenseHost, License license) {
    // override to handle
  }

  public void licenseExpired(LicenseHost licenseHost, License license) {
    // override to handle
  }

  public void licenseInvalid(LicenseHost licenseHost, License license) {
    // override to handle
  }

  public void licenseCorrupted(LicenseReader licenseReader, String licenseLocation) {
    // override to handle
  }

  public void licenseMissing(LicenseReader licenseReader, String licenseLocation) {
    // override to handle
  }
}
