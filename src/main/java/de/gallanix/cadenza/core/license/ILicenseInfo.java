package de.gallanix.cadenza.core.license;

/**
 * Holds a list of license entities.
 *
 */
public interface ILicenseInfo {

  public void setLicenseEntities(LicenseEntity[] licenseList);

  public void setLicenseEntity(int index, LicenseEntity license);

  public void addLicenseEntity(LicenseEntity license);

  public LicenseEntity getLicenseEntity(int index);

  public void removeLicenseEntity(int index);

  public int getLicenseEntityCount();

  /**
   * Returns the LicenseEntity that matches the node Id.
   */
  public LicenseEntity getLicenseEntity(IClientId nodeId);
}
