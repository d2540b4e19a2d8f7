/*
 * Records the outcome of one license check, which the protection library reports by calling this
 * listener back. The status callbacks decide whether the check passed, and they keep the failure
 * status and the license object. featureChecked turns each feature string of the form name_value
 * into a typed entry in the properties map. getProperty gives those entries out only after
 * licenseOk, and throws otherwise. reset must run before each new check so that results from an
 * earlier check do not remain.
 */
package de.gallanix.cadenza.core.license.protection;

import com.jp.protection.pub.License;
import com.jp.protection.pub.LicenseAdapter;
import com.jp.protection.pub.LicenseHost;
import com.jp.protection.pub.LicenseReader;

import de.gallanix.cadenza.core.license.LicenseException;
import de.gallanix.cadenza.core.license.feature.LicenseFeatureType;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ProtectionCadenzaLicenseListener extends LicenseAdapter {

  private static final String featureDelimiter = "_";
  private static final String UNLIMITED = "UNLIMITED";

  public static final String CUSTOMER_FEATURE = "Customer";
  public static final String CADENZA_CORE_FEATURE = "CadenzaCore";
  public static final String CADENZA_WEB_CONCURRENT_FEATURE = "CadenzaWebConcurrent";

  /**
   * Maps each feature name that is recognised to the Java type of its value. It is filled once in
   * the static block: Customer is a String, and CadenzaCore, every LicenseFeatureType name and
   * CadenzaWebConcurrent are Integers. Feature strings whose prefix is not a key here are ignored.
   */
  private static final Map<String, Class<?>> typeMap = new HashMap<String, Class<?>>();

  private boolean isLicenseOk;
  private LicenseStatus licenseStatus;

  /**
   * Parsed feature values, keyed by feature name. The map is built once and cleared in place by
   * reset.
   */
  private Map<String, Object> properties;

  private License cadenzaLicense;

  static {
    typeMap.put(CUSTOMER_FEATURE, String.class);
    typeMap.put(CADENZA_CORE_FEATURE, Integer.class);

    LicenseFeatureType[] featureTypes = LicenseFeatureType.getAll();
    for (LicenseFeatureType element : featureTypes) {
      typeMap.put(element.getName(), Integer.class);
    }
    // cadenza web special web features
    typeMap.put(CADENZA_WEB_CONCURRENT_FEATURE, Integer.class);
  }

  public ProtectionCadenzaLicenseListener() {
    // The map must exist before any callback arrives, because featureChecked writes into it
    // without a null check.
    initProperties();
  }

  private void initProperties() {
    if (properties != null) {
      properties.clear();
    } else {
      properties = new HashMap<String, Object>();
    }
  }

  public Object getProperty(final String property) throws LicenseException {
    // Only licenseOk sets this flag, so a missing, corrupted, expired or invalid license, or a
    // reset with no check after it, makes every read fail. The exception carries the customer name
    // and the concurrent-user count if they were parsed, or null if they were not.
    if (!isLicenseOk) {
      throw new LicenseException(
          licenseStatus, cadenzaLicense, (String) properties.get(CUSTOMER_FEATURE),
          (Integer) properties.get(CADENZA_WEB_CONCURRENT_FEATURE));
    }
    // Gives null for a feature that the license did not contain.
    return properties.get(property);
  }

  public Date getExpireDate() {
    if (cadenzaLicense == null) {
      return null;
    }
    return cadenzaLicense.getLicenseExpireDate();
  }

  public boolean isDemo() {
    return LicenseUtilities.isDemo(cadenzaLicense);
  }

  public void reset() {
    isLicenseOk = false;
    // INVALID is the default status until a callback reports a more specific one.
    licenseStatus = LicenseStatus.LICENSE_INVALID;
    cadenzaLicense = null;
    initProperties();
  }

  @Override
  public void
      featureChecked(
          LicenseHost licenseHost,
          License license,
          String feature,
          boolean isValid) {
    // A key matches only when the feature starts with it and is followed straight away by an
    // underscore. For example, "CadenzaWebConcurrent_25" stores the Integer 25 under
    // CadenzaWebConcurrent.
    for (String featureName : typeMap.keySet()) {
      if (feature.startsWith(featureName)) {
        if (feature.substring(
            featureName.length(),
            featureName.length() + 1).compareTo(
                featureDelimiter) == 0) {
          // Everything after the first underscore that follows the key becomes the value, so a
          // value may itself contain underscores.
          String featureValue = feature.substring(featureName.length() + 1);
          try {
            // If a later feature has the same key, it overwrites the earlier value.
            properties.put(featureName, getFeatureObjectValue(featureName, featureValue));
          } catch (LicenseFeatureException ex) {
            ex.printStackTrace();
          }
        }
      }
    }
  }

  private Object getFeatureObjectValue(final String featureName,
      final String featureValue) throws LicenseFeatureException {

    // featureName always comes from typeMap's keys in featureChecked, so featureClass is not null
    // here.
    Class<?> featureClass = typeMap.get(featureName);
    Object value = null;
    if (featureClass.equals(Integer.class)) {
      if (featureValue.compareTo(UNLIMITED) == 0) {
        // "UNLIMITED" is stored as Integer.MAX_VALUE, so callers can treat it as a count that no
        // real usage reaches.
        value = new Integer(Integer.MAX_VALUE);
      } else {
        value = new Integer(Integer.parseInt(featureValue));
      }
    } else {
      if (featureClass.equals(String.class)) {
        value = featureValue;
      } else {
        throw new LicenseFeatureException("Unsupported feature class.", featureName);
      }
    }
    return value;
  }

  @Override
  public void licenseCorrupted(
      LicenseReader licenseReader,
      String licenseLocation) {
    isLicenseOk = false;
    licenseStatus = LicenseStatus.LICENSE_CORRUPTED;

  }

  @Override
  public void licenseMissing(
      LicenseReader licenseReader,
      String licenseLocation) {
    isLicenseOk = false;
    licenseStatus = LicenseStatus.LICENSE_MISSING;
  }

  @Override
  public void licenseExpired(
      LicenseHost licenseHost,
      License license) {
    isLicenseOk = false;
    licenseStatus = LicenseStatus.LICENSE_EXPIRED;
    // The expired license is kept so that getExpireDate and isDemo can still report on it.
    cadenzaLicense = license;
  }

  @Override
  public void licenseInvalid(
      LicenseHost licenseHost,
      License license) {
    isLicenseOk = false;
    licenseStatus = LicenseStatus.LICENSE_INVALID;
    cadenzaLicense = license;
  }

  @Override
  public void licenseOk(LicenseHost licenseHost, License license) {
    isLicenseOk = true;
    cadenzaLicense = license;
  }
}
