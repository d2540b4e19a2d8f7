/*
 * Immutable pairing of a line signature type with a line style. Equality and hash code both use
 * the two parts, so equal pairs always hash alike.
 */
package de.gallanix.gis.gisterm.map.layer.feature;

import de.gallanix.gis.gisterm.gfx.common.line.LineStyle;

import java.io.Serializable;

public class LineStyleType implements Serializable {

  private final LineSignatureType signatureType;

  private final LineStyle lineStyle;

  /**
   * Neither part is checked here, but both must be non-null, because equals and hashCode call
   * methods on them.
   */
  public LineStyleType(LineSignatureType signatureType, LineStyle lineStyle) {
    this.signatureType = signatureType;
    this.lineStyle = lineStyle;

  }

  public LineSignatureType getSignatureType() {
    return signatureType;
  }

  public LineStyle getLineStyle() {
    return lineStyle;
  }

  @Override
  public boolean equals(Object object) {
    if (!(object instanceof LineStyleType)) {
      return false;
    }
    LineStyleType that = (LineStyleType) object;
    return this.signatureType.equals(that.signatureType) && this.lineStyle.equals(that.lineStyle);
  }

  @Override
  public int hashCode() {
    return signatureType.hashCode() + lineStyle.hashCode();
  }
}
