/*
 * Feature set that reads the license's per-feature counts and treats a feature as enabled when its
 * count exceeds zero.
 */
package de.gallanix.cadenza.core.license.feature;

import de.gallanix.cadenza.core.license.ICadenzaProLicense;

public class SimpleLicenseFeatureSet implements ILicenseFeatureSet {

    private final ICadenzaProLicense license;

    public SimpleLicenseFeatureSet(ICadenzaProLicense license) {
        this.license = license;
    }

    @Override
    public boolean isFeatureEnabled(LicenseFeatureType featureType) {
        Integer count = (Integer) license.getFeatureTypesCount().get(featureType);
        // For example, a count of 3 enables the feature and 0 disables it.
        return count.intValue() > 0;
    }

}
