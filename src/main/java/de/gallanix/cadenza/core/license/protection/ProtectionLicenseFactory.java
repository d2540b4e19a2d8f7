/*
 * Builds Cadenza Pro and Web license objects from a license key file. Each request runs a new
 * check: getCadenzaLicense calls checkLicense, and checkLicense calls init. init resets the shared
 * listener and sets the reader and host to the key file and the secret-storage file. Then the host
 * checks the license under a fixed ID and version. After that the listener's parsed properties are
 * read. One reader, one host and one listener are created in the constructor and used again for
 * every check.
 */
package de.gallanix.cadenza.core.license.protection;

import com.jp.protection.pub.FileSecretStorage;
import com.jp.protection.pub.LicenseHost;
import com.jp.protection.pub.LicenseReader;

import de.gallanix.cadenza.core.license.CadenzaLicense;
import de.gallanix.cadenza.core.license.CadenzaProLicense;
import de.gallanix.cadenza.core.license.CadenzaWebLicense;
import de.gallanix.cadenza.core.license.ICadenzaLicense;
import de.gallanix.cadenza.core.license.ICadenzaProLicense;
import de.gallanix.cadenza.core.license.ICadenzaProLicenseFactory;
import de.gallanix.cadenza.core.license.ICadenzaWebLicense;
import de.gallanix.cadenza.core.license.ICadenzaWebLicenseFactory;
import de.gallanix.cadenza.core.license.LicenseException;
import de.gallanix.cadenza.core.license.feature.LicenseFeatureType;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ProtectionLicenseFactory implements ICadenzaProLicenseFactory, ICadenzaWebLicenseFactory {

  private static final String CADENZA_KEY = "cadenza.key";
  private static final String CADENZA_SECRET_STORAGE = "CSS.dat";
  private static final String CADENZA_LICENSE_ID = "DCP";
  private static final int MAJOR_VERSION = 3;
  private static final int MINOR_VERSION = 1;

  private static final Logger logger = Logging.getLogger(ProtectionLicenseFactory.class);

  private final ProtectionCadenzaLicenseListener protectionCadenzaLicenseListener;
  private final String licenseFile;
  private final String secretStorageFile;
  private final LicenseReader licenseReader;
  private final LicenseHost licenseHost;

  /**
   * Both paths are made absolute once here. The file names are fixed: cadenza.key in the key
   * folder and CSS.dat in the storage folder.
   */
  public ProtectionLicenseFactory(File licenseKeyFolder, File secretStorageFolder) {
    licenseFile = new File(licenseKeyFolder, CADENZA_KEY).getAbsolutePath();
    secretStorageFile = new File(secretStorageFolder, CADENZA_SECRET_STORAGE).getAbsolutePath();
    licenseReader = new LicenseReader();
    licenseHost = new LicenseHost(licenseReader);
    protectionCadenzaLicenseListener = new ProtectionCadenzaLicenseListener();
    // One listener is registered on both the reader and the host, so it receives the read failures
    // (missing or corrupted) as well as the check results (ok, expired, invalid, features).
    licenseReader.addLicenseReaderListener(protectionCadenzaLicenseListener);
    licenseHost.addLicenseHostListener(protectionCadenzaLicenseListener);
  }

  @Override
  public ICadenzaProLicense getCadenzaProLicense() throws LicenseException {
    // Runs the check first, so that the properties read below come from this call and not from an
    // earlier one.
    ICadenzaLicense cadenzaLicense = getCadenzaLicense();

    Integer cadenzaProCount = (Integer) protectionCadenzaLicenseListener
        .getProperty(ProtectionCadenzaLicenseListener.CADENZA_CORE_FEATURE);

    Map<LicenseFeatureType, Integer> cadenzaModules = new HashMap<LicenseFeatureType, Integer>();
    LicenseFeatureType[] featureTypes = LicenseFeatureType.getAll();
    // Every known module type gets an entry in the map. A module that the license does not contain
    // maps to null.
    for (LicenseFeatureType element : featureTypes) {
      Integer featureCount = (Integer) protectionCadenzaLicenseListener.getProperty(element
          .getName());

      cadenzaModules.put(element, featureCount);
    }

    return new CadenzaProLicense(cadenzaLicense, cadenzaProCount.intValue(), cadenzaModules);
  }

  @Override
  public ICadenzaWebLicense getCadenzaWebLicense() throws LicenseException {
    // The concurrent-user count is passed on as an Integer, so it can be null when the license has
    // no CadenzaWebConcurrent feature.
    ICadenzaLicense cadenzaLicense = getCadenzaLicense();
    Integer maxConcurrentUsersCount = (Integer) protectionCadenzaLicenseListener
        .getProperty(ProtectionCadenzaLicenseListener.CADENZA_WEB_CONCURRENT_FEATURE);
    return new CadenzaWebLicense(cadenzaLicense, maxConcurrentUsersCount);
  }

  /**
   * The listener holding the result of the last license check; its getProperty fails unless that
   * check passed.
   */
  protected ProtectionCadenzaLicenseListener getLicenseListener() {
    return protectionCadenzaLicenseListener;
  }

  protected ICadenzaLicense getCadenzaLicense() throws LicenseException {
    logger.debug("Checking license from file " + licenseFile);
    checkLicense();
    // getProperty throws LicenseException here if the check did not end in licenseOk. Because of
    // this, no CadenzaLicense is built from a failed check.
    final String customer =
        (String) protectionCadenzaLicenseListener
            .getProperty(ProtectionCadenzaLicenseListener.CUSTOMER_FEATURE);
    final Date expireDate = protectionCadenzaLicenseListener.getExpireDate();
    final boolean isDemo = protectionCadenzaLicenseListener.isDemo();
    return new CadenzaLicense(customer, expireDate, isDemo);
  }

  protected LicenseHost init() {

    // Clears the parsed features and status from the previous check before the reader and host are
    // set up again.
    protectionCadenzaLicenseListener.reset();

    final File licensePath = new File(licenseFile);
    // The reader takes the file name and the folder separately, so the absolute path is split into
    // those two parts.
    licenseReader.setLicenseFileName(licensePath.getName());
    licenseReader.setLicenseFolder(licensePath.getParent());
    licenseReader.setUserHomeRelative(false);
    licenseReader.setPrivateKeyBytes(ProtectionSupport.PRIVATE_KEY);
    licenseReader.setVerbose(true);

    FileSecretStorage secretStorage = new FileSecretStorage();
    final File secretStoragePath = new File(secretStorageFile);
    secretStorage.setFileName(secretStoragePath.getName());
    secretStorage.setFolder(secretStoragePath.getParent());
    secretStorage.setUserHomeRelative(false);
    licenseHost.addSecretStorage(secretStorage);

    // Configuration happens on every call, so repeated checks pick up the same settings on the
    // same host.
    licenseHost.setAllowFlexibleExpirationDate(true);
    return licenseHost;
  }

  public void checkLicense() {
    LicenseHost licenseHost = init();
    licenseHost.checkLicense(CADENZA_LICENSE_ID, MAJOR_VERSION, MINOR_VERSION);
  }

}
