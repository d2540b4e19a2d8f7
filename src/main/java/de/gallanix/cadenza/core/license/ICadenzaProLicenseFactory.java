/*
 * Supplies the pro license and signals failure to obtain it through a LicenseException.
 */
package de.gallanix.cadenza.core.license;

public interface ICadenzaProLicenseFactory {

  public ICadenzaProLicense getCadenzaProLicense() throws LicenseException;

}
