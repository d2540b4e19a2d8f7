/*
 * Supplies the web license and signals failure to obtain it through a LicenseException.
 */
package de.gallanix.cadenza.core.license;

public interface ICadenzaWebLicenseFactory {

  public ICadenzaWebLicense getCadenzaWebLicense() throws LicenseException;

}
