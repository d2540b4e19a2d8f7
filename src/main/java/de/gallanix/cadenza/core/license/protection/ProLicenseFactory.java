/*
 * Builds the Pro license from the common license plus counts read from the license listener: the
 * CadenzaCore count and one count for each feature type.
 */
package de.gallanix.cadenza.core.license.protection;

import de.gallanix.cadenza.core.license.CadenzaProLicense;
import de.gallanix.cadenza.core.license.ICadenzaLicense;
import de.gallanix.cadenza.core.license.ICadenzaProLicense;
import de.gallanix.cadenza.core.license.ICadenzaProLicenseFactory;
import de.gallanix.cadenza.core.license.LicenseException;
import de.gallanix.cadenza.core.license.feature.LicenseFeatureType;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ProLicenseFactory extends ProtectionLicenseFactory implements ICadenzaProLicenseFactory {
  public ProLicenseFactory(File licenseKeyFolder, File secretStorageFolder) {
    super(licenseKeyFolder, secretStorageFolder);
  }

  @Override
  public ICadenzaProLicense getCadenzaProLicense() throws LicenseException {
    ICadenzaLicense cadenzaLicense = getCadenzaLicense();
    // This value is unboxed below, so the property must be present as an Integer.
    Integer cadenzaProCount = (Integer) getLicenseListener().getProperty(
        "CadenzaCore");
    Map<LicenseFeatureType, Integer> cadenzaModules = new HashMap<LicenseFeatureType, Integer>();
    for (LicenseFeatureType element : LicenseFeatureType.getAll()) {
      // A missing feature count is stored as a null entry rather than skipped, so every type from
      // getAll has a key.
      Integer featureCount = (Integer) getLicenseListener().getProperty(element.getName());
      cadenzaModules.put(element, featureCount);
    }
    return new CadenzaProLicense(cadenzaLicense, cadenzaProCount.intValue(), cadenzaModules);
  }

}
