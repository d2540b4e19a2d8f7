/*
 * Supplies the about dialog with its data. The title, splash icon, version rows and service names
 * are fixed at construction. The license, feature set, contact URL and environment properties are
 * looked up on every call, so they follow the current platform and user state. The arrays are
 * returned exactly as passed in.
 */
package de.gallanix.cadenza.pro.help;

import de.gallanix.cadenza.core.environment.EnvironmentPropertyProvider;
import de.gallanix.cadenza.core.license.ICadenzaProLicense;
import de.gallanix.cadenza.core.license.feature.ILicenseFeatureSet;
import de.gallanix.cadenza.core.model.IAboutModel;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.model.VersionItem;
import de.gallanix.cadenza.pro.util.ContactUrlProvider;
import de.gallanix.cadenza.pro.view.about.IAboutIconConfiguration;

import java.net.URL;
import java.util.Map;

import javax.swing.Icon;

public final class AboutModel implements IAboutModel {

  private final String[] services;
  private final VersionItem[] versionItems;
  private final ICadenzaModel cadenzaModel;
  private final IAboutIconConfiguration configuration;

  public AboutModel(ICadenzaModel cadenzaModel, String[] services, VersionItem[] versionItems, IAboutIconConfiguration configuration) {
    this.cadenzaModel = cadenzaModel;
    this.services = services;
    this.versionItems = versionItems;
    this.configuration = configuration;
  }

  @Override
  public String getTitle() {
    return "\u00dcber Cadenza"; //$NON-NLS-1$
  }

  @Override
  public Icon getSplashIcon() {
    return configuration.getAboutImage();
  }

  @Override
  public VersionItem[] getVersionItems() {
    return versionItems;
  }

  @Override
  public String[] getServiceNames() {
    return services;
  }

  @Override
  public URL getContactUrl() {
    return ContactUrlProvider.getContactUrl();
  }

  @Override
  public ICadenzaProLicense getLicense() {
    // Requires the platform's license to be an ICadenzaProLicense; any other license type fails
    // this cast with a ClassCastException.
    return (ICadenzaProLicense) cadenzaModel.getPlatform().getLicense();
  }

  @Override
  public ILicenseFeatureSet getLicenseFeatureSet() {
    return cadenzaModel.getUserData().getLicenseFeatureSet();
  }

  @Override
  public Map<String, String> getEnvironmentProperties() {
    // A new provider is created on each call, so the map is computed again every time rather than
    // shared.
    return new EnvironmentPropertyProvider().getEnvironmentProperties();
  }
}
