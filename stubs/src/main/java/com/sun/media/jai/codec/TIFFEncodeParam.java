// Stand-in for the JAI codec (com.sun.media.jai.codec.TIFFEncodeParam): TIFF compression.
package com.sun.media.jai.codec;

public class TIFFEncodeParam implements ImageEncodeParam {

  public static final int COMPRESSION_NONE = 1;

  private int compression = COMPRESSION_NONE;

  public int getCompression() {
    return compression;
  }

  public void setCompression(int compression) {
    this.compression = compression;
  }
}
