// Stand-in for Sun's old JPEG codec (com.sun.image.codec.jpeg.JPEGEncodeParam): JPEG quality, 0 to 1.
package com.sun.image.codec.jpeg;

public class JPEGEncodeParam {

  float quality = 0.75f;

  public void setQuality(float quality, boolean forceBaseline) {
    this.quality = quality;
  }
}
