// Stand-in for the licence protection library (com.jp.protection.pub.LicenseReaderListener): told when a licence file can't be read.
package com.jp.protection.pub;

public interface LicenseReaderListener {

  void licenseCorrupted(LicenseReader licenseReader, String licenseLocation);

  void licenseMissing(LicenseReader licenseReader, String licenseLocation);
}
