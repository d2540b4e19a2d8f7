/*
 * Adds client and per-feature counts to the basic license, plus three renderings: splash HTML,
 * about HTML checked against enabled features, and plain text.
 */
package de.gallanix.cadenza.core.license;

import de.gallanix.cadenza.core.license.feature.ILicenseFeatureSet;
import de.gallanix.cadenza.core.license.feature.LicenseFeatureType;

import java.util.Map;

public interface ICadenzaProLicense extends ICadenzaLicense {

  public Integer getCadenzaProClientCount();

  public Map<LicenseFeatureType, Integer> getFeatureTypesCount();

  public String getSplashText();

  public String getAboutText(ILicenseFeatureSet licenseFeatureSet);

  public String getPlainText();

}
