/*
 * Value object that pairs a fill signature type with a fill style and offers three shared presets.
 * Equality and hash code depend on both parts, so a newly built pair equals the preset with the
 * same parts.
 */
package de.gallanix.gis.gisterm.map.layer.feature;

import de.gallanix.gis.gisterm.gfx.common.fill.FillStyle;

import java.io.Serializable;

public class FillStyleType implements Serializable {

  public static final FillStyleType TRANSPARENT = new FillStyleType(
      FillSignatureType.NORMAL,
      FillStyle.TRANSPARENT);
  public static final FillStyleType SOLID = new FillStyleType(
      FillSignatureType.NORMAL,
      FillStyle.SOLID);
  /**
   * The image variant keeps the SOLID style and differs from SOLID only in its signature type.
   */
  public static final FillStyleType IMAGED = new FillStyleType(
      FillSignatureType.IMAGE,
      FillStyle.SOLID);

  private final FillSignatureType signatureType;
  private final FillStyle fillStyle;

  /**
   * Both parts must be non-null for equals and hashCode to work, because both call methods on
   * them.
   */
  public FillStyleType(FillSignatureType signatureType, FillStyle fillStyle) {
    this.signatureType = signatureType;
    this.fillStyle = fillStyle;
  }

  public FillSignatureType getSignatureType() {
    return signatureType;
  }

  public FillStyle getFillStyle() {
    return fillStyle;
  }

  @Override
  public boolean equals(Object object) {
    if (!(object instanceof FillStyleType)) {
      return false;
    }
    FillStyleType that = (FillStyleType) object;
    return this.signatureType.equals(that.signatureType) && this.fillStyle.equals(that.fillStyle);
  }

  @Override
  public int hashCode() {
    // Sums the two part hashes. Equal pairs share both parts, so their sums always match.
    return signatureType.hashCode() + fillStyle.hashCode();
  }
}
