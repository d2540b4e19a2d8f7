// Stand-in for the JAI codec (com.sun.media.jai.codec.JPEGEncodeParam): JPEG quality, 0 to 1.
package com.sun.media.jai.codec;

public class JPEGEncodeParam implements ImageEncodeParam {

  private float quality = 0.75f;

  public float getQuality() {
    return quality;
  }

  public void setQuality(float quality) {
    this.quality = quality;
  }
}
