// Stand-in for the licence protection library (com.jp.protection.pub.LicenseHost): a licence check that always refuses (licence missing or invalid).
package com.jp.protection.pub;

import java.util.ArrayList;
import java.util.List;

public class LicenseHost {

  private final LicenseReader licenseReader;
  private final List<LicenseHostListener> listeners = new ArrayList<LicenseHostListener>();
  private final List<FileSecretStorage> secretStorages = new ArrayList<FileSecretStorage>();
  private boolean allowFlexibleExpirationDate;

  public LicenseHost(LicenseReader licenseReader) {
    this.licenseReader = licenseReader;
  }

  public void addLicenseHostListener(LicenseHostListener listener) {
    listeners.add(listener);
  }

  public void addSecretStorage(FileSecretStorage secretStorage) {
    secretStorages.add(secretStorage);
  }

  public void setAllowFlexibleExpirationDate(boolean allowFlexibleExpirationDate) {
    this.allowFlexibleExpirationDate = allowFlexibleExpirationDate;
  }

  /**
   * Checks the licence of a product version. No licence is ever accepted: without a file the
   * reader's listeners hear it is missing, with one this host's listeners hear it is invalid.
   */
  public void checkLicense(String productId, int majorVersion, int minorVersion) {
    if (licenseReader.reportMissing()) {
      return;
    }
    for (LicenseHostListener listener : listeners) {
      listener.licenseInvalid(this, null);
    }
  }
}
