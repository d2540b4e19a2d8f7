/*
 * Builds a fixed license info in code on every read: four entities keyed by loopback addresses,
 * the first three granted the GISterm feature and the fourth none. Each call creates fresh sets
 * and entities, so separate reads share no objects.
 */
package de.gallanix.cadenza.core.license.persistence;

import de.gallanix.cadenza.core.license.ClientHostname;
import de.gallanix.cadenza.core.license.ILicenseInfo;
import de.gallanix.cadenza.core.license.LicenseEntity;
import de.gallanix.cadenza.core.license.LicenseInfo;
import de.gallanix.cadenza.core.license.feature.LicenseFeatureType;

import java.util.HashSet;
import java.util.Set;

public class SecretStorageLicenseInfoFactory implements ILicenseInfoPersister {

    @Override
    public ILicenseInfo readLicenseInfo() {
        Set entityFeatures1 = new HashSet();
        entityFeatures1.add(LicenseFeatureType.GISTERM_FEATURE);
        Set entityFeatures2 = new HashSet();
        entityFeatures2.add(LicenseFeatureType.GISTERM_FEATURE);
        Set entityFeatures3 = new HashSet();
        entityFeatures3.add(LicenseFeatureType.GISTERM_FEATURE);
        // Left empty, so the fourth entity is listed but has no feature.
        Set entityFeatures4 = new HashSet();
        // Under the mapping file's consistency rules, these entities count GISterm three times, so
        // a license would need at least 3 GISterm seats and 4 clients.
        LicenseEntity entity1 = new LicenseEntity(new ClientHostname("127.0.0.1"), entityFeatures1);
        LicenseEntity entity2 = new LicenseEntity(new ClientHostname("127.0.0.2"), entityFeatures2);
        LicenseEntity entity3 = new LicenseEntity(new ClientHostname("127.0.0.3"), entityFeatures3);
        LicenseEntity entity4 = new LicenseEntity(new ClientHostname("127.0.0.4"), entityFeatures4);
        ILicenseInfo licenseInfo = new LicenseInfo();
        licenseInfo.setLicenseEntities(new LicenseEntity[] { entity1, entity2, entity3, entity4 });
        return licenseInfo;
    }

    @Override
    public void writeLicenseInfo(ILicenseInfo licenseInfo) {

    }
}
