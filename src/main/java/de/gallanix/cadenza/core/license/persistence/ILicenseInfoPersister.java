package de.gallanix.cadenza.core.license.persistence;

import de.gallanix.cadenza.core.license.ILicenseInfo;
import de.gallanix.cadenza.core.license.LicenseException;

public interface ILicenseInfoPersister {

  /**
   * Resolves the information about the clients being logged in. May throw
   * exceptions if it could not be resolved.
   *
   * @return the license info, not null.
   * @throws LicenseException if the information could not be resolved.
   */
  public ILicenseInfo readLicenseInfo() throws LicenseException;
  
  /**
   * Writes the license info for storage.
   */
  public void writeLicenseInfo(ILicenseInfo licenseInfo) throws LicenseException;
}
