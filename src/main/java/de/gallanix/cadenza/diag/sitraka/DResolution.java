/*
 * Wraps an ImageResolution so that three shared instances, NORMAL, MIDDLE and HIGH, exist. Each
 * overridden query delegates to the resolution it encloses.
 */
package de.gallanix.cadenza.diag.sitraka;

import de.gallanix.lib.image.ImageResolution;

public class DResolution extends ImageResolution {

  public static final DResolution NORMAL = new DResolution(ImageResolution.NORMAL);
  public static final DResolution MIDDLE = new DResolution(ImageResolution.MIDDLE);
  public static final DResolution HIGH = new DResolution(ImageResolution.HIGH);

  private ImageResolution encasulatedResolution;

  /**
   * Private, so the three constants are the only instances.
   */
  private DResolution(ImageResolution encasulatedResolution) {
    this.encasulatedResolution = encasulatedResolution;
  }

  /**
   * Maps by identity. Only the exact HIGH and MIDDLE constants match, and any other value,
   * including null, yields NORMAL.
   */
  public static DResolution getFor(ImageResolution resolution) {
    if (resolution == ImageResolution.HIGH) {
      return HIGH;
    }
    else if (resolution == ImageResolution.MIDDLE) {
      return MIDDLE;
    }
    else {
      return NORMAL;
    }
  }

  @Override
  public int getDpi() {
    return encasulatedResolution.getDpi();
  }

  @Override
  public double getScaleFactorFrom(ImageResolution originalResolution) {
    return encasulatedResolution.getScaleFactorFrom(originalResolution);
  }

  @Override
  public int scaleFrom(int value, ImageResolution originalResolution) {
    return encasulatedResolution.scaleFrom(value, originalResolution);
  }

  /**
   * Equality is decided by the wrapped resolution's equals applied to the given object, not by
   * this wrapper's identity.
   */
  @Override
  public boolean equals(Object obj) {
    return encasulatedResolution.equals(obj);
  }

  @Override
  public String toString() {
    return encasulatedResolution.toString();
  }

  @Override
  public String getName() {
    return encasulatedResolution.getName();
  }

}
