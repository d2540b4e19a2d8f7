/*
 * Feature set that reports a feature as enabled exactly when the set given at construction
 * contains it.
 */
package de.gallanix.cadenza.core.license.feature;

import java.util.Set;

public class DefaultLicenseFeatureSet implements ILicenseFeatureSet {

    private final Set features;

    public DefaultLicenseFeatureSet(Set cadenzaFeatures) {
        // The set is kept as given, not copied.
        this.features = cadenzaFeatures;
    }

    @Override
    public boolean isFeatureEnabled(LicenseFeatureType featureType) {
        return features.contains(featureType);
    }

}
