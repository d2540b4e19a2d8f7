/*
 * Asks whether a feature is allowed. ALL_FEATURES answers true for every argument, including null,
 * and prints as "All-Features".
 */
package de.gallanix.cadenza.core.config.features;

import java.io.Serializable;

public interface ICadenzaConfigurationFeatureSet extends Serializable {

  boolean containsFeature(CadenzaConfigurationFeatureType feature);

  ICadenzaConfigurationFeatureSet ALL_FEATURES = new ICadenzaConfigurationFeatureSet() {

    @Override
    public boolean containsFeature(CadenzaConfigurationFeatureType feature) {
      return true;
    }

    @Override
    public String toString() {
      return "All-Features";
    }
  };
}
