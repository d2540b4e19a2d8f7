// Stand-in for the licence protection library (com.jp.protection.pub.License): the data of a licence that was read.
package com.jp.protection.pub;

import java.util.Date;

public class License {

  private final Date licenseExpireDate;
  private final int licenseType;

  License(Date licenseExpireDate, int licenseType) {
    this.licenseExpireDate = licenseExpireDate;
    this.licenseType = licenseType;
  }

  public Date getLicenseExpireDate() {
    return licenseExpireDate;
  }

  public int getLicenseType() {
    return licenseType;
  }
}
