/*
 * Adapts a feature set to the ICheck predicate: isConfirmed is true only when
 * MODIFY_CENTRAL_REPOSITORY is in the allowed set.
 */
package de.gallanix.cadenza.core.config.features;

import de.gallanix.cadenza.core.model.ICadenzaModel;

import net.gallanix.commons.core.predicate.ICheck;

public class ModifyCentralRepositoryCheck implements ICheck {

  private final ICadenzaConfigurationFeatureSet allowedFeatures;

  public ModifyCentralRepositoryCheck(ICadenzaModel cadenzaModel) {
    // The model's feature set reference is fetched once here and then kept.
    this(cadenzaModel.getAllowedFeatures());
  }

  public ModifyCentralRepositoryCheck(ICadenzaConfigurationFeatureSet allowedFeatures) {
    this.allowedFeatures = allowedFeatures;
  }

  public boolean isConfirmed() {
    return allowedFeatures.containsFeature(CadenzaConfigurationFeatureType.MODIFY_CENTRAL_REPOSITORY);
  }
}
