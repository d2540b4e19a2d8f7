/*
 * Supplies a fixed pro license built on the first request and reused afterwards: five clients, one
 * feature type with count three, not a demo, expiring one day after that first call.
 */
package de.gallanix.cadenza.core.license;

import de.gallanix.cadenza.core.license.feature.LicenseFeatureType;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class DummyCadenzaProLicenseFactory implements ICadenzaProLicenseFactory {

  private ICadenzaProLicense cadenzaProLicense;
  /**
   * Static, so it is shared by all instances, and every license built here holds the same map
   * object.
   */
  private static Map<LicenseFeatureType, Integer> cadenzaFeatures = new HashMap<LicenseFeatureType, Integer>();
  static {
    cadenzaFeatures.put(LicenseFeatureType.GISTERM_FEATURE, new Integer(3));
  }

  @Override
  public ICadenzaProLicense getCadenzaProLicense() {
    if (cadenzaProLicense == null) {
      Calendar calendar = Calendar.getInstance();
      calendar.add(Calendar.DATE, 1);
      cadenzaProLicense = new CadenzaProLicense("k3", calendar.getTime(), false, 5, cadenzaFeatures);
    }
    return cadenzaProLicense;
  }
}
