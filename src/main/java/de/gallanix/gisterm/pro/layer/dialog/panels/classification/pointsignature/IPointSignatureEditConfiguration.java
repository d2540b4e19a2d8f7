/*
 * Describes what a point-signature editor may offer, a list of signature types and a model, and
 * includes a ready-made configuration for use when no model is available.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.gis.gisterm.map.layer.feature.PointSignatureType;

public interface IPointSignatureEditConfiguration {

  PointSignatureType[] getSignatureTypes();

  ICadenzaModel getCadenzaModel();

  public final static IPointSignatureEditConfiguration WITHOUT_IMAGES = new IPointSignatureEditConfiguration() {
    @Override
    public ICadenzaModel getCadenzaModel() {
      // Callers given WITHOUT_IMAGES must not request the model, since any call fails at runtime.
      throw new UnsupportedOperationException("cadenzaModel not available");
    }

    @Override
    public PointSignatureType[] getSignatureTypes() {
      // Builds a new array of five types on each call.
      return new PointSignatureType[] { PointSignatureType.CIRCLE, PointSignatureType.SQUARE,
          PointSignatureType.DIAMOND, PointSignatureType.TRIANGLE, PointSignatureType.CHARACTER };
    }
  };

}
