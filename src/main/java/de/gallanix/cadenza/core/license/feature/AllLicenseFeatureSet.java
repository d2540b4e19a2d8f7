/*
 * Feature set that answers every feature query with enabled, ignoring its argument.
 */
package de.gallanix.cadenza.core.license.feature;

public class AllLicenseFeatureSet implements ILicenseFeatureSet {

    @Override
    public boolean isFeatureEnabled(LicenseFeatureType featureType) {
        return true;
    }
}
