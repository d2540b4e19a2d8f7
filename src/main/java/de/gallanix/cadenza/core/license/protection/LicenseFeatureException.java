/*
 * Checked exception that reports a license feature problem together with the feature's name.
 */
package de.gallanix.cadenza.core.license.protection;

public class LicenseFeatureException extends Exception {

  public static final String UNSUPPORTED_FEATURE_CLASS = "Unsupported feature class.";
  public static final String MISSING_FEATURE = "Missing feature";

  public LicenseFeatureException(final String msg, final String featureName) {
    // For example, MISSING_FEATURE with feature "x" yields "Missing feature, feature: x".
    super(msg + ", feature: " + featureName);
  }
}
