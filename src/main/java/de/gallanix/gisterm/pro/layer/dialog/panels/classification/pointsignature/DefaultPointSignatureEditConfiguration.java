/*
 * Supplies the choices for editing point signatures: the signature types come straight from
 * PointSignatureType.getAll() and the model is whatever was passed to the constructor.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.gis.gisterm.map.layer.feature.PointSignatureType;

public class DefaultPointSignatureEditConfiguration implements IPointSignatureEditConfiguration {

  private final ICadenzaModel cadenzaModel;

  public DefaultPointSignatureEditConfiguration(ICadenzaModel cadenzaModel) {
    this.cadenzaModel = cadenzaModel;
  }

  @Override
  public PointSignatureType[] getSignatureTypes() {
    // Offers the full set, unlike the fixed subset in WITHOUT_IMAGES.
    return PointSignatureType.getAll();
  }

  @Override
  public ICadenzaModel getCadenzaModel() {
    return cadenzaModel;
  }

}
