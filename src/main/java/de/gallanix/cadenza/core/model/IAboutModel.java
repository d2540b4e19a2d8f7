/*
 * Read-only data for an about dialog: title, splash icon, version and service listings, contact
 * link, license details and environment properties.
 */
package de.gallanix.cadenza.core.model;

import de.gallanix.cadenza.core.license.ICadenzaProLicense;
import de.gallanix.cadenza.core.license.feature.ILicenseFeatureSet;

import java.net.URL;
import java.util.Map;

import javax.swing.Icon;

public interface IAboutModel {
  String getTitle();

  Icon getSplashIcon();

  VersionItem[] getVersionItems();

  String[] getServiceNames();

  URL getContactUrl();

  ICadenzaProLicense getLicense();

  ILicenseFeatureSet getLicenseFeatureSet();

  Map<String, String> getEnvironmentProperties();
}
