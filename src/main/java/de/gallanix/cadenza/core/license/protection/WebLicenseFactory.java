/*
 * Builds the Web license from the common license plus the concurrent user limit read from the
 * license listener.
 */
package de.gallanix.cadenza.core.license.protection;

import de.gallanix.cadenza.core.license.CadenzaWebLicense;
import de.gallanix.cadenza.core.license.ICadenzaLicense;
import de.gallanix.cadenza.core.license.ICadenzaWebLicense;
import de.gallanix.cadenza.core.license.ICadenzaWebLicenseFactory;
import de.gallanix.cadenza.core.license.LicenseException;

import java.io.File;

public class WebLicenseFactory extends ProtectionLicenseFactory implements ICadenzaWebLicenseFactory {

  public WebLicenseFactory(File licenseKeyFolder, File secretStorageFolder) {
    super(licenseKeyFolder, secretStorageFolder);
  }

  @Override
  public ICadenzaWebLicense getCadenzaWebLicense() throws LicenseException {
    ICadenzaLicense cadenzaLicense = getCadenzaLicense();
    // Passed on as an Integer without unboxing, so a missing property reaches CadenzaWebLicense as
    // null.
    Integer maxConcurrentUsersCount = (Integer) getLicenseListener().getProperty(
        "CadenzaWebConcurrent");
    return new CadenzaWebLicense(cadenzaLicense, maxConcurrentUsersCount);
  }
}
