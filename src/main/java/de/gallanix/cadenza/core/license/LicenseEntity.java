/*
 * Records which feature types one client holds. A null feature set becomes an empty set, while a
 * given set is kept and returned as the same object, so changes made through getFeatureTypes reach
 * the entity; getFeatureSet wraps it in a new DefaultLicenseFeatureSet on each call.
 */
package de.gallanix.cadenza.core.license;

import de.gallanix.cadenza.core.license.feature.DefaultLicenseFeatureSet;
import de.gallanix.cadenza.core.license.feature.ILicenseFeatureSet;
import de.gallanix.cadenza.core.license.feature.LicenseFeatureType;

import java.util.HashSet;
import java.util.Set;

public class LicenseEntity {

	private IClientId clientId;

	private Set<LicenseFeatureType> cadenzeFeatures;

	public LicenseEntity(
      IClientId nodeId,
      Set<LicenseFeatureType> cadenzaFeatures) {
		this.clientId = nodeId;
		if (cadenzaFeatures == null) {
			this.cadenzeFeatures = new HashSet<LicenseFeatureType>();
		} else {
			this.cadenzeFeatures = cadenzaFeatures;
		}
	}

  public IClientId getClientId() {
    return clientId;
  }

  public void setClientId(IClientId ipAddress) {
    this.clientId = ipAddress;
  }

  public Set<LicenseFeatureType> getFeatureTypes() {
    return cadenzeFeatures;
  }

  public ILicenseFeatureSet getFeatureSet() {
    return new DefaultLicenseFeatureSet(cadenzeFeatures);
  }

  @Override
  public String toString() {
    String clientIdStr = "Client id: " + clientId.toString();
    String features = "Features: {";
    String featureTypes = "";
    for(LicenseFeatureType featureType:cadenzeFeatures) {
      featureTypes += featureType.getName() + ",";
    }
    // An empty string means the loop saw no features; otherwise the trailing comma is cut, so
    // names A and B give A,B.
    if (featureTypes.length() == 0){
      featureTypes = "no features";
    } else {
      featureTypes = featureTypes.substring(0, featureTypes.length() - 1);
    }
    features += featureTypes + "}";
    return clientIdStr + ", " + features;
  }
}
