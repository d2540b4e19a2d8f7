/*
 * Holds a fixed set of allowed feature types given to the constructor and answers membership
 * queries by identity, since the feature type does not override equals.
 */
package de.gallanix.cadenza.core.config.features;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class DefaultCadenzaConfigurationFeatureSet implements ICadenzaConfigurationFeatureSet {

  private final Set<CadenzaConfigurationFeatureType> features;

  public DefaultCadenzaConfigurationFeatureSet(CadenzaConfigurationFeatureType... features) {
    // Duplicate arguments collapse into one entry, and calling with no arguments gives a set that
    // contains nothing.
    this.features = new HashSet<CadenzaConfigurationFeatureType>(Arrays.asList(features));
  }

  @Override
  public boolean containsFeature(CadenzaConfigurationFeatureType feature) {
    return features.contains(feature);
  }

  @Override
  public String toString() {
    return features.toString();
  }
}
