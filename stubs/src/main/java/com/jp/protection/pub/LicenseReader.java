// Stand-in for the licence protection library (com.jp.protection.pub.LicenseReader): locates the licence file; it holds no way to verify one.
package com.jp.protection.pub;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LicenseReader {

  private String licenseFileName;
  private String licenseFolder;
  private boolean userHomeRelative;
  private boolean verbose;
  private final List<LicenseReaderListener> listeners = new ArrayList<LicenseReaderListener>();

  public void setLicenseFileName(String licenseFileName) {
    this.licenseFileName = licenseFileName;
  }

  public void setLicenseFolder(String licenseFolder) {
    this.licenseFolder = licenseFolder;
  }

  public void setUserHomeRelative(boolean userHomeRelative) {
    this.userHomeRelative = userHomeRelative;
  }

  public void setVerbose(boolean verbose) {
    this.verbose = verbose;
  }

  /** Taken and ignored: the stand-in reads no licence, so it has no use for a key. */
  public void setPrivateKeyBytes(byte[] privateKeyBytes) {
    // no key is kept
  }

  public void addLicenseReaderListener(LicenseReaderListener listener) {
    listeners.add(listener);
  }

  File getLicenseFile() {
    File folder = licenseFolder == null ? null : new File(licenseFolder);
    if (userHomeRelative) {
      folder = new File(System.getProperty("user.home"), licenseFolder == null ? "" : licenseFolder);
    }
    return new File(folder, licenseFileName == null ? "" : licenseFileName);
  }

  /** Reports the licence file as missing; returns false, as no file is found. */
  boolean reportMissing() {
    File file = getLicenseFile();
    if (file.isFile()) {
      return false;
    }
    if (verbose) {
      System.err.println("License file not found: " + file);
    }
    for (LicenseReaderListener listener : listeners) {
      listener.licenseMissing(this, file.getPath());
    }
    return true;
  }
}
