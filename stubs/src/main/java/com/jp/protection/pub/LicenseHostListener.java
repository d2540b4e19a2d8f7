// Stand-in for the licence protection library (com.jp.protection.pub.LicenseHostListener): told the outcome of a licence check.
package com.jp.protection.pub;

public interface LicenseHostListener {

  void featureChecked(LicenseHost licenseHost, License license, String feature, boolean isValid);

  void licenseOk(LicenseHost licenseHost, License license);

  void licenseExpired(LicenseHost licenseHost, License license);

  void licenseInvalid(LicenseHost licenseHost, License license);
}
