package de.gallanix.cadenza.core.license;

/**
 * Describes a license checker that checks the license of a Cadenza client.
 *
 */
public interface ILicenseChecker {

  /**
   * Returns the license entity for this client from the given Cadenza Web address.
   */
  public LicenseEntity checkLicense(String cadenzaWebUrl) throws LicenseException;
}
