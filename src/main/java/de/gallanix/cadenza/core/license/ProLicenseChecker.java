/*
 * Grants pro clients access by host name, handing out client slots and feature counts from the
 * license. A known host gets its stored entity back. A new host needs a free client slot, then
 * receives every feature whose used count is below its licensed count, and the updated info is
 * written through the persister at once. The static helpers derive free slots and used counts from
 * the entities currently held.
 */
package de.gallanix.cadenza.core.license;

import de.gallanix.cadenza.core.license.feature.LicenseFeatureType;
import de.gallanix.cadenza.core.license.persistence.ILicenseInfoPersister;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ProLicenseChecker implements ILicenseChecker {

  private final ICadenzaProLicense license;
  private final ILicenseInfoPersister licenseInfoFactory;
  private final ILicenseInfo licenseInfo;

  public ProLicenseChecker(
      ICadenzaProLicense license,
      ILicenseInfoPersister licenseInfoFactory,
      ILicenseInfo licenseInfo) {
    this.license = license;
    this.licenseInfoFactory = licenseInfoFactory;
    this.licenseInfo = licenseInfo;
  }

  @Override
  public LicenseEntity checkLicense(String hostAddress) throws LicenseException {
    // When an entity is found for the host, it is returned without any count check or write.
    LicenseEntity licenseEntity = licenseInfo.getLicenseEntity(new ClientHostname(hostAddress));
    if (licenseEntity == null) {
      if (!isCadenzaProLicenseAvailable(license, licenseInfo)) {
        throw new LicenseException(
            "Keine Laufzeitlizenz für disy Cadenza Professional vorhanden. " + "Bitte wenden Sie sich an Ihren Administrator.");
      }
      licenseEntity = new LicenseEntity(
          new ClientHostname(hostAddress), getAvailableFeatureTypes(license, licenseInfo));
      // The entity is added before writing, so the persisted info already includes the new client.
      licenseInfo.addLicenseEntity(licenseEntity);
      licenseInfoFactory.writeLicenseInfo(licenseInfo);
    }
    return licenseEntity;
  }

  /**
   * Checks if there are enough license slots for a new client.
   * 
   * @param license Current license.
   * @param licenseInfo Current saved information about cadenza pro clients.
   * @return True if there is a free slot left.
   */
  public static boolean isCadenzaProLicenseAvailable(
      ICadenzaProLicense license,
      ILicenseInfo licenseInfo) {
    // E.g. 4 stored entities and a client count of 5 leave a slot; 5 of 5 do not.
    return licenseInfo.getLicenseEntityCount() < license.getCadenzaProClientCount().intValue();
  }

  /**
   * Determines the cadenza pro features still available for a new client.
   * 
   * @param license Current license.
   * @param licenseInfo Current info file about cadenza pro clients.
   * @return The set of free features.
   */
  public static Set<LicenseFeatureType> getAvailableFeatureTypes(
      ICadenzaProLicense license,
      ILicenseInfo licenseInfo) {
    Map<LicenseFeatureType, Integer> usedFeatureCount = getUsedFeatureCounts(licenseInfo);
    Set<LicenseFeatureType> freeFeatures = new HashSet<LicenseFeatureType>();
    Map<LicenseFeatureType, Integer> availableCadenzaFeatures = license.getFeatureTypesCount();
    for (LicenseFeatureType feature : availableCadenzaFeatures.keySet()) {
      // A feature is free while used < max; e.g. max 3 with 3 clients already holding it is not
      // offered.
      int maxCount = availableCadenzaFeatures.get(feature).intValue();
      int usedCount = usedFeatureCount.get(feature).intValue();
      if (usedCount < maxCount) {
        freeFeatures.add(feature);
      }
    }
    return freeFeatures;
  }

  public static Map<LicenseFeatureType, Integer> getUsedFeatureCounts(ILicenseInfo licenseInfo) {
    Map<LicenseFeatureType, Integer> usedFeatureCount = new HashMap<LicenseFeatureType, Integer>();
    // Every known type starts at zero, so types that no client holds still appear with 0 instead
    // of being absent.
    for (LicenseFeatureType element : LicenseFeatureType.getAll()) {
      usedFeatureCount.put(element, new Integer(0));
    }
    for (int i = 0; i < licenseInfo.getLicenseEntityCount(); i++) {
      LicenseEntity entity = licenseInfo.getLicenseEntity(i);
      Set entityCadenzaFeatures = entity.getFeatureTypes();
      Iterator iter = entityCadenzaFeatures.iterator();
      while (iter.hasNext()) {
        LicenseFeatureType feature = (LicenseFeatureType) iter.next();
        // Features outside getAll are ignored; each entity adds one for each feature it holds,
        // regardless of the licensed count.
        if (usedFeatureCount.containsKey(feature)) {
          Integer count = usedFeatureCount.get(feature);
          usedFeatureCount.put(feature, new Integer(count.intValue() + 1));
        }
      }
    }
    return usedFeatureCount;
  }
}
