/*
 * Changeable model holding one point signature type, which starts at CIRCLE when none is given;
 * setValue notifies listeners only when the new type differs from the current one.
 */
package de.gallanix.gis.gisterm.pro.map.layer.feature.marker;

import de.gallanix.gis.gisterm.map.layer.feature.PointSignatureType;

import net.gallanix.commons.core.model.AbstractChangeableModel;

public class PointSignatureTypeModel extends AbstractChangeableModel {

  private PointSignatureType signatureType;

  public PointSignatureTypeModel() {
    this(PointSignatureType.CIRCLE);
  }

  public PointSignatureTypeModel(PointSignatureType signatureType) {
    this.signatureType = signatureType;
  }

  public PointSignatureType getValue() {
    return signatureType;
  }

  public void setValue(PointSignatureType pointSignatureType) {
    // The identity check skips the change event when the same value is set again.
    if (signatureType == pointSignatureType) {
      return;
    }
    signatureType = pointSignatureType;
    fireChangeEvent();
  }
}
