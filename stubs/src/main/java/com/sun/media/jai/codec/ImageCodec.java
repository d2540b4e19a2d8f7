// Stand-in for the JAI codec (com.sun.media.jai.codec.ImageCodec): hands out encoders by format name (PNG, JPEG, TIFF, GIF, BMP).
package com.sun.media.jai.codec;

import java.io.OutputStream;

public class ImageCodec {

  public static ImageEncoder createImageEncoder(String name, OutputStream output, ImageEncodeParam param) {
    return new ImageEncoder(name, output, param);
  }
}
