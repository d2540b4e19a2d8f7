/*
 * Declares a serializable check of whether one license feature type is enabled.
 */
package de.gallanix.cadenza.core.license.feature;

import java.io.Serializable;

public interface ILicenseFeatureSet extends Serializable {

  boolean isFeatureEnabled(LicenseFeatureType customMapLevelType);

}
